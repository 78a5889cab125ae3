package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the POJO returned by the Prescription History service. A PH represents a single fill or refill.
 */
data class RefillHistory(
    /**
     * Date that the particular fill/refill was previously dispensed.
     */
    @Expose
    @SerializedName("formattedFillDate")
    val fillDate: String?,
    /**
     * Signifies the total amount paid by the user on the particular fill.
     */
    @Expose
    @SerializedName(value = "amountPaidByPatient")
    val amountPaid: String,
    /**
     * Denotes name of the prescription.
     */
    @Expose
    @SerializedName(value = "productName")
    val prescriptionName: String,
    /**
     * Contains address details for user's chosen delivery location for this prescription.
     */
    @Expose
    @SerializedName("shippedAddress")
    val detailsAddress: ShippingAddress?,
    /**
     * Quantity of particular units prescribed.
     */
    @Expose
    @SerializedName(value = "quantity")
    val quantity: String,
    /**
     * Total number of days this prescription will last, measured using units prescribed.
     */
    @Expose
    @SerializedName(value = "daysOfSupply")
    val supplyDays: String,
    /**
     * Mode that user opted for the particular fill/refill.
     */
    @Expose
    @SerializedName(value = "fillChannel")
    val requestMethod: String,
    /**
     * Holds list of names for insurer for the particular fill/refill.
     */
    @Expose
    @SerializedName(value = "insuranceNameList")
    val insurers: List<String>?
)
