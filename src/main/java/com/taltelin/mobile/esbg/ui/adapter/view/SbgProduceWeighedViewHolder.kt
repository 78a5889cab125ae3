/*
 * Binds one weighed-produce row from a single SbgEnrichedProduct: the image area first, then the
 * price block and the name. The image area switches between the product image and a progress view
 * according to the product's isCached flag. The price block shows the weighed display price and
 * the in-store per-unit price.
 */
package com.taltelin.mobile.esbg.ui.adapter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SbgBagItemAdapterBinding
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.modality.ModalityType

class SbgProduceWeighedViewHolder(
    private val sbgBagItemAdapterBinding: SbgBagItemAdapterBinding
) : RecyclerView.ViewHolder(sbgBagItemAdapterBinding.root) {

    fun bindData(product: SbgEnrichedProduct) {
        bindImageData(product)
        bindInfo(product)
    }

    /**
     * The two views always get opposite visibilities, so exactly one shows after each bind; the
     * image load is requested in both cases, with ic_no_image also passed.
     */
    private fun bindImageData(sbgEnrichedProduct: SbgEnrichedProduct) {
        sbgBagItemAdapterBinding.sbgProduceImage.visibility =
            if (sbgEnrichedProduct.isCached) View.GONE else View.VISIBLE
        sbgBagItemAdapterBinding.sbgImagePb.visibility =
            if (sbgEnrichedProduct.isCached) View.VISIBLE else View.GONE
        sbgBagItemAdapterBinding.sbgProduceImage.loadSpinner(
            sbgEnrichedProduct.primaryImageUrl,
            R.drawable.ic_no_image
        )
    }

    private fun bindInfo(sbgEnrichedProduct: SbgEnrichedProduct) {
        sbgBagItemAdapterBinding.sbgWeighedPrice.apply {
            standardPrice = sbgEnrichedProduct.getWeighedProductDisplayPrice()
            pricePerUnit =
                sbgEnrichedProduct.getPromoOrRegularPricePerUnitString(ModalityType.IN_STORE)
        }
        sbgBagItemAdapterBinding.sbgProductName.text = sbgEnrichedProduct.displayTitle
    }
}
