package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The Gson wrapper object for a time slot response.
 *
 */
data class TimeSlotJsonWrapper
/**
 * JvmOverloads adds a no-argument constructor for Java callers. The JSON key is "days", and the
 * list is null when the key is absent.
 */
@JvmOverloads constructor(
    @SerializedName("days")
    @Expose
    val fulfillmentOptions: ArrayList<FulfillmentOption>? = null
)
