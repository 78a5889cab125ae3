/*
 * Fills one product card with the image, the price and an optional promotional price, the unit,
 * the name with its spoken description, and the calories. The click listener reports the product
 * and the holder's position at the time of the tap.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowFreshDealProductListBinding
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.ui.MultiFallbackTarget
import java.util.Locale

/**
 * RecyclerView ViewHolder to show fresh deal product details.
 *
 * @property binding
 */
class FreshDealsProductViewHolder(val binding: RowFreshDealProductListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bind(product: Product, itemClick: (Product, Int) -> Unit) {
        binding.productList.apply {
            // The target gets the product's image links as a mutable list, the same placeholder
            // drawable for both drawable arguments, and ivProductImage. The created instance is
            // not stored.
            MultiFallbackTarget(product.getImageLinks().toMutableList(),
                R.drawable.order_ahead_image_place_holder,
                R.drawable.order_ahead_image_place_holder,
                ivProductImage
            )
            productPrice.setSuperScriptStyle(true)
            productPrice.setPromotionalPriceVisibility(product.isSpecialPriceAvailable())
            productPrice.setPromotionalPriceOnly(false)
            // When no special price applies, 0.0 is passed as the second price while the
            // promotional price is hidden. For example, a price of 3.99 with no special price
            // calls setPrice(3.99, 0.0).
            productPrice.setPrice(
                product.price,
                if (product.isSpecialPriceAvailable()) product.specialPrice else 0.0
            )
            // The unit is lowercased with the device's default locale.
            tvPriceUnit.text = product.priceUnit.lowercase(Locale.getDefault())
            tvProductName.text = product.name
            tvProductName.contentDescription = context.getString(
                R.string.order_ahead_product_tv_name_content_description,
                product.name
            )
            if (product.calories != null) {
                tvProductCalories.text = product.calories
                tvProductCalories.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the calories space, so cards with and without
                // calories keep the same layout.
                tvProductCalories.visibility = View.INVISIBLE
            }
            root.setOnClickListener { itemClick(product, this@FreshDealsProductViewHolder.adapterPosition) }
        }
    }
}
