/*
 * Sends the start-checkout analytic for the current bag. It then sends a flagged-for-audit
 * analytic only when no bag item requires weight and an audit check applies to this session.
 */
package com.taltelin.mobile.esbg.model

internal suspend fun SbgHomeViewModel.sendStartCheckoutAnalytic() {
    val bagItems = sbgBagManager.buildBagItems()
    val weightItemsRequired = bagItems.any { it.weightRequiredItem }
    bannerAnalytics.sendScenario { buildStartCheckoutScenario(bagItems, weightItemsRequired) }
    if (!weightItemsRequired && sbgCurrentSessionPreferences.isAnAuditCheckAppliedForTheCurrentSession()) {
        sendUserFlaggedForAuditAnalytic()
    }
}
