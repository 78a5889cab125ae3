/*
 * Holds a nullable fee list and a string timestamp, and converts the timestamp to a Date on every
 * read. The constructor sets only the list, so timeStamp stays null until timestamp is assigned.
 */
package com.taltelin.mobile.modality.data

import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.util.log.Log
import java.util.Date

class ModalityFeesCacheResponse(modalityFees: List<ModalityFee>?) {

    var modalityFees: List<ModalityFee>? = null

    var timestamp: String? = null

    /**
     * Parses [timestamp] as epoch milliseconds into a Date, or null if it is absent or invalid
     */
    val timeStamp: Date?
        get() {
            try {
                timestamp?.let {
                    // A value of "1000" gives one second past the epoch, while "abc" throws
                    // NumberFormatException.
                    return Date(it.toLong())
                }
            } catch (e: NumberFormatException) {
                Log.e(LOG_TAG, e.message, e)
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.message, e)
            }

            return null
        }

    init {
        this.modalityFees = modalityFees
    }

    companion object {
        private const val LOG_TAG = "ModalityFeesCacheResponse"
    }
}
