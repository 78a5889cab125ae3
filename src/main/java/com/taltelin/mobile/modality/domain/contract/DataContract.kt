/*
 * Gson maps the preferences response envelope through these two classes. The inner preferences are
 * null when the data object holds none.
 */
package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the modality preferences response: {"data": {"modalityPreferences": {...}}}.
 */
data class DataContract(
    @Expose
    @SerializedName("data")
    val data: ModalityPreferencesDataContract
)

data class ModalityPreferencesDataContract(
    @Expose
    @SerializedName("modalityPreferences")
    val modalityPreferences: ModalityPreferencesContract?
)
