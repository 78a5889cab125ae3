package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.Experiment

/**
 * Translates [FirebaseExperiment] into one of the outer layers', respective [Experiment] type.
 */
internal fun FirebaseExperiment.toExperiment() = Experiment(
    id = this.id,
    banners = this.banners,
    origin = this.origin,
    status = this.status,
    variants = this.variants.map { it.name },
    winningVariant = this.winningVariant?.name
)
