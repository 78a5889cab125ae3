package com.taltelin.mobile.store.domain

/** A store's scan-bag-go setup, as the store's details give it. */
data class EsbgConfiguration(
    val esbgVersion: EsbgVersion = EsbgVersion.NONE,
    val weightScaleType: ScaleType = ScaleType.NONE,
    val associateAppAvailable: Boolean = false,
    val hasDedicatedLane: Boolean = false
)
