package com.taltelin.mobile.rewards.domain

import java.time.LocalDate

/**
 * One earning or redemption of fuel points.
 * @property points the points earned (positive) or redeemed (negative)
 */
data class RewardsProgramTransaction(
    val date: LocalDate,
    val description: String,
    val points: Int
)
