/*
 * Shows a refund's subtotal, tax and total as negative amounts with their localized titles,
 * through data binding variables. The init block gives tax a value before the first bind, and bind
 * then overwrites all three amounts and titles from the RefundSummary. Creation goes through a
 * shared inflateBinding extension, whose result is cast to this layout's binding type.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesRefundSummaryBinding
import com.taltelin.mobile.purchasehistory.model.RefundSummary
import com.taltelin.mobile.ui.extensions.inflateBinding
import kotlin.math.absoluteValue

/**
 * View holder for a Refund Summary Section of the My Purchases details screen.
 */
class MyPurchasesRefundSummaryViewHolder(
    private val binding: MyPurchasesRefundSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Seeds tax with negative zero (-0.0), so the layout has a value before bind runs.
        binding.tax = 0.00.unaryMinus()
    }

    fun bind(summary: RefundSummary) {
        // Taking the absolute value and then negating it makes every amount negative, whatever
        // sign the summary uses: 12.5 and -12.5 both become -12.5.
        binding.subtotal = summary.subtotal.absoluteValue.unaryMinus()
        binding.tax = summary.tax.absoluteValue.unaryMinus()
        binding.total = summary.total.absoluteValue.unaryMinus()
        binding.subtotalTitle = itemView.resources.getString(R.string.purchase_history_refund_subtotal)
        binding.taxTitle = itemView.resources.getString(R.string.purchase_history_refund_tax)
        binding.totalTitle = itemView.resources.getString(R.string.purchase_history_refund_total)
    }

    companion object {
        /**
         * Creates an instance of [MyPurchasesRefundSummaryViewHolder] for situating as an item in
         * a [androidx.recyclerview.widget.RecyclerView] at the given [parent].
         */
        fun createViewHolder(parent: ViewGroup): MyPurchasesRefundSummaryViewHolder {
            // The cast throws ClassCastException if inflateBinding returns any other binding type.
            return MyPurchasesRefundSummaryViewHolder(
                parent.inflateBinding(
                    R.layout.my_purchases_refund_summary
                ) as MyPurchasesRefundSummaryBinding
            )
        }
    }
}
