package com.taltelin.mobile.components.recyclerview

import androidx.core.view.isVisible
import com.taltelin.mobile.enrichedproductcatalog.databinding.ProductViewCellBinding

/** Shows the cell's featured tag when a sponsor paid for the product to be shown. */
fun ProductViewCellBinding.setupFeaturedTag(isFeatured: Boolean) {
    productViewFeaturedTag.isVisible = isFeatured
}
