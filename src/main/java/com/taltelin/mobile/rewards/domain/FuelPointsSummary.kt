package com.taltelin.mobile.rewards.domain

/**
 * A fuel points program's transactions, as the loyalty account lists them.
 */
data class FuelPointsSummary(
    val transactions: List<RewardsProgramTransaction> = emptyList()
)
