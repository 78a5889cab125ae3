/*
 * Shows a list of products that can each be picked as a preferred substitute, handing the pick
 * back through ActionListener. Every row comes from the nested Builder, set up for the
 * modify-order flow with the price and the fulfillment availability message hidden. The list only
 * changes through submitNewList, which swaps the whole list and rebinds every row. Each bind hands
 * product display to ProductViewHolder and then wires the row's choose button to the listener.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.R

class PreferredSubSearchAdapter(
    val configComponent: ConfigurationComponent,
    val fulfillmentType: FulfillmentType,
    val listener: ActionListener,
    val hideStoreBasedFeatures: Boolean = false
) : RecyclerView.Adapter<PreferredSubSearchAdapter.PreferredSubSearchViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until the first submitNewList call.
     */
    private var items: List<EnrichedProduct> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferredSubSearchViewHolder {
        // All rows share one view type, so every holder is built with the same settings.
        return PreferredSubSearchViewHolder.Builder(configComponent, parent, hideStoreBasedFeatures)
            .fromModifyOrderFlow()
            .withFulfillmentType(fulfillmentType)
            .withFulfillmentAvailabilityMessage(false)
            .withPriceHidden()
            .create()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: PreferredSubSearchViewHolder, position: Int) {
        // The position indexes straight into items, which holds only while getItemCount reports
        // that same list's size.
        holder.bind(items[position], fulfillmentType, listener, hideStoreBasedFeatures)
    }

    fun submitNewList(newList: List<EnrichedProduct>) {
        items = newList
        // There is no diffing, so every visible row is rebound and no per-item change animations
        // run.
        notifyDataSetChanged()
    }

    interface ActionListener {
        fun chooseThisItem(product: EnrichedProduct, adapterPosition: Int)
    }

    class PreferredSubSearchViewHolder private constructor(builder: PreferredSubSearchViewHolder.Builder) :
        ProductViewHolder(builder) {
        fun bind(
            product: EnrichedProduct,
            fulfillmentType: FulfillmentType,
            listener: ActionListener,
            hideStoreBasedFeatures: Boolean
        ) {
            // The base bind receives the fulfillment type only through its toString text, looked
            // up with ModalityType.byValue.
            super.bind(product, ModalityType.byValue(fulfillmentType.toString()), hideStoreBasedFeatures)
            // The click listener is replaced on every bind, so a recycled row reports its current
            // product rather than an earlier one.
            itemView.findViewById<Button>(R.id.choose_this_item_btn).setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects the row's position at click time.
                listener.chooseThisItem(product, adapterPosition)
            }
        }

        class Builder(
            configComponent: ConfigurationComponent,
            parent: ViewGroup,
            hideStoreBasedFeatures: Boolean
        ) : ProductViewHolder.Builder<Builder>(configComponent, parent, hideStoreBasedFeatures) {
            override fun getLayoutId(): Int {
                return R.layout.preferred_sub_search_row
            }

            override fun create(): PreferredSubSearchViewHolder {
                // The holder's constructor is private, so Builder.create is the only way a
                // PreferredSubSearchViewHolder gets made.
                return PreferredSubSearchViewHolder(this)
            }
        }
    }
}
