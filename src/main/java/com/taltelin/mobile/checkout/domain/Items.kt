/*
 * Parcelable holder splitting quote items into an included list and an optional excluded list.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Items(
    @Expose

    var included: List<QuoteItem>,
    @Expose
    var excluded: List<QuoteItem>? = null
) : Parcelable
