package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * What an order costs: its items, the fulfillment fee (and the fee before a reduction), tax,
 * savings and the total.
 */
data class CostSummary(
    val purchaseType: PurchaseType,
    val status: OrderStatus,
    val subTotal: Double,
    val serviceCharge: Double,
    val discountedServiceCharge: Double,
    val tax: Double,
    val savings: Double,
    val total: Double
) {
    /** The cost summary as its card shows it. */
    class ViewModel(summary: CostSummary) {
        /** The fee was reduced: the card shows the old fee struck through beside the new one. */
        val shouldDisplayFulfillmentFeeReduction: Boolean =
            summary.discountedServiceCharge < summary.serviceCharge

        val serviceFee: Double =
            if (shouldDisplayFulfillmentFeeReduction) summary.discountedServiceCharge else summary.serviceCharge

        val oldServiceFee: Double = summary.serviceCharge

        @AttrRes
        val serviceFeeColorAttr: Int = if (shouldDisplayFulfillmentFeeReduction) R.attr.inkPositive else R.attr.inkDefault

        /** In-store purchases have no fulfillment fee. */
        val shouldDisplayFulfillmentFee: Boolean = !summary.purchaseType.isInStore

        @StringRes
        val fulfillmentTypeResource: Int = when {
            summary.purchaseType.isInStore -> 0
            summary.purchaseType.isShip -> R.string.my_purchases_cost_shipping_fee
            summary.purchaseType.isDelivery -> R.string.my_purchases_cost_delivery_fee
            else -> R.string.my_purchases_cost_pickup_fee
        }

        val subTotal: Double = summary.subTotal

        val tax: Double = summary.tax

        val taxShouldBeDisplayed: Boolean = summary.tax > 0.0

        /** What the total holds beyond the items, the fee and tax, less the savings. */
        val otherFees: Double = maxOf(
            0.0, summary.total - summary.subTotal - serviceFee - summary.tax + summary.savings
        ).let { Math.round(it * 100) / 100.0 }

        val otherFeesShouldBeDisplayed: Boolean = otherFees > 0.0

        val totalSavings: Double = summary.savings

        val shouldDisplayTotalSavings: Boolean = summary.savings > 0.0

        val total: Double = summary.total

        @StringRes
        val totalHeaderResource: Int = if (summary.status.isComplete) R.string.total_paid else R.string.est_total

        @StringRes
        val totalSubheaderResource: Int =
            if (summary.status.isComplete) R.string.my_purchases_cost_total_paid_description
            else R.string.my_purchases_cost_estimated_total_description
    }
}

/** The costs of [this] order. */
fun PurchaseDetails.getCostSummary(): CostSummary = orderSummary.let {
    CostSummary(
        purchaseType, status, it.lineSubTotal, it.serviceCharge, it.discountedServiceCharge, it.taxTotal,
        it.discount, it.grandTotal
    )
}
