package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the modality fees response: {"data": {"fees": [...]}}.
 */
data class ModalityFeesContract(
    @Expose
    @SerializedName("data")
    val data: ModalityFeesDataContract
)

data class ModalityFeesDataContract(
    @Expose
    @SerializedName("fees")
    val fees: List<ModalityFeeContract>?
)

/**
 * One fee, e.g. {"modalityType": "DELIVERY", "displayText": "$9.95"}.
 */
data class ModalityFeeContract(
    @Expose
    @SerializedName("modalityType")
    val modalityType: String?,
    @Expose
    @SerializedName("displayText")
    val displayText: String?
)
