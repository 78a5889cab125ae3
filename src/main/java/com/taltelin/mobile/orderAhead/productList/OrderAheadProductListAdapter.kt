/*
 * Shows products in a RecyclerView, inflating one row binding per holder and giving each holder
 * its product plus the shared click callback. The fragment fills the list through the items
 * setter.
 */
package com.taltelin.mobile.orderAhead.productList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowProductListBinding
import com.taltelin.mobile.orderAhead.model.Product

class OrderAheadProductListAdapter(private val itemClick: (Product, Int) -> Unit) :
    RecyclerView.Adapter<OrderAheadProductListViewHolder>() {

    var items: List<Product> = listOf()
        set(value) {
            field = value
            // Assigning a new list redraws every row, because no per-item diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAheadProductListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OrderAheadProductListViewHolder(RowProductListBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderAheadProductListViewHolder, position: Int) {
        // Rows read the product by position from items, so changes must go through the setter for
        // the count and content to stay in step.
        holder.bind(items[position], itemClick)
    }
}
