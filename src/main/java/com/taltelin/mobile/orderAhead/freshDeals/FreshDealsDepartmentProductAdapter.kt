/*
 * Lists fresh deals as product rows, one per FreshDeal in items. Unlike the department adapter,
 * the click callback is given to each view holder once, when it is created, not on every bind. The
 * callback is typed on a Product and an adapter position rather than on the FreshDeal being bound.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowFreshDealDepartmentProductBinding
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.model.Product

class FreshDealsDepartmentProductAdapter(
    private val itemClick: (product: Product, adapterPos: Int) -> Unit,
) : RecyclerView.Adapter<FreshDealsDepartmentProductViewHolder>() {

    var items: List<FreshDeal> = emptyList()
        set(value) {
            field = value
            // Replacing items redraws every row, since no diffing is done.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FreshDealsDepartmentProductViewHolder {
        val binding = RowFreshDealDepartmentProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return FreshDealsDepartmentProductViewHolder(binding, itemClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: FreshDealsDepartmentProductViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }
}
