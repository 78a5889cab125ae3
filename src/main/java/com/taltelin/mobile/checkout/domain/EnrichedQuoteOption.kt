package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout_service.domain.Vendor
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrichedQuoteOption(
    val id: String,
    val quoteId: String,
    val capacity: Int,
    val cost: String,
    val promo: String?,
    val description: String,
    val code: String?,
    val name: String,
    val window: EnrichedQuoteOptionWindow,
    val items: Items,
    val locationID: String,
    val vendor: Vendor,
    val isOrderInstructionsEligible: Boolean = false
) : Parcelable {

    /**
     * Cost with the text up to and including "D " stripped out
     */
    fun getCostValue(): Double {
        // Text after the first "D " is parsed, so "USD 4.95" gives 4.95; with no "D " the whole
        // string is parsed, and non-numeric text throws NumberFormatException.
        return cost.substringAfter("D ").toDouble()
    }

    /**
     * Cost with the promo value added, if there is a promo
     */
    fun getFinalCostValue(): Double {
        val costValue = cost.substringAfter("D ").toDouble()
        // Promo is added, not subtracted, so a discount must carry its own minus sign: "USD 9.95"
        // with promo "USD -3.00" gives 6.95.
        return promo?.let { costValue + it.substringAfter("D ").toDouble() } ?: costValue
    }
}
