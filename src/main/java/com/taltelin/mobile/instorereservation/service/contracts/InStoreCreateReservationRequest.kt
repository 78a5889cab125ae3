package com.taltelin.mobile.instorereservation.service.contracts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class representing the request model when creating a reservation.
 */
data class InStoreCreateReservationRequest(
    @Expose
    @SerializedName("banner")
    val banner: String,
    @Expose
    @SerializedName("division")
    val division: String,
    @Expose
    @SerializedName("store")
    val store: String,
    @Expose
    @SerializedName("windowValue")
    val windowValue: String,
    @Expose
    @SerializedName("groupSize")
    val groupSize: Int = 1
)
