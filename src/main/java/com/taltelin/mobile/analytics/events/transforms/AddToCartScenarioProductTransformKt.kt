/*
 * Top-level extension functions translate product, search, coupon and filter data into the value
 * types consumed by add-to-cart analytics scenarios. The product builder gathers eligibility,
 * quantity, price and monetization facts from the product, mostly through helper extensions, and
 * combines them with caller-supplied context into one AddToCartProduct. The search helpers turn a
 * SearchType into either a scenario search type carrying the search term or a component name. The
 * filter helper lowercases choices and options with the default locale. None of the functions keep
 * state, so they can be called in any order.
 */
package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.minimumQuantity
import com.taltelin.mobile.analytics.modalityPriceDifference
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToCartCoupon
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.ModalityType
import java.util.Locale

/**
 * Builds the add to cart analytics product from this product.
 */
fun EnrichedProduct.addToCartAnalyticProduct(
    initialAdd: Boolean,
    megaEventInfo: ProductMegaEvent,
    productModality: ModalityType,
    activeModality: ModalityType,
    numberOfUnits: Int,
    recipeInfo: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    pznTag: String? = null,
    shouldShowMonetized: Boolean = true
): ProductValueBuilder.AddToCartProduct {
    // A missing category list becomes empty lists rather than null, and because ids and names are
    // mapped from the same list their positions match.
    val categories = categoryList?.map { it.categoryId.toString() } ?: emptyList()
    val categoryNames = categoryList?.map { it.categoryName } ?: emptyList()
    val delivery = deliveryEligibility()
    // Minimum quantity depends only on the product's modality, while the price difference compares
    // the active modality with the product's.
    val minimumQuantity = minimumQuantity(productModality)
    val modalityPriceDifference = modalityPriceDifference(activeModality, productModality)
    val productName = title
    val pickUp = pickupEligibility()
    val ship = shipEligibility()
    val upcNumber = upc
    // Cart items use their stored promo flag, while any other product asks whether a promo price
    // applies for the product's modality.
    val promotionalPrice = if (this@addToCartAnalyticProduct is CartItem) {
        isPromoPriceAvailable
    } else {
        isPromoPriceAvailable(productModality)
    }
    // Passing shouldShowMonetized as false forces IsNotMonetized without reading the product's
    // monetization data.
    val monetizationDetails = if (shouldShowMonetized) {
        analyticsMonetizationDetails()
    } else {
        ProductKPM.IsNotMonetized
    }
    // digitalCoupon is always false from this builder, whatever coupons the product holds.
    return ProductValueBuilder.AddToCartProduct(
        categoryIds = categories,
        categoryNames = categoryNames,
        deliveryEligibility = delivery,
        digitalCoupon = false,
        initialAdd = initialAdd,
        megaEvent = megaEventInfo,
        minimumQuantity = minimumQuantity,
        modalityPriceDifference = modalityPriceDifference,
        productName = productName,
        quantity = numberOfUnits,
        pickupEligibility = pickUp,
        shipEligibility = ship,
        upcNumber = upcNumber,
        promotionalPrice = promotionalPrice,
        recipe = recipeInfo,
        productKPMInfo = monetizationDetails,
        itemReference = itemReference,
        selectedCategory = selectedCategory,
        pznTag = pznTag,
        isMarketplaceItem = ProductAnalyticBuilder.isMarketPlaceItem(this)
    )
}

/**
 * Convenience function that translates the search information for the scenario.
 */
fun SearchInfo.addToCartAnalyticsSearchInfo(): AddToCartSearch = AddToCartSearch.IsFromSearch(
    productSearchId = productSearchId,
    searchType = searchType.addToCartAnalyticSearchType(searchTerm)
)

/**
 * Translates the search type into the add to cart search type
 */
fun SearchType.addToCartAnalyticSearchType(searchTerm: String): AddToCartSearchType = when (this) {
    // Espot, previous and predictive searches keep the search term, and scan drops it; every other
    // type, category search included, falls back to Natural with the term.
    SearchType.ESPOT_SEARCH -> AddToCartSearchType.MktgAttribute(searchTerm)
    SearchType.PREVIOUS_SEARCH -> AddToCartSearchType.Historical(searchTerm)
    SearchType.PREDICTIVE_SEARCH -> AddToCartSearchType.Predictive(searchTerm)
    SearchType.SCAN_SEARCH -> AddToCartSearchType.Scan
    else -> AddToCartSearchType.Natural(searchTerm)
}

/**
 * Returns the Analytics component name to use for this search type
 */
fun SearchType.addToCartSearchComponent(): AddToCartComponentName {
    // Category search and every unlisted type both map to InternalSearch, while espot search is
    // reported as browse products rather than as a search component.
    return when (this) {
        SearchType.PREDICTIVE_SEARCH -> AddToCartComponentName.PredictiveSearch
        SearchType.ESPOT_SEARCH -> AddToCartComponentName.BrowseProducts
        SearchType.CATEGORY_SEARCH -> AddToCartComponentName.InternalSearch
        SearchType.SCAN_SEARCH -> AddToCartComponentName.ScannedItems
        else -> AddToCartComponentName.InternalSearch
    }
}

/**
 * Converts a product to a list of coupons if found in the product.
 */
fun EnrichedProduct.addToCartCouponsFromProduct(): List<CouponValueBuilder.AddToCartCoupon>? {
    // Only the most relevant coupon is used, so the list has at most one entry; null comes back
    // when the product has no coupon details, has no relevant coupon, or the mapper returns null.
    return couponDetails?.mostRelevantCoupon?.toAnalyticsAddToCartCoupon()?.let {
        listOf(it)
    }
}

/**
 * Converts the applied filters to the add to cart filter format, lowercased.
 */
fun FilterDataResult.addToCartFilter(): AddToCartFilter =
    AddToCartFilter.IsFromFilter(
        filterValues = filterChoices.map { it.lowercase(Locale.getDefault()) },
        filterProperties = filterOptions.map { it.lowercase(Locale.getDefault()) }
    )
