package com.taltelin.mobile.mypurchases.receiptimage.utility

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario

/**
 * Both events name the OrderHistory Receipt page, so a load and a share are reported against the
 * same page.
 */
object ReceiptImageAnalytics {

    /**
     * This analytics [Telemetry.record] event will be used when the my purchases receipt image page is loaded
     */
    fun receiptImagePageLoaded() {
        Telemetry.record(InitAppScenario(name = AnalyticsPageName.OrderHistory.Receipt))
    }

    /**
     * This analytics [Telemetry.record] event will be used when the my purchases receipt image is shared
     */
    fun receiptImageShared() {
        // The share is recorded with the Item share type under the receipt page name.
        Telemetry.record(
            ShareItemsScenario(
                shareType = AnalyticsObject.ShareEventType.Item,
                name = AnalyticsPageName.OrderHistory.Receipt
            )
        )
    }
}
