/*
 * Shows one past order as a row in the purchases list. Call bind for each reused holder to set the
 * click action, a dated header, a subheader, the total, the subheader color and the icon. Use
 * create to inflate the row layout under a RecyclerView parent.
 */
package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListPastItemBinding
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.ui.extensions.inflateBinding
import com.taltelin.mobile.ui.extensions.setTextColorAttr
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * View holder for past order items.
 */
class MyPurchasesListPastViewHolder(private val binding: MyPurchasesListPastItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the order summary and click listener to the view.
     */
    fun bind(summary: OrderSummary, onClick: () -> Unit) {
        itemView.setOnClickListener { onClick() }
        binding.apply {
            // LocalDate.parse accepts only ISO year-month-day text and throws on anything else;
            // creationDate is used only when pickupDate is null.
            header = LocalDate.parse(summary.pickupDate ?: summary.creationDate)
                .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
            var subheader = itemView.resources.getString(summary.purchaseTypeDisplayRes)
            // The status text is joined to the purchase type only when there is no delivery
            // callout.
            if (!summary.shouldShowDeliveryCallout) {
                subheader = itemView.resources.getString(
                    R.string.common_string_space_string_template,
                    subheader,
                    summary.status.displayText
                )
            }
            // The local subheader variable hides the binding property here, so the binding must be
            // named explicitly.
            binding.subheader = subheader
            total = summary.grandTotal
            myPurchaseListSubHeader.setTextColorAttr(summary.pastStatusTextColorRes)
            myPurchaseListIcon.setImageResource(summary.pastIconRes)
        }
    }

    companion object {
        fun create(parent: ViewGroup): MyPurchasesListPastViewHolder {
            return MyPurchasesListPastViewHolder(
                parent.inflateBinding(R.layout.my_purchases_list_past_item)
            )
        }
    }
}
