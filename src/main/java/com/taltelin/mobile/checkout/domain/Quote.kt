/*
 * Models a checkout quote as both a Gson model and a Parcelable, so one instance can be
 * deserialized and then passed in an Intent or Bundle.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout_service.domain.Vendor
import com.taltelin.mobile.modality.ModalityType

import kotlinx.android.parcel.Parcelize

@Parcelize
class Quote(
    @Expose
    val id: String,
    @Expose
    val vendor: Vendor,
    @Expose
    val storeId: String,
    @Expose
    val items: Items,
    @Expose
    @SerializedName("modality")
    val modalityType: ModalityType,
    @Expose
    val options: List<QuoteOption>,
    @Expose
    val isOrderInstructionsEligible: Boolean,
    @Expose
    @SerializedName("expiration")
    val expiration: QuoteExpiration
) : Parcelable
