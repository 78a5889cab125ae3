package com.taltelin.mobile.store.domain

/**
 * A store's scan-bag-go setup, as the store's details give it; while the store has scan-bag-go
 * closed ([isESBGOpen] false) shoppers are told [esbgClosedStatusMessage].
 */
data class EsbgConfiguration(
    val esbgVersion: EsbgVersion = EsbgVersion.NONE,
    val weightScaleType: ScaleType = ScaleType.NONE,
    val associateAppAvailable: Boolean = false,
    val hasDedicatedLane: Boolean = false,
    val isESBGOpen: Boolean = true,
    val esbgClosedStatusMessage: String? = null
)
