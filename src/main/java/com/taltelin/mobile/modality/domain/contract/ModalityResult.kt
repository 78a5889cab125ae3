package com.taltelin.mobile.modality.domain.contract

import com.google.gson.JsonObject
import com.taltelin.mobile.modality.domain.Modality

/**
 * Outcome of a modality service call or cache read.
 */
sealed class ModalityResult {

    /**
     * The modalities found, with the raw response body when it came from the preferences service.
     */
    data class Modalities(
        val modalities: List<Modality>,
        val jsonObject: JsonObject? = null
    ) : ModalityResult()

    /**
     * A failed call; code 0 marks a failure with no HTTP response behind it.
     */
    data class Failure(
        val code: Int = 0,
        val message: String? = null
    ) : ModalityResult()
}
