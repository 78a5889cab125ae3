/*
 * Holds one in-store reservation for Gson, with every field marked @Expose; the nested store
 * arrives under the JSON key storeDetails and lands in taltelinStore.
 */
package com.taltelin.mobile.instorereservation.service.contracts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.store.contract.StoreContract

data class InStoreReservationContract(

    @Expose
    val reservationId: String,

    @Expose
    val division: String,

    @Expose
    val store: String,

    @Expose
    val day: String,

    @Expose
    val monthName: String,

    @Expose
    val dayName: String?,

    @Expose
    val timeWindow: String,

    @SerializedName("storeDetails")
    @Expose
    val taltelinStore: StoreContract
)
