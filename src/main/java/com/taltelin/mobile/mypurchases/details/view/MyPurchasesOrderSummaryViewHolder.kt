package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesCostSummaryBinding
import com.taltelin.mobile.purchasehistory.model.CostSummary
import com.taltelin.mobile.ui.extensions.inflateBinding

/**
 * View holder for the cost summary section of the My Purchases details screen: items, fees, tax,
 * savings and the total.
 */
class MyPurchasesOrderSummaryViewHolder(
    private val binding: MyPurchasesCostSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindOrderSummary(costSummary: CostSummary) {
        binding.viewModel = CostSummary.ViewModel(costSummary)
        binding.executePendingBindings()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): MyPurchasesOrderSummaryViewHolder =
            MyPurchasesOrderSummaryViewHolder(parent.inflateBinding(R.layout.my_purchases_cost_summary))
    }
}
