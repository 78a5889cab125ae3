package com.taltelin.mobile.modality.domain.contract

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.modality.domain.Modality

/**
 * The user's modality preferences as the modality service holds them.
 *
 * @property activeModality the A-layer name of the type the user shops with now, e.g. "PICKUP"
 * @property primaryModality the id of the primary modality of each type, keyed by A-layer name
 * @property storeDetails the stores the modalities point at; the service fills them in, and a
 * request sending preferences back leaves them out
 */
data class ModalityPreferencesContract(
    @Expose
    @SerializedName("activeModality")
    val activeModality: String?,
    @Expose
    @SerializedName("primaryModality")
    val primaryModality: Map<String, String>?,
    @Expose
    @SerializedName("modalities")
    val modalities: List<Modality>?,
    @Expose
    @SerializedName("storeDetails")
    val storeDetails: List<StoreDetailsContract>? = null,
    @Expose
    @SerializedName("destinationCapabilities")
    val destinationCapabilities: JsonObject? = null,
    @Expose
    @SerializedName("featureToggles")
    val featureToggles: JsonObject? = null
)
