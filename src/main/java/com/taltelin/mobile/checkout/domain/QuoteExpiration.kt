/*
 * Keeps a quote's expiration as two unparsed strings, value and timezone; equality compares both.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuoteExpiration(
    @Expose
    val value: String,
    @Expose
    val timezone: String
) : Parcelable
