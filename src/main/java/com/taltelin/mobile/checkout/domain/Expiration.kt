/*
 * Parcelable expiration with value and timezone as plain strings, both marked @Expose so Gson's
 * expose-only mode still includes them.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Expiration(
    @Expose
    val value: String,
    @Expose
    val timezone: String
) : Parcelable
