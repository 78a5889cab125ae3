package com.taltelin.mobile.instorereservation.service.contracts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class representing the response model when creating a reservation.
 */
data class InStoreCreateReservationResponse(
    @Expose
    @SerializedName("reservationId")
    val reservationId: String?,
    @Expose
    @SerializedName("divisionId")
    val divisionId: String,
    @Expose
    @SerializedName("storeId")
    val storeId: String
)
