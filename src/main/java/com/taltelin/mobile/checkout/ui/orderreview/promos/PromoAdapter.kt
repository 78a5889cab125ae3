/*
 * Lists an order's promos in a RecyclerView, one promo_row for each PromoWrapper, and passes
 * removal requests up to the host. setPromos replaces the whole list and redraws every row. Each
 * PromoViewHolder gets this adapter as its PromoRemoveListener, so a tap on remove reaches
 * onPromoRemove, which forwards the adjustment to the host and rebinds all rows. There is a single
 * view type, and every row asks for a divider.
 */
package com.taltelin.mobile.checkout.ui.orderreview.promos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.ui.orderreview.newpromos.PromoWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * This recycler view adapter is used to display promos.
 */
class PromoAdapter(val host: PromoAdapterHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter,
    PromoViewHolder.PromoRemoveListener {

    private var promos: List<PromoWrapper> = ArrayList()

    fun setPromos(promos: List<PromoWrapper>) {
        this.promos = promos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.promo_row -> {
                val promoRow = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.promo_row, parent, false)
                PromoViewHolder(promoRow, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    override fun getItemCount(): Int {
        return promos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds a PromoViewHolder.
        val viewHolder = holder as PromoViewHolder
        viewHolder.bind(promos[position])
    }

    override fun onPromoRemove(orderAdjustment: OrderAdjustment) {
        host.onPromoRemoveSelected(orderAdjustment)
        // The redraw lets the tapped row show the loading state its holder just set on the
        // wrapper.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.promo_row
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    interface PromoAdapterHost {
        fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment)
    }
}
