/*
 * Keeps per-order check-in state in a private SharedPreferences file. The chosen spot is stored
 * under the bare order ID, and an on-my-way flag under the same ID with an "omw-" prefix. Each
 * setter and clearer writes its change through the edit extension.
 */
package com.taltelin.mobile.checkin.utils

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

class CheckInPreferences @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(CHECKIN_PREFS_KEY, Context.MODE_PRIVATE)

    /**
     * A missing spot reads as empty, so isAlreadyCheckedIn treats a missing, empty or
     * whitespace-only spot as not checked in.
     */
    fun getCheckInSpot(orderID: String) = prefs.getString(orderID, "") ?: ""

    fun setCheckInSpot(orderID: String, spot: String) {
        prefs.edit { putString(orderID, spot) }
    }

    fun clearCheckInSpot(orderID: String) {
        prefs.edit { remove(orderID) }
    }

    fun isAlreadyCheckedIn(orderID: String) = getCheckInSpot(orderID).isNotBlank()

    fun setOnMyWay(orderID: String) {
        prefs.edit { putBoolean(orderID.asOnMyWayKey(), true) }
    }

    fun isAlreadyOnMyWay(orderID: String): Boolean {
        return prefs.getBoolean(orderID.asOnMyWayKey(), false)
    }

    fun clearOnMyWayFlag(orderID: String) {
        prefs.edit { remove(orderID.asOnMyWayKey()) }
    }

    private fun String.asOnMyWayKey() = "$ON_MY_WAY_KEY$this"

    companion object {
        private const val CHECKIN_PREFS_KEY = "checkin_prefs"
        private const val ON_MY_WAY_KEY = "omw-"
    }
}
