/*
 * Parcelable delivery quote option that keeps cost and promo as text and parses them to Double
 * after the "D " marker.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout_service.domain.Vendor
import kotlinx.android.parcel.Parcelize

/**
 * Enriched delivery quote option.
 */
@Parcelize
data class EnrichedDeliveryQuoteOption(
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
    val vendor: Vendor,
    val locationId: String,
    val isOrderInstructionsEligible: Boolean
) : Parcelable {

    /**
     * Adds promo to cost, so "D 5.00" and "D -1.50" give 3.5; a null promo leaves cost alone.
     */
    fun getFinalCostValue() : Double {
        // Without "D " the whole string is parsed, and non-numeric text throws
        // NumberFormatException.
        var totalValue = cost.substringAfter("D ").toDouble()
        promo?.let {
            totalValue += promo.substringAfter("D ").toDouble()
        }
        return totalValue
    }
    fun getCostValue() : Double {
        return cost.substringAfter("D ").toDouble()
    }
}
