package com.taltelin.mobile.home.search.products.adapter

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Wrapper class to hold the implementation of action handlers in [SearchResultRecyclerViewAdapter]
 * Defines a lambda that is called when the maximum quantity is reached for the item.
 * Defines a lambda that is called with the position, product at that position and the action APIs to trigger.
 * Defines a lambda that is called with the position of the product in the list, the product, and the
 * modality type that has hit its substitution limit.
 * Defines a lambda that is called with the product click event, the position, the product and
 * whether or not the item being clicked requires quantity update.
 * Defines a lambda that is called to clear the broader category filter
 */
@Suppress("LongParameterList")
class SearchResultActionHandlers(
    val onCouponAnalyticsAction: (
        loyaltyCardNumber: String,
        position: Int,
        product: CartProduct,
        adapterPosition: Int,
        action: ProductCouponAnalyticAction,
        noOfCouponsUnclipped: String
    ) -> Unit,
    val onEspotTapped: (espot: Espot) -> Unit = {},
    val onEspotRendered: (espot: Espot) -> Unit = {},
    val onEspotDetached: (espot: Espot) -> Unit = {},
    val onMaxQtyReached: (Int) -> Unit = { },
    val onActionButtonClicked: (
        primary: String,
        position: Int,
        product: CartProduct,
        action: ItemAction,
        loyaltyCardNumber: String?,
        loadedEspotsCount: Int
    ) -> Unit = {
        _: String,
        _: Int,
        _: CartProduct,
        _: ItemAction,
        _: String?,
        _: Int,
        ->
    },
    val onSubComLimitReached: (position: Int, cartProduct: CartProduct, modality: ModalityType) -> Unit = { _, _, _ -> },
    val onItemClicked: (
        clickType: String,
        position: Int,
        product: EnrichedProduct,
        analyticsPosition: Int,
        positionType: String,
        requiresQtyUpdate: Boolean
    ) -> Unit =
        { _: String, _: Int, _: EnrichedProduct, _: Int, _: String, _: Boolean -> },
    val onClearFilters: () -> Unit = {}
)
