/*
 * Shows unavailable products as rows with quantity text and no price. Every position reports the
 * layout resource id as its view type, and onCreateViewHolder passes that id to the holder
 * builder.
 */
package com.taltelin.mobile.mypurchases.addallresult

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mypurchases.R

class AddAllResultUnavailableItemsAdapter(
    private val config: ConfigurationComponent,
    private val unavailableItems: List<ProductViewModel>,
    private val hideStoreBasedFeatures: Boolean = false
) : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Using the layout id as the view type gives all rows one type, so they share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.acknowledgement_product_view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.Builder(config, parent, hideStoreBasedFeatures)
            .withLayout(viewType)
            .withQuantityText()
            .withPriceHidden()
            .create()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(unavailableItems[position])
    }

    /**
     * An empty list gives zero rows.
     */
    override fun getItemCount(): Int = unavailableItems.size
}
