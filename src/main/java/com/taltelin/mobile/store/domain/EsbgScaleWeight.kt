package com.taltelin.mobile.store.domain

/** What a store's produce scale weighs now, in pounds. */
data class EsbgScaleWeight(
    val scaleId: String = "",
    val weight: Double = 0.0
)
