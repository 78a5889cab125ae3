/*
 * A scan's outcome: none yet, failed, or succeeded with its URL.
 */
package com.taltelin.mobile.bestCustomerConnect.model

sealed class ScanStatus {
    object None : ScanStatus()
    object Error : ScanStatus()
    data class Successful(val url: String) : ScanStatus()
}
