/*
 * Feeds a list of products to FreshDealsProductViewHolder rows and passes the same click callback
 * to every bind. The list is replaced as a whole through items.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowFreshDealProductListBinding
import com.taltelin.mobile.orderAhead.model.Product

/**
 * RecyclerView Adapter to display Fresh Deals Product list.
 */
class FreshDealsProductAdapter(private val itemClick: (Product, Int) -> Unit) :
    RecyclerView.Adapter<FreshDealsProductViewHolder>() {

    /**
     * Every assignment redraws all rows with notifyDataSetChanged and no per-item diff, so even an
     * unchanged list rebinds each visible holder.
     */
    var items: List<Product> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreshDealsProductViewHolder {
        val viewBinding = RowFreshDealProductListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FreshDealsProductViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FreshDealsProductViewHolder, position: Int) {
        holder.bind(items[position], itemClick)
    }
}
