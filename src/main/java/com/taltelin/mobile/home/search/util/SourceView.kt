package com.taltelin.mobile.home.search.util

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.home.search.SearchSource
import kotlinx.android.parcel.Parcelize

/**
 * SourceView Holds flavors for search
 *
 * Purpose is to support AnalyticPageName and BasketType based on source.
 *
 * Add other search domains form various views.
 */
@Parcelize
enum class SourceView : Parcelable {
    HOME,
    CART,
    SHOPPING_LIST,
    IN_STORE,
    MODIFY_ORDER,
    CURATED_PROMOTION,
    ORDERS,
    SHOP,
    ADD_STORE_AD,
    ADD_RECIPE_FROM_CATEGORY,
    TOOL_SEARCH,
    NONE;

    /**
     * The Basket Type used by Search depends on where the search was launched from. Typically we
     * use FULFILLABLE Baskets everywhere... except when you're adding items to an order from
     * Modify Order. In that case, we need to use MODIFIABLE Baskets.
     */
    fun getBasketType(): BasketType {
        return when (this) {
            MODIFY_ORDER -> BasketType.MODIFIABLE
            else -> BasketType.FULFILLABLE
        }
    }

    /**
     * This is the exact complement of shouldGetModalityFromIntent except for IN_STORE, which
     * neither shows the sheet nor reads modality from the intent.
     */
    fun shouldShowModalityBottomSheet(): Boolean {
        return (
            this != CART &&
                this != MODIFY_ORDER &&
                this != IN_STORE &&
                this != CURATED_PROMOTION
            )
    }

    fun shouldGetModalityFromIntent(): Boolean {
        return (
            this == CART ||
                this == MODIFY_ORDER ||
                this == CURATED_PROMOTION
            )
    }

    fun getFulfillmentType(fulfillmentType: FulfillmentType?): FulfillmentType? =
        when (this) {
            // Searches from HOME and CURATED_PROMOTION ignore any passed fulfillment type and
            // return null.
            HOME,
            CURATED_PROMOTION -> null
            else -> fulfillmentType
        }

    fun getDefaultQuickFilterValue(): String? =
        when (this) {
            // CART and MODIFY_ORDER start with no quick filter, and every other source defaults to
            // "all".
            MODIFY_ORDER,
            CART -> null
            else -> "all"
        }

    fun getSearchSource(isCategorySearch: Boolean): SearchSource =
        when {
            // A category search maps to DEPARTMENT from every source except MODIFY_ORDER, which
            // stays MODIFY so items still go to the order being modified.
            isCategorySearch && this != MODIFY_ORDER -> SearchSource.DEPARTMENT
            this == SHOPPING_LIST -> SearchSource.SHOPPING_LIST
            this == CART -> SearchSource.CART
            this == MODIFY_ORDER -> SearchSource.MODIFY
            else -> SearchSource.HOME
        }

    /**
     * AnalyticsPageName for a given SourceView
     */
    fun getAnalyticPageName(): AnalyticsPageName {
        return when (this) {
            CART -> AnalyticsPageName.CartAndList.Cart
            SHOPPING_LIST -> AnalyticsPageName.CartAndList.List
            IN_STORE -> AnalyticsPageName.HomePages.InStore
            MODIFY_ORDER -> AnalyticsPageName.ModifyOrder.Review
            else -> AnalyticsPageName.Search.ProductSearchResults
        }
    }
}
