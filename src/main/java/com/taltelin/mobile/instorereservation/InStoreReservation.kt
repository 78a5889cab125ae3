/*
 * Holds one in-store reservation as a Parcelable value and builds it from a service contract.
 * fromContract works out the display date and a one-line store address up front.
 * getDayAndDateString later joins displayDate with the month and day fields for display.
 */
package com.taltelin.mobile.instorereservation

import android.os.Parcelable
import com.taltelin.mobile.instorereservation.service.contracts.InStoreReservationContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class InStoreReservation(
    val reservationId: String,
    val division: String,
    val store: String,
    val day: String,
    val dayName: String?,
    val monthName: String,
    val displayDate: String,
    val timeWindow: String,
    var vanityName: String = "",
    var address: String = ""
) : Parcelable {
    /**
     * Joins the two parts with no separator, e.g. division "014" and store "00123" give
     * "01400123".
     */
    fun getDivStore() = "$division$store"
    /**
     * With displayDate "Today", monthName "June" and day "5" this gives "Today, June 5". Otherwise
     * dayName "Friday" gives "Friday, June 5", and a null dayName gives "June 5".
     */
    fun getDayAndDateString() = if (displayDate.equals("Today", true) || displayDate.equals(
            "Tomorrow",
            true
        )
    ) "$displayDate, $monthName $day" else dayName?.let { "$it, $monthName $day" } ?: run { "$monthName $day" }
    companion object {
        fun fromContract(contract: InStoreReservationContract): InStoreReservation {
            return InStoreReservation(
                contract.reservationId,
                contract.division,
                contract.store,
                contract.day,
                contract.dayName,
                contract.monthName,
                getDisplayDate(contract),
                contract.timeWindow,
                contract.taltelinStore.vanityName,
                getAddress(contract)
            )
        }

        /**
         * Only a dayName of "Today" or "Tomorrow", in any case, is kept with its own casing. Any
         * other name, or an empty or null one, falls back to month and day, e.g. "June 5".
         */
        fun getDisplayDate(contract: InStoreReservationContract): String {
            val dayName = contract.dayName
            return when {
                !dayName.isNullOrEmpty() && (dayName.equals("Today", true) || dayName.equals("Tomorrow", true)) -> {
                    dayName
                }

                else -> {
                    "${contract.monthName} ${contract.day}"
                }
            }
        }

        /**
         * Joins street, city and state with ", ". An empty part still leaves its separators in
         * place.
         */
        fun getAddress(contract: InStoreReservationContract): String {
            return "${contract.taltelinStore.address.streetAddress}, ${contract.taltelinStore.address.city}, ${contract.taltelinStore.address.state}"
        }
    }
}
