/*
 * Names where a product was viewed and carries what each place adds. Most cases hold the one-based
 * position in that list, the search cases hold the ViewProductSearch behind it, and order details
 * also hold the order ID. The cart and list-details cases are objects with no data. Because the
 * cases are data classes, two are equal only when both class and fields match, so
 * BrowseProducts(3) equals BrowseProducts(3) but not RecentItems(3).
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a product was viewed, with its one-based position there.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewProductComponent(val value: ComponentName) {
    data class BrowseProducts(val position: Int) : ViewProductComponent(ComponentName.BrowseProducts)

    data class CheckoutStep2(val position: Int) : ViewProductComponent(ComponentName.CheckoutStep2)

    object DeliveryCart : ViewProductComponent(ComponentName.DeliveryCart)

    data class InternalSearch(val position: Int, val productSearch: ViewProductSearch) : ViewProductComponent(ComponentName.InternalSearch) {
        /**
         * Takes the same types in the same order as the constructor and builds the same case. The
         * parameter name search is what tells it apart from the constructor's productSearch.
         */
        companion object {
            /** Under the order ahead search's name [search] for the search. */
            operator fun invoke(position: Int, search: ViewProductSearch) = InternalSearch(position, productSearch = search)
        }
    }

    data class InternalSearchOrderAheadFresh(val position: Int) : ViewProductComponent(ComponentName.InternalSearchOrderAheadFresh)

    object ListDetails : ViewProductComponent(ComponentName.ListDetails)

    data class ListSearch(val position: Int) : ViewProductComponent(ComponentName.ListSearch)

    data class OrderAheadAllFreshDeals(val position: Int) : ViewProductComponent(ComponentName.OrderAheadAllFreshDeals)

    /**
     * Keeps the order ID alongside the position, so the same position in two different orders
     * gives unequal cases.
     */
    data class OrderDetails(val position: Int, val orderId: String) : ViewProductComponent(ComponentName.OrderDetails)

    object PickupCart : ViewProductComponent(ComponentName.PickupCart)

    data class PredictiveSearch(val position: Int, val productSearch: ViewProductSearch) : ViewProductComponent(ComponentName.PredictiveSearch)

    data class RecentItems(val position: Int) : ViewProductComponent(ComponentName.RecentItems)

    data class RecommendedItemCarousel(val position: Int) : ViewProductComponent(ComponentName.RecommendedItemCarousel)

    /**
     * Unlike the other search cases, this one carries no position.
     */
    data class ScannedItems(val productSearch: ViewProductSearch) : ViewProductComponent(ComponentName.ScannedItems) {
        companion object {
            /** Under the name [search]. */
            operator fun invoke(search: ViewProductSearch) = ScannedItems(productSearch = search)
        }
    }

    object ShipCart : ViewProductComponent(ComponentName.ShipCart)

    data class SimilarItemCarousel(val position: Int) : ViewProductComponent(ComponentName.SimilarItemCarousel)

    data class StartMyList(val position: Int) : ViewProductComponent(ComponentName.StartMyList)

    data class WayfinderSearch(val position: Int, val productSearch: ViewProductSearch) : ViewProductComponent(ComponentName.WayfinderSearch)
}
