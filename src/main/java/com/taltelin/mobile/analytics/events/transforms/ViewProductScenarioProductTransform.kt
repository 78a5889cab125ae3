/*
 * Converts product, cart, weekly-ad and search-type models into the value objects that analytics
 * events carry. For products, EnrichedProduct.viewProductAnalyticProduct builds the product record
 * and calls viewProductAdditionalDetails for its non-weekly-ad details; the CartItem version
 * forwards there with a promo-price flag, and weekly-ad items build a simpler record directly. The
 * SearchType mappers are independent, stateless functions that give the same search type different
 * meanings per target. For example, FILTER_SEARCH becomes Natural for view-product events, List
 * for AnalyticsObject, and null for both coupon types.
 */
package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.SearchType.CATEGORY_SEARCH
import com.taltelin.mobile.home.search.SearchType.COUPON_SEARCH
import com.taltelin.mobile.home.search.SearchType.DEEP_SEARCH
import com.taltelin.mobile.home.search.SearchType.ESPOT_SEARCH
import com.taltelin.mobile.home.search.SearchType.FILTER_SEARCH
import com.taltelin.mobile.home.search.SearchType.PREDICTIVE_SEARCH
import com.taltelin.mobile.home.search.SearchType.PREVIOUS_SEARCH
import com.taltelin.mobile.home.search.SearchType.SCAN_SEARCH
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * Data transformers for converting data models into objects that the analytics system can work with.
 */

const val EMPTY_STRING: String = ""

/**
 * Coupon count used when the product has no coupon details or no associated count, so analytics
 * receive 0 rather than null.
 */
const val EMPTY_INT = 0

/**
 * Always yields IsNotFromWeeklyAd with isDemoProduct fixed to false; eligibility and monetization
 * values come from the product's own extension helpers, and a missing upc is replaced by a
 * readable text.
 */
internal fun EnrichedProduct.viewProductAdditionalDetails(
    yellowTag: Boolean,
    megaEventInfo: ProductMegaEvent
): ViewProductProductWeeklyAd =
    ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
        couponCount = this.couponDetails?.associatedCouponCount ?: EMPTY_INT,
        deliveryEligibility = this.deliveryEligibility(),
        isDemoProduct = false,
        megaEventProduct = megaEventInfo,
        pickupEligibility = this.pickupEligibility(),
        shipEligibility = this.shipEligibility(),
        upc = this.upc ?: "Item has no upc",
        yellowTag = yellowTag,
        kpm = this.analyticsMonetizationDetails()
    )

/**
 * Category ids and names are mapped from the same list in the same order, so index i of each
 * refers to one category; a null categoryList gives two empty lists. pznTag is reported as
 * productEntryPoint, and the marketplace flag is decided by ProductAnalyticBuilder.
 */
internal fun EnrichedProduct.viewProductAnalyticProduct(
    yellowTag: Boolean,
    megaEventInfo: ProductMegaEvent,
    recipeInfo: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    pznTag: String? = null
): ProductValueBuilder.ViewProductProduct =
    ProductValueBuilder.ViewProductProduct(
        productCategoryIds = this.categoryList?.map { it.categoryId.toString() } ?: emptyList(),
        productCategoryNames = this.categoryList?.map { it.categoryName } ?: emptyList(),
        productName = this.title ?: EMPTY_STRING,
        additionalDetails =
            this.viewProductAdditionalDetails(yellowTag = yellowTag, megaEventInfo),
        product = recipeInfo,
        itemReference = itemReference,
        selectedCategory = selectedCategory,
        productEntryPoint = pznTag,
        marketplaceItem = ProductAnalyticBuilder.isMarketPlaceItem(this)
    )

/**
 * Forwards to the overload that takes yellowTag, deriving it from isPromoPriceAvailable, so cart
 * entries report a yellow tag only when a promo price is available.
 */
internal fun CartItem.viewProductAnalyticProduct(
    megaEventInfo: ProductMegaEvent,
    recipeInfo: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    pznTag: String? = null
): ProductValueBuilder.ViewProductProduct =
    this.viewProductAnalyticProduct(
        yellowTag = this.isPromoPriceAvailable,
        megaEventInfo = megaEventInfo,
        recipeInfo = recipeInfo,
        itemReference = itemReference,
        selectedCategory = selectedCategory,
        pznTag = pznTag
    )

/**
 * Weekly-ad items report exactly one category id and name, are marked IsFromWeeklyAd and
 * IsNotRecipe, and pass no item reference, selected category or entry point.
 */
internal fun WeeklyAdItem.viewProductAnalyticProduct(): ProductValueBuilder.ViewProductProduct =
    ProductValueBuilder.ViewProductProduct(
        productCategoryIds = listOf(this.categoryId.toString()),
        productCategoryNames = listOf(this.categoryName),
        productName = this.title,
        additionalDetails = ViewProductProductWeeklyAd.IsFromWeeklyAd,
        product = ProductRecipe.IsNotRecipe
    )

/**
 * Position and productSearchId pass through unchanged except for scan and espot searches;
 * COUPON_SEARCH falls to else and yields null, so callers get no component for it.
 */
