/*
 * Holds per-product shipping attributes (alcohol, hazard, heat sensitivity, package size, average
 * unit weight) that a quote request item can carry. Gson maps each field to the JSON key named in
 * its SerializedName.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Package sizes and weight stay nullable strings, so this class enforces no unit or number format.
 */
data class QuoteProductWrapper(
    @Expose
    @SerializedName("alcohol")
    val alcohol: Boolean,
    @Expose
    @SerializedName("hazardous")
    val hazardous: String?,
    @Expose
    @SerializedName("heatSensitive")
    val heatSensitive: Boolean,
    @Expose
    @SerializedName("packageHeight")
    val packageHeight: String?,
    @Expose
    @SerializedName("packageWidth")
    val packageWidth: String?,
    @Expose
    @SerializedName("packageLength")
    val packageLength: String?,
    @Expose
    @SerializedName("prop65WarningNotice")
    val prop65WarningNotice: Boolean?,
    @Expose
    @SerializedName("averageWeightPerUnit")
    val averageWeightPerUnit: String?,
)
