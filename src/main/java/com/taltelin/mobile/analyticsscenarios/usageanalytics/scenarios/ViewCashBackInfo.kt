package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * A cash-back offer as the cash-back events report it; -1 marks an unknown count or amount.
 */
data class ViewCashBackInfo(
    val brand: String,
    val categories: List<String>,
    val title: String,
    val couponId: String,
    val addedToCard: Boolean,
    val availableQty: Int,
    val requiredQty: Int,
    val maxSavings: Double
)
