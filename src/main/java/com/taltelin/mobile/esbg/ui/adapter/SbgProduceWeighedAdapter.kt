/*
 * Keeps its own list of the weighed products and has the view holder bind each one as a row. Each
 * new list replaces the whole contents and redraws every row.
 */
package com.taltelin.mobile.esbg.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.SbgBagItemAdapterBinding
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.ui.adapter.view.SbgProduceWeighedViewHolder

/**
 * The produce items weighed at a scale, a row each with its weighed price, for the weighing sheet's summary.
 */
class SbgProduceWeighedAdapter : RecyclerView.Adapter<SbgProduceWeighedViewHolder>() {

    /**
     * The caller's list is copied into this one, so adding to or removing from the caller's list
     * does not change the rows until the next setSbgBagProduceList.
     */
    private val produce = mutableListOf<SbgEnrichedProduct>()

    @SuppressLint("NotifyDataSetChanged")
    fun setSbgBagProduceList(products: List<SbgEnrichedProduct>) {
        // Clearing first makes the new list replace the old one rather than add to it, and an
        // empty list leaves no rows.
        produce.clear()
        produce.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SbgProduceWeighedViewHolder =
        SbgProduceWeighedViewHolder(SbgBagItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SbgProduceWeighedViewHolder, position: Int) = holder.bindData(produce[position])

    override fun getItemCount(): Int = produce.size
}
