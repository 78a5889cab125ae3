package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The modalities shown for a coupon, when they were shown.
 */
sealed class Modalities {
    data class Displayed(
        val inStore: Boolean,
        val pickup: Boolean,
        val delivery: Boolean,
        val shipToHome: Boolean
    ) : Modalities()

    object NotDisplayed : Modalities()
}
