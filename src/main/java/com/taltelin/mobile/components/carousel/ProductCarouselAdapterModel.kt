package com.taltelin.mobile.components.carousel

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * What a product carousel shows: its [items], the [modality] whose cart quantities the steppers
 * show, and whether it is still loading (then it shows no products).
 */
data class ProductCarouselAdapterModel<T : CartProduct>(
    val items: List<T> = emptyList(),
    val modality: ModalityType? = null,
    val isLoading: Boolean = false,
    val itemActionScope: ProductCarouselViewHolder.ItemActionScope = ProductCarouselViewHolder.ItemActionScope.CART_ONLY,
    val showRelevanceScore: Boolean = false,
    val showIncreaseDecreaseQtyControls: Boolean = true,
    val displayStepper: Boolean = true
)
