/*
 * Groups per-item warnings read from the JSON key prop65 into one parcelable list.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemWarnings(
    @Expose
    @SerializedName("prop65")
    val prop65: List<ItemWithWarning>
) : Parcelable
