package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.ExperimentStatus
import com.squareup.moshi.JsonClass

/**
 * A response entry from Firebase -- in this case, an Experiment from the firebase database.
 */
@JsonClass(generateAdapter = true)
internal data class FirebaseExperiment(
    val id: String = "",
    val origin: String = "",
    val status: ExperimentStatus = ExperimentStatus.NOT_STARTED,
    val banners: List<String> = emptyList(),
    // Null unless the Experiment has a winner.
    val winningVariant: FirebaseVariant? = null,
    val variants: List<FirebaseVariant> = emptyList()
)
