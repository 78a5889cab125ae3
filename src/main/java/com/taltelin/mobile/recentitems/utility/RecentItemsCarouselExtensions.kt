package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem

/** The [ProductCarouselAdapterModel] for the current screen state. */
val RecentItemsViewModel.productCarouselAdapterModel: ProductCarouselAdapterModel<CartProduct>
    get() = ProductCarouselAdapterModel(
        screenState.value?.items.orEmpty()
            .mapNotNull { (it as? RecentItemsAdapterItem.Product)?.product },
        modalityType,
        isLoading = screenState.value?.items == null
    )
