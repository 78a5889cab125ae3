/*
 * Parcelable customer record with nullable contact fields; both notification subscriptions default
 * to true.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Customer(var id: String? = null, var name: String? = null, var homePhoneNumber: String? = null,
        var mobilePhoneNumber: String? = null, var email: String? = null, var loyaltyCard: String? = null,
        var isSubscribeSMSNotification: Boolean = true, var isSubscribeEmailNotification: Boolean = true) : Parcelable {

    /**
     * Prefers the mobile number and falls back to the home number, so it is null only when both
     * are null.
     */
    val phoneNumber: String?
        get() = mobilePhoneNumber ?: homePhoneNumber
}
