package com.taltelin.mobile.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Names a store by its division and its store number within the division; its text form, the
 * division followed by the store number (e.g. "01400123"), is the store's location id.
 */
@Parcelize
data class StoreId(
    private val divNumber: String,
    private val storeNumber: String
) : Parcelable {

    /** The division number, e.g. "014". */
    val division: String
        get() = divNumber

    /** The store number within the division, e.g. "00123". */
    val store: String
        get() = storeNumber

    override fun toString(): String = divNumber + storeNumber
}
