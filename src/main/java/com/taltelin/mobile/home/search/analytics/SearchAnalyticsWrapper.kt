/*
 * Turns search-screen events into analytics scenarios and hands each one to the injected
 * Telemeter. Each public send method builds exactly one scenario object and records it right away.
 * The int-coded search type is resolved through SearchType.fromCficSearchEvent and compared with
 * the CATEGORY_SEARCH code, and the result picks the page name and component and decides whether
 * filters and categories are reported. When an EmpathyClickEvent with a non-empty search term is
 * present, private builders attach an empathy payload assembled from store, division, banner, user
 * ids, the current environment's tagging URL and device type. The class holds no state of its own
 * beyond its collaborators, and several methods shift zero-based list positions to one-based
 * indexes before sending.
 */
package com.taltelin.mobile.home.search.analytics

import android.content.Context

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticSearchType
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartFilter
import com.taltelin.mobile.analytics.events.transforms.addToCartSearchComponent
import com.taltelin.mobile.analytics.events.transforms.addToListFilter
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.toInternalSearchAnalyticsObject
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.viewProductComponent
import com.taltelin.mobile.analytics.events.transforms.viewProductSearchType
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterAndSortScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ItemType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectCategoryScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.ProductCouponAnalytics
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.util.getEmpathyTaggingUrl
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.user.domain.UserScopeIds
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent

import java.util.Locale

import javax.inject.Inject

import okhttp3.HttpUrl

/**
 * Analytics wrapper for adding tracking code specifically for search related actions.
 *
 * @param telemeter Telemeter object interface for sending analytics scenarios
 */
