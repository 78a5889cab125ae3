package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Quote option
 *
 */
@Parcelize
data class QuoteOption(
    @Expose val id: String,
    @Expose val capacity: Int,
    @Expose val cost: String,
    @Expose val promo: String?,
    @Expose val description: String,
    @Expose val code: String,
    @Expose val name: String,
    @Expose val window: QuoteOptionWindow?
) : Parcelable {
    /**
     * Gets the cost value.
     * <p>
     *      Cost is a string whose amount follows "D " and this method
     *      parses that amount to a number.
     * </p>
     *
     * @return Cost Parsed to double
     */
    fun getCostValue() = cost.substringAfter("D ").toDouble()

    /**
     * Gets the converted cost and promo value.
     *      <p>
     *          Cost is a string whose amount follows "D " and this method
     *          parses that amount to a number.
     *          Additionally, any promotion amount is added.
     *      </p>
     *
     * @return Cost and Promo parsed to doubles and added
     */
    fun getFinalCostValue(): Double {
        // Text before the first "D " is dropped; a cost with no "D " is parsed whole, and a
        // non-numeric amount throws NumberFormatException.
        val cost = cost.substringAfter("D ").toDouble()
        // A null promo leaves the cost as is; a present promo is added as parsed, so a negative
        // promo lowers it. Example: cost "D 9.95" with promo "D -3.00" gives 6.95.
        return promo?.substringAfter("D ")?.toDouble()?.let { cost + it } ?: cost
    }
}
