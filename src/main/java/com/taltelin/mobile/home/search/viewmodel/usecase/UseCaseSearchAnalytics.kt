/*
 * Turns search screen state (search type, category, term, item position, modality, filters) into
 * analytics calls, so view models hand over plain values and never build analytics models
 * themselves. Most events go to SearchAnalyticsWrapper, which also supplies the page and component
 * names used for the alert and modality drawer events. The coupon path first builds a
 * ProductAnalytic with getProductAnalytic, which adds a basket id read through the preferences
 * manager, then hands it to the coupon action manager. The class holds no state of its own beyond
 * the injected collaborators, so its methods can be called in any order.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

import javax.inject.Inject
import okhttp3.HttpUrl

/**
 * UseCase to clean ViewModel from analytics models manipulation
 */
class UseCaseSearchAnalytics @Inject constructor(
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper,
    private val engageModalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {

    /**
     * Send analytics for an espot tap.
     */
    fun sendEspotTappedAnalytics(espot: Espot) {
        // The tap event is sent first, and only then does the scenario switch to the product list
        // pages, so the tap is not tagged with the scenario it leads into.
        searchAnalyticsWrapper.onEspotTappedScenario(espot)
        searchAnalyticsWrapper.initAppScenario(AnalyticsPageName.Products.ListOfProductListPages)
    }

    /**
     * The search id, type, term and result count come from searchResultData, and every other value
     * is optional context from the caller. The flags default to false and pageNumber is a string
     * that defaults to "1", so a plain first-page search needs only the result data.
     */
    fun sendDeepSearchAnalytics(
        searchResultData: ProductSearchResultData,
        eventSource: String? = null,
        categoryName: String? = null,
        isBroaderCategorySearch: Boolean = false,
        empathyClickEvent: EmpathyClickEvent? = null,
        isFromShoppingList: Boolean = false,
        isFromMapSearch: Boolean = false,
        isFromRelatedTag: Boolean = false,
        isFromWhatsNextCarousel: Boolean = false,
        pageNumber: String = "1"
    ) {
        // The product search results scenario is started before the deep search event so that the
        // event is sent within it.
        searchAnalyticsWrapper.initAppScenario(AnalyticsPageName.Search.ProductSearchResults)
        searchAnalyticsWrapper.sendDeepSearchAnalytics(
            productSearchId = searchResultData.productSearchId,
            searchType = searchResultData.searchType,
            searchTerm = searchResultData.searchTerm,
            categoryName = categoryName,
            foundCount = searchResultData.resultsCount,
            isBroaderCategorySearch = isBroaderCategorySearch,
            eventSource = eventSource,
            empathyClickEvent = empathyClickEvent,
            isFromShoppingList = isFromShoppingList,
            isFromMapSearch = isFromMapSearch,
            isFromRelatedTag = isFromRelatedTag,
            isFromWhatsNextCarousel = isFromWhatsNextCarousel,
            pageNumber = pageNumber
        )
    }

    /**
     * Passes straight through to the search wrapper with no extra context.
     */
    fun sendClearPreviousSearchAnalytics() {
        searchAnalyticsWrapper.sendClearPreviousSearchAnalytics()
    }

    /**
     * Send analytics after the max quantity reached
     */
    fun sendMaxQtyReachedAnalytics(searchType: Int, categoryName: String?) {
        // Both names are derived by the search wrapper from searchType (and, for the page,
        // categoryName), so the max quantity alert is attributed to the same page and component as
        // the other events for that search.
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
            componentName = searchAnalyticsWrapper.getComponentName(searchType),
            pageName = searchAnalyticsWrapper.getAnalyticsPageName(searchType, categoryName)
        )
    }

    /**
     * Send analytics when a product is view
     */
    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        isBroaderCategorySearch: Boolean,
        searchType: Int,
        categoryName: String?,
        productSearchId: String?,
        searchTerm: String,
        modalityType: ModalityType?,
        filterDataResult: FilterDataResult?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromMapSearch: Boolean = false,
        pageNumber: String = "1"
    ) {
        // The expand-modality event is sent only when the product was opened from view options,
        // while the view product event below is sent in both cases. For example, fromViewOptions =
        // true produces two events, and false produces one.
        if (fromViewOptions) {
            val componentName = searchAnalyticsWrapper.getComponentNameForViewOptions(
                searchType,
                isBroaderCategorySearch
            )
            engageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
                pageName = searchAnalyticsWrapper.getAnalyticsPageName(searchType, categoryName),
                product = product,
                index = itemPosition,
                componentName = componentName,
                categoryOrTermName = categoryName
            )
        }
        searchAnalyticsWrapper.sendViewProductAnalytics(
            product = product,
            itemPosition = itemPosition,
            productSearchId = productSearchId,
            searchType = searchType,
            categoryName = categoryName,
            searchTerm = searchTerm,
            modalityType = modalityType,
            filterDataResult = filterDataResult,
            empathyClickEvent = empathyClickEvent,
            isFromMapSearch = isFromMapSearch,
            pageNumber = pageNumber
        )
    }

    /**
     * Forwards search type, category, product and modality to the search wrapper's limit event.
     */
    fun sendSubcomLimitAnalytics(
        searchType: Int,
        categoryName: String?,
        product: CartProduct,
        modalityType: ModalityType,
        sourceView: SourceView
    ) {
        searchAnalyticsWrapper.sendSubcomLimitAnalytics(searchType, categoryName, product, modalityType)
    }

    /**
     * Send coupon analytics
     */
    fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?,
        isBroaderCategorySearch: Boolean,
        filterDataResult: FilterDataResult?,
        sourceView: SourceView,
        categoryName: String?,
        searchPageType: SearchPageType
    ) {
        // When cartProduct is null, nothing is built or sent at all.
        if (cartProduct != null) {
            // Chooses the coupon page from the page type. CATEGORY_SEARCH with
            // isBroaderCategorySearch gives AllDepartmentSearch, CATEGORY_SEARCH without it gives
            // CategorySearch (both use categoryName, or "" when it is null), and any other page
            // type gives ProductInternalSearch.
            val coupon: AnalyticsScopeWithViewCoupon =
                if (searchPageType == SearchPageType.CATEGORY_SEARCH) {
                    if (isBroaderCategorySearch) {
                        CouponPage.AllDepartmentSearch(categoryName.orEmpty())
                    } else {
                        CouponPage.CategorySearch(categoryName.orEmpty())
                    }
                } else {
                    CouponPage.ProductInternalSearch
                }
            // The cart product is passed where an EnrichedProduct is expected, and orderId and
            // isListItemClick keep their defaults.
            val analytic = getProductAnalytic(
                searchType,
                searchTerm,
                cartProduct,
                itemPosition,
                productSearchId,
                filterDataResult,
                sourceView,
                categoryName
            )
            // When action is null, the coupon page and product analytic are still built but no
            // event is sent.
            action?.let {
                productCouponAnalyticActionManager.sendAnalyticEvent(
                    coupon, it, cartProduct, analytic, itemPosition
                )
            }
        }
    }

    /**
     * Create ProductAnalytics
     */
    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        filterDataResult: FilterDataResult?,
        sourceView: SourceView,
        categoryName: String?,
        orderId: String? = null,
        isListItemClick: Boolean = false
    ): ProductAnalytic {
        // The basket id is resolved from the basket type of sourceView together with the stored
        // preferences, so the same product can report different basket ids depending on the view
        // it was tapped in.
        return searchAnalyticsWrapper.getProductAnalytic(
            searchType = searchType,
            searchTerm = searchTerm,
            sourceView = sourceView,
            filterDataResult = filterDataResult,
            categoryName = categoryName,
            product = product,
            itemPosition = itemPosition,
            productSearchId = productSearchId,
            orderId = orderId,
            basketId = CartUtils.getBasketId(sourceView.getBasketType(), taltelinPreferencesManager)
        )
    }

    /**
     * Send analytics on search failure
     */
    fun sendSearchErrorAnalytics(
        searchErrorData: SearchErrorData?,
        errorMessage: String,
        errorCategory: AnalyticsObject.ErrorCategory = AnalyticsObject.ErrorCategory.Search,
        componentName: ComponentName = ComponentName.InternalSearch
    ) {
        // The URL is parsed only when the error data carries one, and OkHttp's HttpUrl.parse gives
        // null for a string that is not a well-formed HTTP URL. The status code falls back to -1
        // when no code is available, for example when searchErrorData is null.
        searchAnalyticsWrapper.sendSearchErrorAnalytics(
            httpUrl = searchErrorData?.url?.let { HttpUrl.parse(it) },
            httpStatusCode = searchErrorData?.statusCode ?: -1,
            errorDescription = errorMessage,
            errorCategory = errorCategory,
            componentName = componentName
        )
    }

    /**
     * Reports a shopping list search with its term and result count, with no scenario set first.
     */
    fun sendShoppingListSearchAnalytics(searchTerm: String, resultsCount: Int) {
        searchAnalyticsWrapper.sendShoppingListSearchAnalytics(searchTerm, resultsCount)
    }

    /**
     * Forwards the usage context string unchanged.
     */
    fun sendUserEngagementAnalytics(usageContext: String) {
        searchAnalyticsWrapper.sendUserEngagementAnalytics(usageContext)
    }
}