internal fun SearchType.viewProductComponent(
    position: Int,
    productSearchId: String?,
    searchTerm: String
): ViewProductComponent? = when (this) {
    // A repeated earlier search is reported as Historical, keeping the term.
    SearchType.PREVIOUS_SEARCH ->
        ViewProductComponent.InternalSearch(
            position = position,
            productSearch = ViewProductSearch(
                productSearchId,
                ViewProductSearchType.Historical(searchTerm)
            )
        )
    // DEEP_SEARCH, CATEGORY_SEARCH and FILTER_SEARCH build identical InternalSearch components
    // with a Natural search type.
    SearchType.DEEP_SEARCH ->
        ViewProductComponent.InternalSearch(
            position = position,
            productSearch = ViewProductSearch(
                productSearchId,
                ViewProductSearchType.Natural(searchTerm)
            )
        )
    SearchType.CATEGORY_SEARCH ->
        ViewProductComponent.InternalSearch(
            position = position,
            productSearch = ViewProductSearch(
                productSearchId,
                ViewProductSearchType.Natural(searchTerm)
            )
        )
    // Espot results report only the position; the search id and term are dropped.
    SearchType.ESPOT_SEARCH -> ViewProductComponent.BrowseProducts(position)
    // FILTER_SEARCH is Natural here, although toAnalyticsObject maps it to List.
    SearchType.FILTER_SEARCH ->
        ViewProductComponent.InternalSearch(
            position = position,
            productSearch = ViewProductSearch(
                productSearchId,
                ViewProductSearchType.Natural(searchTerm)
            )
        )
    // Predictive search gets its own component type rather than InternalSearch.
    SearchType.PREDICTIVE_SEARCH ->
        ViewProductComponent.PredictiveSearch(
            position = position,
            productSearch = ViewProductSearch(
                productSearchId,
                ViewProductSearchType.Predictive(searchTerm)
            )
        )
    // Scans ignore position, productSearchId and searchTerm; the component always carries an empty
    // id and a Scan type.
    SearchType.SCAN_SEARCH ->
        ViewProductComponent.ScannedItems(
            productSearch = ViewProductSearch(
                "",
                ViewProductSearchType.Scan
            )
        )
    else -> null
}

/**
 * Chooses the same search type per case as viewProductComponent builds inline, so a change to one
 * should be mirrored in the other; ESPOT_SEARCH and COUPON_SEARCH yield null here.
 */
internal fun SearchType.viewProductSearchType(
    searchTerm: String
): ViewProductSearchType? = when (this) {
    SearchType.PREVIOUS_SEARCH -> ViewProductSearchType.Historical(searchTerm)
    SearchType.DEEP_SEARCH -> ViewProductSearchType.Natural(searchTerm)
    SearchType.CATEGORY_SEARCH -> ViewProductSearchType.Natural(searchTerm)
    SearchType.PREDICTIVE_SEARCH -> ViewProductSearchType.Predictive(searchTerm)
    // Scan carries no search term.
    SearchType.SCAN_SEARCH -> ViewProductSearchType.Scan
    SearchType.FILTER_SEARCH -> ViewProductSearchType.Natural(searchTerm)
    else -> null
}

/**
 * Transform a search type into an analytics value object.
 */
internal fun SearchType.toAnalyticsObject(): AnalyticsObject.SearchType = when (this) {
    // This when has no else branch, so it lists every SearchType value; adding a value fails to
    // compile here until it is mapped, while the other mappers silently return null.
    PREVIOUS_SEARCH -> AnalyticsObject.SearchType.Historical
    DEEP_SEARCH -> AnalyticsObject.SearchType.Natural
    PREDICTIVE_SEARCH -> AnalyticsObject.SearchType.Predictive
    SCAN_SEARCH -> AnalyticsObject.SearchType.Scan
    // Category search counts as Natural, the same as DEEP_SEARCH.
    CATEGORY_SEARCH -> AnalyticsObject.SearchType.Natural
    COUPON_SEARCH -> AnalyticsObject.SearchType.CouponSearch
    FILTER_SEARCH -> AnalyticsObject.SearchType.List
    // Espot search is reported as a marketing attribute.
    ESPOT_SEARCH -> AnalyticsObject.SearchType.MktgAttribute
}

/**
 * FILTER_SEARCH and COUPON_SEARCH yield null; unlike view-product mapping, ESPOT_SEARCH keeps the
 * term as MktgAttribute.
 */
internal fun SearchType.toViewCouponSearchType(
    searchTerm: String
): ViewCouponSearchType? = when (this) {
    PREVIOUS_SEARCH -> ViewCouponSearchType.Historical(searchTerm)
    DEEP_SEARCH -> ViewCouponSearchType.Natural(searchTerm)
    PREDICTIVE_SEARCH -> ViewCouponSearchType.Predictive(searchTerm)
    SCAN_SEARCH -> ViewCouponSearchType.Scan
    CATEGORY_SEARCH -> ViewCouponSearchType.Natural(searchTerm)
    ESPOT_SEARCH -> ViewCouponSearchType.MktgAttribute(searchTerm)
    else -> null
}

/**
 * Mirrors toViewCouponSearchType case by case but builds LoadCouponSearchType values, so both
 * should be kept in step.
 */
internal fun SearchType.toLoadCouponSearchType(
    searchTerm: String
): LoadCouponSearchType? = when (this) {
    PREVIOUS_SEARCH -> LoadCouponSearchType.Historical(searchTerm)
    DEEP_SEARCH -> LoadCouponSearchType.Natural(searchTerm)
    PREDICTIVE_SEARCH -> LoadCouponSearchType.Predictive(searchTerm)
    SCAN_SEARCH -> LoadCouponSearchType.Scan
    CATEGORY_SEARCH -> LoadCouponSearchType.Natural(searchTerm)
    ESPOT_SEARCH -> LoadCouponSearchType.MktgAttribute(searchTerm)
    else -> null
}
