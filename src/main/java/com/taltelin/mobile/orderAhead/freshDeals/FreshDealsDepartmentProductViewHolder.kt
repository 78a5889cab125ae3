/*
 * Shows one fresh-deals department as a titled row holding a horizontal list of its products. Each
 * holder creates its own FreshDealsProductAdapter with the product click callback and attaches it
 * once, in init. bind only swaps the department name and the inner adapter's items, which redraws
 * the nested list.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowFreshDealDepartmentProductBinding
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.model.Product

/**
 * RecyclerView ViewHolder for Fresh deals department list.
 *
 * @property binding
 */
class FreshDealsDepartmentProductViewHolder(
    val binding: RowFreshDealDepartmentProductBinding,
    itemClick: (Product, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
    val adapter: FreshDealsProductAdapter = FreshDealsProductAdapter(itemClick)

    init {
        binding.rvProducts.apply {
            // The layout manager takes the holder's context, because this inside apply refers to
            // the RecyclerView.
            layoutManager = LinearLayoutManager(this@FreshDealsDepartmentProductViewHolder.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@FreshDealsDepartmentProductViewHolder.adapter
        }
    }

    fun bind(freshDeal: FreshDeal) {
        binding.tvDepartmentName.text = freshDeal.department.name
        // Rebinding a recycled holder replaces the previous department's products in the same
        // inner adapter.
        adapter.items = freshDeal.products
    }
}
