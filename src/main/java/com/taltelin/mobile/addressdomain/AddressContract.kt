/*
 * Holds a postal address that Gson reads and writes under the listed keys and that passes between
 * Android components as a Parcelable. The first five fields are required and the rest default to
 * null. displayString turns it into multi-line text: the last address line, optionally the line
 * before it, then city, state and postal code.
 */
package com.taltelin.mobile.addressdomain

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * AddressContract facilitates the contract for address data in our apps.
 * It is serialized with Gson and can be passed around as a Parcelable.
 */
@Parcelize
data class AddressContract(
    @Expose
    @SerializedName("addressLines")
    val addressLines: List<String>,

    @Expose
    @SerializedName("cityTown")
    val cityTown: String,

    @Expose
    @SerializedName("postalCode")
    val postalCode: String,

    @Expose
    @SerializedName("stateProvince")
    val stateProvince: String,

    @Expose
    @SerializedName("countryCode")
    val countryCode: String,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("residential")
    val residential: Boolean? = null,

    @Expose
    @SerializedName("company")
    val company: String? = null,

    @Expose
    @SerializedName("deliveryPoint")
    val deliveryPoint: String? = null,

    @Expose
    @SerializedName("carrierRoute")
    val carrierRoute: String? = null,

    @Expose
    @SerializedName("taxId")
    val taxId: String? = null,

    @Expose
    @SerializedName("status")
    val status: Boolean? = null,

    @Expose
    @SerializedName("phone")
    val phone: String? = null,

    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("county")
    val county: String? = null
) : Parcelable {

    /**
     * Zero marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * addressLines must not be empty, since last() throws on an empty list; line two is added only
     * when asked for and at least two lines exist.
     */
    fun displayString(withLine2: Boolean = false): String = if (withLine2 && addressLines.size > 1) {
        // With lines ["A", "B"], city "X", state "Y" and postal code "1", this gives "B\nA\nX, Y
        // 1".
        addressLines.last() + "\n" + addressLines[addressLines.lastIndex - 1] + "\n" + cityTown + ", " +
            stateProvince + " " + postalCode
    } else {
        // The same lines give "B\nX, Y 1" here.
        addressLines.last() + "\n" + cityTown + ", " + stateProvince + " " + postalCode
    }
}
