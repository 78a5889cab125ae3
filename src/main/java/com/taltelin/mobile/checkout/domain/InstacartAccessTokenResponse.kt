/*
 * Wraps an optional access token so it can be passed between Android components as a Parcelable,
 * writing and reading that single string field.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class InstacartAccessTokenResponse(

    @Expose
    var accessToken: String? = null
):Parcelable {

    /**
     * Reads the token back in the same single-string order that writeToParcel uses; a null token
     * round-trips as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<InstacartAccessTokenResponse> {
        override fun createFromParcel(source: Parcel): InstacartAccessTokenResponse {
            return InstacartAccessTokenResponse(source)
        }

        override fun newArray(size: Int): Array<InstacartAccessTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
