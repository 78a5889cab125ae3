package com.taltelin.mobile.modality.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.modality.ModalityType

/**
 * The modality a preferences update makes active: its type and where it shops.
 */
data class ActiveModality(
    @Expose
    @SerializedName("modalityType")
    val modalityType: ModalityType,
    @Expose
    @SerializedName("destination")
    val destination: Destination?
)
