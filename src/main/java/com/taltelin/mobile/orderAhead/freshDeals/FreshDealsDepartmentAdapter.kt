/*
 * Displays a list of fresh deals in a RecyclerView, one row per deal. Assigning items replaces the
 * whole list and redraws it. Each bind passes the row's deal and the click callback to the view
 * holder, and the callback receives the deal with its adapter position.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowFreshDealsDeptBinding
import com.taltelin.mobile.orderAhead.model.FreshDeal

class FreshDealsDepartmentAdapter(
    val onItemClick: (freshDeal: FreshDeal, adapterPos: Int) -> Unit,
) : RecyclerView.Adapter<FreshDealsDepartmentViewHolder>() {

    var items: List<FreshDeal> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even an identical list, because no diffing is
            // done.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FreshDealsDepartmentViewHolder {
        val binding = RowFreshDealsDeptBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return FreshDealsDepartmentViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: FreshDealsDepartmentViewHolder,
        position: Int,
    ) {
        holder.bind(items[position], onItemClick)
    }
}
