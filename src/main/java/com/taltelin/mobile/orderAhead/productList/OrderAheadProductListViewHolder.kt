/*
 * Binds one Product into a product-list row. It hands the product's image links and a placeholder
 * to MultiFallbackTarget for the image view, fills the price widget, unit, name and calories text,
 * and wires the row click back to the adapter's callback along with the row position.
 */
package com.taltelin.mobile.orderAhead.productList

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowProductListBinding
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.ui.MultiFallbackTarget

import java.util.Locale

class OrderAheadProductListViewHolder(val binding: RowProductListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    fun bind(product: Product, itemClick: (Product, Int) -> Unit) {

        val productUi = binding.productList

        //About image loading and fallback
        val images = product.getImageLinks().toMutableList()
        // The same placeholder drawable is given for both drawable arguments, and the links are
        // passed as a new mutable list rather than the product's own list.
        MultiFallbackTarget(images,
            R.drawable.order_ahead_image_place_holder,
            R.drawable.order_ahead_image_place_holder,
            productUi.ivProductImage)

        with(productUi) {
            productPrice.setSuperScriptStyle(true)
            productPrice.setPromotionalPriceVisibility(product.isSpecialPriceAvailable())
            productPrice.setPromotionalPriceOnly(false)
            // The second argument is 0.0 whenever no special price applies. So specialPrice
            // reaches the widget only when the promotional price is also made visible above.
            productPrice.setPrice(product.price, if (product.isSpecialPriceAvailable()) product.specialPrice else 0.0)

            tvPriceUnit.text = product.priceUnit.lowercase(Locale.getDefault())

            // Product Name
            tvProductName.text = product.name
            tvProductName.contentDescription = context.getString(R.string.order_ahead_product_tv_name_content_description,
                product.name)

            // Product Calories
            val calories = product.calories
            if (calories != null) {
                tvProductCalories.text = calories
                tvProductCalories.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the view's space in the layout. Both branches set visibility, so
                // a recycled row never keeps the previous product's calories state.
                tvProductCalories.visibility = View.INVISIBLE
            }


            //Handle product click
            root.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so it reflects the
                // row's current place. It can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                itemClick(product, adapterPosition)
            }
        }
    }
}