class SearchAnalyticsWrapper @Inject constructor(
    private val telemeter: Telemeter,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val userScopeIds: UserScopeIds,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent,
    private val taltelinBanner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val context: Context,
    private val productCouponAnalytics: ProductCouponAnalytics
) {

    /**
     * Measurement on an ESpot tap.
     *
     * @param espot The model for an espot, used for the measurement
     */
    fun onEspotTappedScenario(espot: Espot) {
        // Records one espot click on the search results page. The espot id becomes the
        // monetization sub-category and its impression id is passed along. A null espot name is
        // sent as an empty string, so the event name is never null, and the banner index is
        // espot.position exactly as given.
        telemeter.record(
            EspotClickScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                espotComponentName = EspotComponent.Espot,
                espotKpm = EspotKpm.True(
                    espotMegaEvents = listOf(
                        MonetizationValueBuilder.EspotMonetization(
                            eventSubCategory = espot.espotId,
                            eventName = espot.name ?: "",
                            promoImpressionId = espot.impressionId
                        )
                    )
                ),
                simpleImageBannerIndex = espot.position
            )
        )
    }

    /**
     * Records app initialization.
     *
     * @param pageName analytics page name
     */
    fun initAppScenario(pageName: AnalyticsPageName) {
        // Forwards the caller's page name unchanged and attaches no other context.
        telemeter.record(
            InitAppScenario(
                pageName = pageName
            )
        )
    }

    /**
     * Records the filter and sort state when the filter panel collapses. Choices, options and the
     * sort method are forwarded exactly as given, and only the empathy query is derived.
     */
    fun sendFilterSelectionsOnCollapseAnalytics(
        filterChoices: List<String>,
        filterOptions: List<String>,
        sortMethod: String,
        totalHits: Int,
        searchTerm: String
    ) {
        // A blank or whitespace-only term gives no empathy query. Otherwise a query is built on
        // the default page with totalHits as the result count; for example "  " gives null, and
        // "milk" with 120 hits gives a query with numberOfSearchResults 120.
        val empathyQuery = if (searchTerm.isNotBlank()) buildEmpathyDataFromSearchTerm(totalHits, searchTerm) else null
        // This uses the filter page rather than the results page, and the component is
        // InternalSearch whatever the search type.
        telemeter.record(
            FilterAndSortScenario(
                componentName = ComponentName.InternalSearch,
                pageName = AnalyticsPageName.Search.SearchFilter,
                choices = filterChoices,
                options = filterOptions,
                sortMethod = sortMethod,
                empathyQuery = empathyQuery
            )
        )
    }

    /**
     * Records a product view from search or browse results. The component, the page name and the
     * optional empathy click payload all come from the int-coded searchType. itemPosition is
     * zero-based and is reported one-based, so the first tile goes out as index 1.
     */
    fun sendViewProductAnalytics(
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        categoryName: String?,
        searchTerm: String,
        modalityType: ModalityType?,
        filterDataResult: FilterDataResult?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromMapSearch: Boolean = false,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ) {
        // Map searches use the WayfinderSearch component. When the type code is unrecognised and
        // the lookup returns null, the nested search type falls back to Natural with the typed
        // term.
        val viewProductComponent = if (isFromMapSearch) {
            ViewProductComponent.WayfinderSearch(
                itemPosition + 1,
                ViewProductSearch(
                    productSearchId,
                    SearchType.fromCficSearchEvent(searchType)?.let {
                        it.viewProductSearchType(
                            searchTerm
                        )
                    } ?: ViewProductSearchType.Natural(searchTerm)
                )
            )
        } else {
            // Outside map search, a recognised search type builds its own component. An
            // unrecognised code is reported as browsing instead, so position 4 becomes
            // BrowseProducts(5).
            SearchType.fromCficSearchEvent(searchType)?.let {
                it.viewProductComponent(
                    itemPosition + 1,
                    productSearchId,
                    searchTerm
                )
            } ?: ViewProductComponent.BrowseProducts(itemPosition + 1)
        }
        // Filter choices are lower-cased with the default locale. They are sent only when the list
        // is non-empty and this is not a category search; a null filter result, an empty list or a
        // category search all give null.
        val filterChoices = filterDataResult
            ?.let { result ->
                if (result.filterChoices.isNotEmpty() && !isCategorySearch(searchType)) {
                    result.filterChoices.map { it.lowercase(Locale.getDefault()) }
                } else {
                    null
                }
            }
        // Options follow the same rules as choices but are checked on their own, so choices can be
        // sent while options stay null, or the other way round.
        val filterOptions = filterDataResult
            ?.let { result ->
                if (result.filterOptions.isNotEmpty() && !isCategorySearch(searchType)) {
                    result.filterOptions.map { it.lowercase(Locale.getDefault()) }
                } else {
                    null
                }
            }
        // getAnalyticsPageName is called here and again for the empathy click with the same
        // arguments, so the scenario page and the empathy page always match. The yellow tag
        // reflects whether a promo price applies for the given modality.
        telemeter.record(
            ViewProductScenario(
                pageName = getAnalyticsPageName(searchType, categoryName),
                componentName = viewProductComponent,
                viewedProducts = listOf(
                    product.viewProductAnalyticProduct(
                        yellowTag = product.isPromoPriceAvailable(modalityType),
                        megaEventInfo = ProductMegaEvent.IsNotFromMegaEvent,
                        recipeInfo = ProductRecipe.IsNotRecipe,
                        itemReference = null,
                        selectedCategory = categoryName
                    )
                ),
                filterChoices = filterChoices,
                filterOptions = filterOptions,
                empathyClick = if (empathyClickEvent != null && empathyClickEvent.searchTerm.isNotEmpty()) {
                    // Built only when the click event carries a non-empty search term. The
                    // position passed is the same one-based index used for the component.
                    buildEmpathyDataForViewProduct(
                        itemPosition + 1,
                        empathyClickEvent,
                        product,
                        getAnalyticsPageName(searchType, categoryName),
                        pageNumber = pageNumber
                    )
                } else {
                    null
                },
                webRank = product.searchEngineRank
            )
        )
    }

    /**
     * Records an internal search result event. The reported term, component, usage and search type
     * are each chosen from the flags in a fixed order of precedence. The flags are not exclusive:
     * when several are true, the earliest matching branch of each when wins. Empathy query data is
     * attached only when the click event has a non-empty search term.
     */
    fun sendDeepSearchAnalytics(
        productSearchId: String?,
        searchType: Int,
        searchTerm: String,
        categoryName: String?,
        foundCount: Int,
        isBroaderCategorySearch: Boolean,
        eventSource: String?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromShoppingList: Boolean = false,
        isFromMapSearch: Boolean = false,
        isFromRelatedTag: Boolean = false,
        isFromWhatsNextCarousel: Boolean = false,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ) {
        // A related tag with a non-null previousSearchTerm reports that previous term. A
        // predictive pick that has both an option and an item index reports the event's
        // originalSearchTerm. Every other case reports the searchTerm argument.
        val searchTermToUse = when {
            isFromRelatedTag &&
                empathyClickEvent?.previousSearchTerm != null -> empathyClickEvent.previousSearchTerm
            empathyClickEvent?.predictiveOption != null &&
                empathyClickEvent.itemIndex != null -> empathyClickEvent.originalSearchTerm
            else -> searchTerm
        }

        // Related tag and carousel indexes are shifted to one-based, while other paths keep the
        // raw index. For example, itemIndex 2 becomes 3 for a related tag and stays 2 otherwise; a
        // missing index becomes 1 or 0 respectively.
        val componentIndex = if (isFromRelatedTag || isFromWhatsNextCarousel) {
            (empathyClickEvent?.itemIndex ?: 0) + 1
        } else {
            empathyClickEvent?.itemIndex ?: 0
        }
        telemeter.record(
            InternalSearchScenario(
                componentName = when {
                    // A broader category search takes precedence over map search, and every
                    // component here uses index 0. A null productSearchId is sent as an empty
                    // string.
                    isBroaderCategorySearch -> InternalSearchComponent.AllDepartmentSearch(index = 0)
                    isFromMapSearch -> InternalSearchComponent.WayfinderSearch(productSearchId ?: "", 0)
                    else -> InternalSearchComponent.InternalSearch(productSearchId ?: "", 0)
                },
                usage = if ("see more results" == eventSource) {
                    // Only the exact lower-case source "see more results" selects SeeMoreResults.
                    // Any other source, including null, counts as a plain search.
                    InternalSearchUsage.SeeMoreResults
                } else {
                    InternalSearchUsage.Search
                },
                pageName = getAnalyticsPageName(
                    searchType,
                    categoryName
                ),
                resultCount = foundCount,
                searchTerm = searchTermToUse,
                originalSearchTerm = if (isFromRelatedTag && empathyClickEvent != null) {
                    // originalSearchTerm is filled only for related tag events with a click event;
                    // in that case the reported searchTerm holds the previous term chosen above.
                    empathyClickEvent.originalSearchTerm
                } else {
                    null
                },
                searchType = when {
                    // Shopping list origin outranks both the related tag and the carousel flags.
                    isFromShoppingList -> InternalSearchType.List
                    isFromRelatedTag -> {
                        // The predictive choice is the tag text, or an empty string when the tag
                        // or the event is missing, paired with the one-based componentIndex.
                        InternalSearchType.Predictive(
                            predictiveOption = PredictiveOption.RelatedTag,
                            predictiveChoice = empathyClickEvent?.tag ?: "",
                            componentIndex
                        )
                    }
                    isFromWhatsNextCarousel -> {
                        // The carousel choice is the click event's search term, or empty when it
                        // is missing, with the same one-based index as related tags.
                        InternalSearchType.Predictive(
                            predictiveOption = PredictiveOption.WhatsNextCarousel,
                            predictiveChoice = empathyClickEvent?.searchTerm ?: "",
                            componentIndex
                        )
                    }
                    else -> getInternalSearchType(SearchType.fromCficSearchEvent(searchType), empathyClickEvent)
                },
                empathyQuery = if (empathyClickEvent != null && empathyClickEvent.searchTerm.isNotEmpty()) {
                    // isFromRelatedTag is forwarded so that related tag queries carry
                    // previousSearchTerm rather than the clicked term, which keeps them in line
                    // with the term reported above.
                    buildEmpathyData(
                        foundCount,
                        empathyClickEvent,
                        isFromRelatedTag,
                        pageNumber = pageNumber
                    )
                } else {
                    null
                }
            )
        )
    }

    /**
     * Records a maximum order quantity alert for a limited item. The component and page are
     * derived from the type code, and the single product entry is built for the given modality.
     */
    fun sendSubcomLimitAnalytics(
        searchType: Int,
        categoryName: String?,
        product: CartProduct,
        modalityType: ModalityType
    ) {
        telemeter.record(
            DisplayAlertScenario(
                componentName = getComponentName(searchType),
                pageName = getAnalyticsPageName(searchType, categoryName),
                message = DisplayAlertMessage.Message("limited item more information"),
                alertType = AnalyticsObject.AlertType.MaxOrderQuantity(
                    listOf(ProductAnalyticBuilder.buildDisplayAlertProductAnalytic(product, modalityType))
                )
            )
        )
    }

    /**
     * Records an add-to-cart from search or browse results. The basket id, filter, component,
     * search model and reported category are all derived before recording. The empathy click index
     * is always sent as position + 1, while the add-to-cart empathy payload is sent only when the
     * click event has a non-empty search term.
     */
    fun sendAddToCartScenario(
        searchType: SearchType,
        searchTerm: String,
        categoryName: String?,
        updateProduct: EnrichedProduct,
        initialAdd: Boolean,
        activeModality: ModalityType,
        position: Int,
        isBroaderCategorySearch: Boolean,
        productSearchId: String?,
        filterDataResult: FilterDataResult?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromShoppingList: Boolean = false,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ) {
        // The fulfillable basket id is read from preferences on every call and later wrapped
        // together with the active modality into the basket id type.
        val basketId = CartUtils.getBasketId(BasketType.FULFILLABLE, taltelinPreferencesManager)
        // A filter counts only when at least one of choices or options is non-empty and this is
        // not a category search. For example, empty choices with options ["brand"] on a keyword
        // search still report the filter.
        val filterType = if (
            filterDataResult != null &&
            (filterDataResult.filterChoices.isNotEmpty() || filterDataResult.filterOptions.isNotEmpty()) &&
            !isCategorySearch(searchType.toCficEventSearchType())
        ) {
            filterDataResult.addToCartFilter()
        } else {
            AddToCartFilter.IsNotFromFilter
        }
        // Precedence is broader category search first, then shopping list, then the search type's
        // own component.
        val componentName =
            if (isBroaderCategorySearch) {
                AddToCartComponentName.AllDepartmentSearch
            } else if (isFromShoppingList) {
                AddToCartComponentName.ListSearch
            } else {
                searchType.addToCartSearchComponent()
            }
        val addToCartSearchModel = when {
            // BrowseProducts can only come from the search type mapping, because the other
            // branches give other components. Browsing adds are therefore reported as not coming
            // from a search.
            componentName == AddToCartComponentName.BrowseProducts -> AddToCartSearch.IsNotFromSearch
            // Shopping list adds report a List search type holding the typed term, regardless of
            // the enum's own mapping.
            isFromShoppingList -> AddToCartSearch.IsFromSearch(
                productSearchId = productSearchId,
                searchType = AddToCartSearchType.List(
                    typed = searchTerm
                )
            )
            else -> AddToCartSearch.IsFromSearch(
                productSearchId = productSearchId,
                searchType = searchType.addToCartAnalyticSearchType(
                    searchTerm
                )
            )
        }
        // The category is reported only for category searches or browse components; keyword
        // searches send null as the selected category.
        val searchCatalog = if (isCategorySearch(searchType.toCficEventSearchType()) ||
            componentName == AddToCartComponentName.BrowseProducts
        ) {
            categoryName
        } else {
            null
        }
        // Units are fixed at 1, and productModality and activeModality are both the active
        // modality. The page name takes the shopping list flag into account, but a category search
        // still wins in getAnalyticsPageName.
        telemeter.record(
            AddToCartScenario(
                componentName = componentName,
                pageName = getAnalyticsPageName(
                    searchType.toCficEventSearchType(),
                    categoryName,
                    isFromShoppingList
                ),
                addProducts = listOf(
                    updateProduct.addToCartAnalyticProduct(
                        initialAdd = initialAdd,
                        megaEventInfo = ProductMegaEvent.IsNotFromMegaEvent,
                        productModality = activeModality,
                        activeModality = activeModality,
                        numberOfUnits = 1,
                        recipeInfo = ProductRecipe.IsNotRecipe,
                        itemReference = null,
                        selectedCategory = searchCatalog
                    )
                ),
                basketId = activeModality.toFulfillmentBasketIDType(basketId),
                searchModel = addToCartSearchModel,
                filterType = filterType,
                couponModel = updateProduct.addToCartCouponsFromProduct(),
                coupon2CartValue = AddToCartPostOrder.IsNotFromPostOrder,
                empathyClick = position + 1,
                empathyAdd2Cart = if (empathyClickEvent != null && empathyClickEvent.searchTerm.isNotEmpty()) {
                    // The one-based position and the page name match the values sent in the
                    // scenario, and pageNumber defaults to the first page.
                    buildEmpathyDataForAddToCart(
                        position + 1,
                        empathyClickEvent,
                        updateProduct,
                        getAnalyticsPageName(
                            searchType.toCficEventSearchType(),
                            categoryName,
                            isFromShoppingList
                        ),
                        pageNumber
                    )
                } else {
                    null
                },
                webRank = updateProduct.searchEngineRank
            )
        )
    }

    /**
     * Records an add-to-list from search results. Free-form items override both the component and
     * the page with list values, whatever the search type or broader-category flag says.
     */
    fun sendAddToListScenario(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        searchType: SearchType,
        searchTerm: String,
        isBroaderCategorySearch: Boolean,
        categoryName: String?,
        filterDataResult: FilterDataResult?,
        isFreeformItem: Boolean,
        modalityType: ModalityType,
        initialAdd: Boolean,
        isFromShoppingList: Boolean = false
    ) {
        // A broader category search replaces the component that the search type would otherwise
        // give.
        val componentName = if (isBroaderCategorySearch) {
            AddToListComponentName.AllDepartmentSearch
        } else {
            searchType.addToListComponentName
        }
        // Shopping list origin reports a List type with the term and search id; otherwise the enum
        // maps the term and id itself.
        val searchTypeObject = if (isFromShoppingList) {
            AddToListSearchType.List(
                typed = searchTerm,
                searchId = productSearchId
            )
        } else {
            searchType.getAddToListSearchType(
                searchTerm,
                productSearchId
            )
        }
        // This filter check compares the enum directly and does not look at whether the choice or
        // option lists are empty, unlike the add-to-cart path.
        val filterType = if (filterDataResult != null && searchType != SearchType.CATEGORY_SEARCH) {
            filterDataResult.addToListFilter()
        } else {
            AddToListFilter.IsNotFromFilter
        }
        // The search model is IsFromSearch on every path, and the empathy click index is
        // one-based, so position 0 is sent as 1.
        telemeter.record(
            AddToListScenario(
                AddToListEvent.AddToList,
                componentName = if (isFreeformItem) {
                    AddToListComponentName.ListSearch
                } else {
                    componentName
                },
                pageName = if (isFreeformItem) {
                    // Free-form items land on the list page; all others resolve their page from
                    // the search type code and category name.
                    AnalyticsPageName.CartAndList.List
                } else {
                    getAnalyticsPageName(searchType.toCficEventSearchType(), categoryName)
                },
                products = listOf(
                    product.toAnalyticsAddToListProduct(
                        initialAdd = initialAdd,
                        modalityType = modalityType
                    )
                ),
                searchModel = AddToListSearch.IsFromSearch(searchTypeObject),
                filterType = filterType,
                coupon2CartValue = AddToListPostOrder.IsNotFromPostOrder,
                coupon2ListValue = AddToListWeeklyAd.IsNotFromWeeklyAd,
                empathyClick = AnalyticsObject.Index.Value(position + 1),
                webRank = product.searchEngineRank
            )
        )
    }

    /**
     * Records a search run from the shopping list. It uses a fixed ListSearch component at index
     * 0, the list page and the List type, with no original term and no empathy query.
     */
    fun sendShoppingListSearchAnalytics(searchTerm: String, resultsCount: Int) {
        telemeter.record(
            InternalSearchScenario(
                componentName = InternalSearchComponent.ListSearch(0),
                usage = InternalSearchUsage.Search,
                pageName = AnalyticsPageName.CartAndList.List,
                resultCount = resultsCount,
                searchTerm = searchTerm,
                originalSearchTerm = null,
                searchType = InternalSearchType.List
            )
        )
    }

    fun sendUserEngagementAnalytics(
        usageContext: String
    ) {
        // Records navigation within the results with the caller's free-text usage context; item
        // index and previous context are left to the scenario's defaults.
        telemeter.record(
            StartNavigateScenario(
                componentName = ComponentName.InternalSearch,
                usageContext = UsageContext.Custom(usageContext),
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                isApplicationLeaving = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Resolves the page for a search type code, and a category search outranks the shopping list
     * flag. A category code with a null name gives CategoryPages(""), and a keyword code with the
     * flag set gives the list page.
     */
    fun getAnalyticsPageName(
        searchType: Int,
        categoryName: String?,
        isFromShoppingList: Boolean = false
    ): AnalyticsPageName {
        return when {
            isCategorySearch(searchType) -> AnalyticsPageName.Departments.CategoryPages(categoryName.orEmpty())
            isFromShoppingList -> AnalyticsPageName.CartAndList.List
            else -> AnalyticsPageName.Search.ProductSearchResults
        }
    }

    fun getComponentName(searchType: Int): ComponentName {
        // Maps the code to the enum's component. A null lookup and an IllegalArgumentException
        // thrown by the lookup both fall back to InternalSearch.
        return try {
            SearchType.fromCficSearchEvent(searchType)?.scenarioComponentName ?: ComponentName.InternalSearch
        } catch (iae: IllegalArgumentException) {
            ComponentName.InternalSearch
        }
    }

    /**
     * Component for view options. A broader category search wins first, a category search is
     * always InternalSearch, and any other code goes through getComponentName.
     */
    fun getComponentNameForViewOptions(
        searchType: Int,
        isBroaderCategorySearch: Boolean = false
    ) = when {
        isBroaderCategorySearch -> {
            ComponentName.AllDepartmentSearch
        }
        isCategorySearch(searchType) -> {
            ComponentName.InternalSearch
        }
        else -> {
            getComponentName(searchType)
        }
    }

    fun sendSwitchToShipModalShownAnalytics() {
        // Records the switch-to-ship education modal as an announcement alert on the ship-to-home
        // page. Its message text is the same constant that sendSwitchToShipSelectedAnalytics uses
        // as its usage context.
        telemeter.record(
            DisplayAlertScenario(
                componentName = ComponentName.EducationModal,
                pageName = AnalyticsPageName.HomePages.ShipToHome,
                message = DisplayAlertMessage.Message(SWITCH_TO_SHIP_UC),
                alertType = AnalyticsObject.AlertType.Announcement
            )
        )
    }

    fun sendSwitchToShipSelectedAnalytics() {
        // Records the user choosing switch to ship from the education modal, with an explicitly
        // null item index and previous context.
        telemeter.record(
            StartNavigateScenario(
                componentName = ComponentName.EducationModal,
                usageContext = UsageContext.Custom(SWITCH_TO_SHIP_UC),
                pageName = AnalyticsPageName.HomePages.ShipToHome,
                isApplicationLeaving = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = null,
                previousStartNavigateContext = null
            )
        )
    }

    fun sendCouponAnalytics(
        action: ProductCouponAnalyticAction?,
        product: CartProduct,
        position: Int,
        productSearchId: String,
        modalityType: ModalityType,
        searchTerm: String,
        categoryName: String,
        isBroaderCategorySearch: Boolean
    ) {
        // Only COUPON_VIEW_DETAIL and LOAD send anything, and both pass the zero-based position
        // through unchanged. A null action or any other action does nothing.
        when (action) {
            ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> {
                productCouponAnalytics.sendViewCouponAnalytics(
                    product = product,
                    position = position,
                    productSearchId = productSearchId,
                    categoryName = categoryName,
                    searchString = searchTerm,
                    modalityType = modalityType,
                    isBroaderCategorySearch = isBroaderCategorySearch
                )
            }
            ProductCouponAnalyticAction.LOAD -> {
                productCouponAnalytics.sendLoadCouponAnalytics(
                    product = product,
                    position = position,
                    productSearchId = productSearchId,
                    categoryName = categoryName,
                    searchString = searchTerm,
                    modalityType = modalityType,
                    isBroaderCategorySearch = isBroaderCategorySearch
                )
            }
            else -> {}
        }
    }

    /**
     * Builds a ProductAnalytic without recording anything. Basket type comes from the source view,
     * and the product contributes only its monetization details.
     */
    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        sourceView: SourceView,
        filterDataResult: FilterDataResult?,
        categoryName: String?,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        basketId: String?
    ): ProductAnalytic {
        // The selected category is only tracked on category search pages
        val selectedCategory = if (!isCategorySearch(searchType)) "" else categoryName

        // The search type may be null for an unrecognised code and is passed to the builder as it
        // is, along with the raw zero-based position.
        return ProductAnalytic.Builder()
            .withItemPosition(itemPosition)
            .withSearchTerm(searchTerm)
            .withBasketId(basketId)
            .withBasketType(sourceView.getBasketType())
            .withSearchType(
                SearchType.fromCficSearchEvent(searchType)
            )
            .withOrderId(orderId)
            .withMonetizationDetails(product.monetizationDetails)
            .withSelectedCategory(selectedCategory)
            .withProductSearchId(productSearchId)
            .withFilterDataResult(filterDataResult)
            .build()
    }

    fun sendStartNavigateForSortAndFilter() {
        // Records opening filter and sort from the results, with StartNavigate as the previous
        // navigation context.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                componentName = ComponentName.InternalSearch,
                usageContext = UsageContext.FilterAndSort,
                isApplicationLeaving = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = null,
                previousStartNavigateContext = UsageContext.StartNavigate
            )
        )
    }

    fun sendStartNavigationForViewAllCategories(itemIndex: Int) {
        // Records the view-all-departments tap; itemIndex is forwarded as given and is not shifted
        // to one-based.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                componentName = ComponentName.InternalSearch,
                usageContext = UsageContext.Custom("view all departments"),
                isApplicationLeaving = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        )
    }

    /**
     * Records a customer-facing search error on the results page. The response code is the status
     * as text, so the default sends "-1".
     */
    fun sendSearchErrorAnalytics(
        httpUrl: HttpUrl?,
        httpStatusCode: Int = -1,
        errorDescription: String,
        errorCategory: AnalyticsObject.ErrorCategory,
        componentName: ComponentName
    ) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = componentName,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        errorCategory = errorCategory,
                        message = errorDescription,
                        // 400-599 range indicate error codes
                        endpoint = when (httpStatusCode) {
                            in 400..599 -> {
                                // For statuses 400 to 599 the endpoint is the URL path segments
                                // joined with "/", without a leading slash or query; for example
                                // 503 on /v1/search gives "v1/search". A null URL gives an empty
                                // string.
                                httpUrl?.pathSegments()?.joinToString(separator = "/") ?: ""
                            }
                            else -> {
                                // Any status outside that range, including the default -1 and 200,
                                // reports the no-relevant-value text instead of a path.
                                NO_RELEVANT_VALUE
                            }
                        },
                        responseCode = httpStatusCode.toString()
                    )
                )
            )
        )
    }

    fun sendSelectCategoryScenario(
        index: Int,
        categoryName: String,
        isInternalSearch: Boolean
    ) {
        // Records a department pick with a one-based index, so index 0 is sent as 1.
        telemeter.record(
            SelectCategoryScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                componentName = if (isInternalSearch) {
                    ComponentName.InternalSearch
                } else {
                    // The component depends only on isInternalSearch: InternalSearch inside
                    // search, Categories otherwise.
                    ComponentName.Categories
                },
                itemIndex = (index + 1),
                departmentName = categoryName
            )
        )
    }

    fun sendDisplayAlertScenarioForEmpathyError() {
        // Records a search-results alert from predictive search, using the fixed zero-suggestion
        // message constant.
        telemeter.record(
            DisplayAlertScenario(
                componentName = ComponentName.PredictiveSearch,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                message =
                    DisplayAlertMessage.Message(
                        EMPATHY_ERROR_ALERT_MESSAGE
                    ),
                alertType = AnalyticsObject.AlertType.SearchResults
            )
        )
    }

    fun sendMinimumSearchCharacterErrorAnalytics(errorMessage: String) {
        // Records a search constraint error. The caller's message goes into errorType and no field
        // is named.
        telemeter.record(
            UserConstraintErrorScenario(
                componentName = ComponentName.PredictiveSearch,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                errors = listOf(
                    ErrorObject.UserConstraint(
                        errorCategory = AnalyticsObject.ErrorCategory.Search,
                        errorType = errorMessage,
                        field = null
                    )
                )
            )
        )
    }

    fun sendClearPreviousSearchAnalytics() {
        // Records the clearing of all historical search terms from predictive search on the
        // results page.
        telemeter.record(
            RemoveItScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                componentName = RemoveItComponent.PredictiveSearch,
                itemType = ItemType.AllHistoricalSearchTerms
            )
        )
    }

    fun sendSearchTabSelectionAnalytic(usageContext: String) {
        // Records a search tab selection as a navigate event with the caller's text as usage
        // context; item index and previous context are left to defaults.
        telemeter.record(
            StartNavigateScenario(
                componentName = ComponentName.InternalSearch,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                isApplicationLeaving = StartNavigateExitApp.IsNotLeavingApp,
                usageContext = UsageContext.Custom(usageContext)
            )
        )
    }

    // region Private

    private fun buildEmpathyData(
        totalHits: Int,
        empathyClickEvent: EmpathyClickEvent,
        isFromRelatedTag: Boolean = false,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ): EmpathyObjectValueBuilder.Query {
        // The environment is read on every call, so the tagging URL follows whichever environment
        // is current.
        val environment = applicationEnvironmentComponent.currentApplicationEnvironment
        // A missing store number or login guid becomes an empty string, while the session guid is
        // passed as it is; the two positional false values are fixed on every call.
        return EmpathyObjectValueBuilder.Query(
            searchTerm = if (isFromRelatedTag) {
                // For related tags the query term is previousSearchTerm, matching the term that
                // sendDeepSearchAnalytics reports in that case.
                empathyClickEvent.previousSearchTerm
            } else {
                empathyClickEvent.searchTerm
            },
            storeId = lafSelectors.storeNumber().orEmpty(),
            banner = taltelinBanner.bannerKey,
            divisionCode = lafSelectors.divNumber() ?: "",
            customerId = userScopeIds.userLoginGuid.orEmpty(),
            clientId = userScopeIds.userSessionGuid,
            pageNumber = pageNumber,
            empathyTaggingUrl = environment.getEmpathyTaggingUrl(),
            deviceType = LayoutTypeSpecifications.deviceType(context),
            false,
            false,
            numberOfSearchResults = totalHits
        )
    }

    /**
     * Builds the same query fields as buildEmpathyData, but the term comes straight from the
     * caller and the page is always the default page.
     */
    private fun buildEmpathyDataFromSearchTerm(totalHits: Int, searchTerm: String): EmpathyObjectValueBuilder.Query {
        val environment = applicationEnvironmentComponent.currentApplicationEnvironment
        return EmpathyObjectValueBuilder.Query(
            searchTerm = searchTerm,
            storeId = lafSelectors.storeNumber().orEmpty(),
            banner = taltelinBanner.bannerKey,
            divisionCode = lafSelectors.divNumber() ?: "",
            customerId = userScopeIds.userLoginGuid.orEmpty(),
            clientId = userScopeIds.userSessionGuid,
            pageNumber = EMPATHY_DEFAULT_PAGE,
            empathyTaggingUrl = environment.getEmpathyTaggingUrl(),
            deviceType = LayoutTypeSpecifications.deviceType(context),
            false,
            false,
            numberOfSearchResults = totalHits
        )
    }

    private fun buildEmpathyDataForAddToCart(
        position: Int,
        empathyClickEvent: EmpathyClickEvent,
        updateProduct: EnrichedProduct,
        analyticsPageName: AnalyticsPageName,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ): EmpathyObjectValueBuilder.Add2Cart {
        val environment = applicationEnvironmentComponent.currentApplicationEnvironment
        // Builds the add-to-cart payload. The page name is sent as its string value, a missing
        // title or upc becomes an empty string, and the index arrives already one-based from the
        // caller.
        return EmpathyObjectValueBuilder.Add2Cart(
            searchTerm = empathyClickEvent.searchTerm,
            storeId = lafSelectors.storeNumber().orEmpty(),
            banner = taltelinBanner.bannerKey,
            divisionCode = lafSelectors.divNumber() ?: "",
            customerId = userScopeIds.userLoginGuid.orEmpty(),
            clientId = userScopeIds.userSessionGuid,
            pageNumber = pageNumber,
            empathyTaggingUrl = environment.getEmpathyTaggingUrl(),
            deviceType = LayoutTypeSpecifications.deviceType(context),
            false,
            false,
            pageName = analyticsPageName.value,
            itemName = updateProduct.title.orEmpty(),
            itemId = updateProduct.upc.orEmpty(),
            index = position
        )
    }

    private fun buildEmpathyDataForViewProduct(
        position: Int,
        empathyClickEvent: EmpathyClickEvent,
        updateProduct: EnrichedProduct,
        analyticsPageName: AnalyticsPageName,
        pageNumber: String = EMPATHY_DEFAULT_PAGE
    ): EmpathyObjectValueBuilder.Click {
        val environment = applicationEnvironmentComponent.currentApplicationEnvironment
        // Builds the click payload with the same fields as the add-to-cart payload, from the
        // clicked term and the one-based position supplied by sendViewProductAnalytics.
        return EmpathyObjectValueBuilder.Click(
            searchTerm = empathyClickEvent.searchTerm,
            storeId = lafSelectors.storeNumber().orEmpty(),
            banner = taltelinBanner.bannerKey,
            divisionCode = lafSelectors.divNumber() ?: "",
            customerId = userScopeIds.userLoginGuid.orEmpty(),
            clientId = userScopeIds.userSessionGuid,
            pageNumber = pageNumber,
            empathyTaggingUrl = environment.getEmpathyTaggingUrl(),
            deviceType = LayoutTypeSpecifications.deviceType(context),
            false,
            false,
            pageName = analyticsPageName.value,
            itemName = updateProduct.title.orEmpty(),
            itemId = updateProduct.upc.orEmpty(),
            index = position
        )
    }

    private fun getInternalSearchType(
        searchType: SearchType,
        empathyClickEvent: EmpathyClickEvent?
    ): InternalSearchType {
        // A predictive pick, meaning an option and an item index are both present, is reported as
        // PREDICTIVE_SEARCH whatever type was passed, with the clicked term as the choice.
        return if (empathyClickEvent?.predictiveOption != null && empathyClickEvent.itemIndex != null) {
            SearchType.PREDICTIVE_SEARCH.toInternalSearchAnalyticsObject(
                predictiveOption = empathyClickEvent.predictiveOption,
                predictiveChoice = empathyClickEvent.searchTerm,
                itemIndex = empathyClickEvent.itemIndex ?: 0
            )
        } else {
            // Without a predictive pick, the passed search type maps itself to its internal search
            // object.
            searchType.toInternalSearchAnalyticsObject()
        }
    }

    private fun isCategorySearch(searchType: Int): Boolean {
        // Compares the int code with CATEGORY_SEARCH's event code; a code that no SearchType knows
        // simply counts as not a category search.
        return searchType == SearchType.CATEGORY_SEARCH.toCficEventSearchType()
    }

    // endregion

    companion object {
        /**
         * Shared default page number used by every pageNumber parameter here, and the fixed page
         * in buildEmpathyDataFromSearchTerm.
         */
        const val EMPATHY_DEFAULT_PAGE = "1"
        /**
         * Message sent by sendDisplayAlertScenarioForEmpathyError.
         */
        private const val EMPATHY_ERROR_ALERT_MESSAGE = "zero search term suggestions"
        private const val DEFAULT_SEARCH_ITEMS_PER_PAGE = 50
        private const val MODALITY = "modality"
        /**
         * Shared by the switch-to-ship alert message and the switch-to-ship navigate usage
         * context.
         */
        private const val SWITCH_TO_SHIP_UC = "switch to ship"
        /**
         * Endpoint text sent by sendSearchErrorAnalytics for statuses outside 400 to 599.
         */
        private const val NO_RELEVANT_VALUE = "no relevant value"
    }
}
