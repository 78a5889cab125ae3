package com.taltelin.mobile.orderAhead.model

import android.content.Context
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.common.Utils
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * A model object for the store
 *
 * @property number store number
 * @property name store name
 * @property flagshipId order ahead store id
 * @property address store address
 * @property city city
 * @property state state
 * @property zipCode zip code
 * @property phone phone number
 * @property distance distance of the store from the zip code
 * @property latitude latitude of the store
 * @property longitude longitude of the store
 * @property hasOrderAhead flag to check if store has order ahead service
 * @property openTime store open time
 * @property closeTime store close time
 */
@Parcelize
data class OrderAheadStore(
    var name: String,
    var number: String,
    var divisionCode: String? = null,
    var flagshipId: String? = null,
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var phone: String? = null,
    var distance: Double = 0.toDouble(),
    var latitude: Double = 0.toDouble(),
    var longitude: Double = 0.toDouble(),
    var hasOrderAhead: Boolean = true,
    var openTime: Long? = null,
    var closeTime: Long? = null,
    var isNonKps: Boolean = false
) : Paging, Parcelable {

    /**
     * Returns the full address
     *
     * @return formatted address string
     */
    fun getFullAddress(): String {
        // A null address, city, state or zip code is rendered as the literal text "null" by the
        // string template.
        return "${address}\n$city, $state $zipCode"
    }

    /**
     * Returns the formatted phone number
     *
     * @return formatted phone number
     */
    fun getFormattedPhone(): String {
        if (phone != null) {
            // A null result from formatting falls through to the empty string, so callers always
            // get a non-null String.
            val formattedPhone: String? = PhoneNumberUtils.formatNumber(phone, Locale.US.country)
            if (formattedPhone != null) {
                return formattedPhone
            }
        }
        return ""
    }

    /**
     * Returns the time based on the open and close time
     *
     * @param context application context
     * @return formatted time string
     */
    fun getFormattedTime(context: Context): String? {
        // Stays null when either time is missing, so the caller can hide the hours.
        var formattedTime: String? = null

        if (openTime != null && closeTime != null) {
            // The elvis fallbacks never apply because both values were null-checked above; they
            // only convert the nullable properties to plain Long.
            val openTimeLng = openTime ?: 0
            val closeTimeLng = closeTime ?: 0
            val currentTime = Date().time

            // Outside the open-close window the store is treated as closed and the opening time is
            // shown; inside it, the closing time is shown. Both values are compared as epoch
            // milliseconds against the current clock.
            if (openTimeLng > currentTime || closeTimeLng < currentTime) {
                val rawTime = Utils.formatDate(openTimeLng, TIME_FORMAT)
                formattedTime = context.getString(R.string.store_list_tv_close_time, rawTime)
            } else {
                val rawTime = Utils.formatDate(closeTimeLng, TIME_FORMAT)
                formattedTime = context.getString(R.string.store_list_tv_open_time, rawTime)
            }
        }
        return formattedTime
    }

    companion object {
        /**
         * Hours use a 12-hour clock with an AM/PM marker, e.g. 09:30 PM.
         */
        private const val TIME_FORMAT = "hh:mm a"
    }
}
