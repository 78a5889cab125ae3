package com.taltelin.mobile.weeklyads.entity

/**
 * An item of the weekly ad, filed under one category.
 *
 * @property categoryId the id of the ad's category the item is in
 * @property categoryName the name of that category
 * @property title the item's title as the ad shows it
 */
data class WeeklyAdItem(
    val categoryId: Int,
    val categoryName: String,
    val title: String
)
