package com.taltelin.mobile.mypurchases.details.model

/**
 * Data class to send the messages for setting up the calendar and adding event to the same.
 */
data class MyPurchasesCalenderData(
    val titleRes: Int,
    val location: String,
    val beginTime: Long,
    val endTime: Long
)
