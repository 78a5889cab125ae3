package com.taltelin.mobile.addressdomain

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

/**
 * Location is a geo coordinate pair holder.
 */
@Parcelize
data class Location(
    @Expose val lat: Double,
    @Expose val lng: Double
) : Parcelable
