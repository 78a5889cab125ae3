/*
 * Carries one optional confirmation code as a request body that Gson serializes through its
 * @Expose field, and lets it pass between Android components in a Parcel. writeToParcel and the
 * parcel constructor must write and read fields in the same order.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Represents the Request Body with the Instacart Confirmation Code.
 */
data class InstacartConfirmationCodeRequest(
    @Expose
    var confirmationCode: String? = null
) : Parcelable {

    /**
     * Constructs an InstacartConfirmationCodeRequest from a parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null code is written as a null string, so reading it back restores null.
        dest.writeString(confirmationCode)
    }

    override fun describeContents(): Int {
        // Zero reports no special contents, such as file descriptors, in the parcel.
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InstacartConfirmationCodeRequest> {
        override fun createFromParcel(source: Parcel): InstacartConfirmationCodeRequest {
            return InstacartConfirmationCodeRequest(source)
        }

        override fun newArray(size: Int): Array<InstacartConfirmationCodeRequest?> {
            // Each slot starts null until the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
