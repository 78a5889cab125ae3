package com.taltelin.mobile.checkout.ui.itemresolution

import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.getFalloutPageName
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Checkout
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AlertType.MaxOrderQuantity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder.FindNewItemProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FindNewItemScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.checkout.domain.ReferenceItem
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

import javax.inject.Inject

/**
 * This class holds the logic for firing analytic events for the replacement item
 * search and suggested replacements screen.
 * This class uses the analyticsscenarios to send analytics to listeners.
 *
 * @property analyticsManager get access to the different analytic planes
 */
class ItemResolutionAnalyticsManager @Inject constructor(private val analyticsManager: AnalyticsManager) {

    /**
     * Fires off the find new item event.
     *
     * @param modalityType the current modality
     * @param referenceItem used to get the upc from the incorrect item
     * @param replacementItems retrieved from the services
     * @param basketId id of current basket
     */
    fun fireFindNewItemEvent(
        modalityType: ModalityType,
        referenceItem: ReferenceItem,
        replacementItems: List<EnrichedProduct>,
        basketId: String
    ) {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            FindNewItemScenario(
                pageName = modalityType.getFalloutPageName(),
                position = referenceItem.position,
                products = buildFindNewItemsList(modalityType, referenceItem.cartItem.upc, replacementItems),
                resultCount = replacementItems.size,
                basketId = basketId
            )
        }
    }

    /** Sends page loaded analytics */
    fun firePageLoadedEvent() {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            InitAppScenario(
                pageName = getPageName(true)
            )
        }
    }

    /**
     * Sends on search from the given parameters.
     * @param searchId the entered search id
     * @param referenceItem used to build a ReplacementItemSearch instance
     * @param numberOfResults results found
     * @param searchTerm user entered search term
     */
    fun fireSearchEvent(
        searchId: String,
        referenceItem: ReferenceItem,
        numberOfResults: Int,
        searchTerm: String
    ) {
        // The scenario is built inside the lambda so any failure while building it is logged
        // rather than thrown, like the other sends here.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            InternalSearchScenario(
                componentName = InternalSearchComponent.ReplacementItemSearch(
                    productSearchID = searchId,
                    origin = 0,
                    targetUPC = referenceItem.cartItem.upc
                ),
                usage = InternalSearchUsage.Search,
                pageName = getPageName(false),
                resultCount = numberOfResults,
                searchTerm = searchTerm,
                originalSearchTerm = null,
                searchType = InternalSearchType.Natural
            )
        }
    }

    /**
     * Sends out an add to cart scenario.
     *
     * @param [product] product that is being added.
     * @param [isSuggestions] if product is coming from suggestion or search.
     * @param [basketId] basketId for the analytics builder
     * @param [searchId] productSearchId for the analytics builder
     * @param [searchTerm] search term from user
     * @param [initialAdd] boolean to determine if the item is being added or quantity changed.
     * @param [modalityType] user's modality type
     * @param referenceItem used to get the upc from the incorrect item
     * @param position which of the incorrect items is being added
     */
    fun fireAddToCartEvent(product: CartProduct, isSuggestions: Boolean, basketId: String,
        searchId: String?, searchTerm: String = "", initialAdd: Boolean, modalityType: ModalityType,
        referenceItem: ReferenceItem, position: Int) {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            AddToCartScenario(
                componentName = getAddToCartComponentName(isSuggestions),
                analyticsPageName = getPageName(isSuggestions),
                productList = listOf(
                    product.addToCartAnalyticProduct(initialAdd, ProductMegaEvent.IsNotFromMegaEvent,
                        modalityType,
                        modalityType,
                        product.getCartQuantity(modalityType),
                        ProductRecipe.IsNotRecipe,
                        referenceItem.cartItem.upc)
                ),
                basketIDType = modalityType.toFulfillmentBasketIDType(basketId),
                fromSearch = getAddToCartSearch(searchId, searchTerm),
                fromFilter = AddToCartFilter.IsNotFromFilter,
                fromPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
                position = position
            )
        }
    }

    /**
     * Fire off display alert for limited item more information for subcom scenario
     *
     * @param [isSuggestions] if product is coming from suggestion or search
     * @param [product] product that is being added.
     * @param [modalityType] user's modality type
     */
    fun sendSubcomLimitAnalytics(isSuggestions: Boolean, product: CartProduct, modalityType: ModalityType) {
        // Built before sending so the alert carries this product's details for the given modality.
        val displayAlertProduct = ProductAnalyticBuilder.buildDisplayAlertProductAnalytic(product, modalityType)

        sendScenarioAnalyticsOrLogError(analyticsManager) {
            DisplayAlertScenario(
                componentName = getComponentName(isSuggestions),
                pageName = getPageName(isSuggestions),
                message = DisplayAlertMessage
                    .Message("limited item more information"),
                alertType = MaxOrderQuantity(listOf(displayAlertProduct))
            )
        }
    }

    /**
     * Fire off display alert for item limit reached
     */
    fun sendMaxQuantityReachedAnalytics(isSuggestions: Boolean) {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            DisplayAlertScenario(
                componentName = getComponentName(isSuggestions),
                pageName = getPageName(isSuggestions),
                message = DisplayAlertMessage
                    .Message("item limit reached"),
                alertType = MaxOrderQuantity()
            )
        }
    }

    /**
     * A null search id means the item came from suggestions, so the event is marked as not from
     * search and the search term is dropped.
     */
    private fun getAddToCartSearch(
        productSearchId: String?,
        searchTerm: String
    ): AddToCartSearch {
        // An empty search term with a non-null id still reports a search, carrying the empty term.
        return if (productSearchId != null) {
            AddToCartSearch.IsFromSearch(
                productSearchId = productSearchId,
                searchType = AddToCartSearchType.Natural(searchTerm)
            )
        } else {
            AddToCartSearch.IsNotFromSearch
        }
    }

    /**
     * Gets the component name for add to cart
     *
     * @param isSuggestions determines if the user added the item from search or suggestions
     */
    private fun getAddToCartComponentName(isSuggestions: Boolean): AddToCartComponentName {
        return if (isSuggestions) {
            AddToCartComponentName.ReplacementItemSuggestions
        } else {
            AddToCartComponentName.ReplacementItemSearch
        }
    }

    /**
     * Builds the analytics list for the find new items.
     * @param modalityType the current modality
     * @param referenceUpc is the original item that needs a new search. used to find the parentId
     * @param replacementItems is our list of possible new items presented to the user
     */
    private fun buildFindNewItemsList(
        modalityType: ModalityType,
        referenceUpc: String,
        replacementItems: List<EnrichedProduct>
    ): MutableList<FindNewItemProduct> {
        // Empty input gives an empty list, and the event still fires with a count of zero.
        val list = mutableListOf<FindNewItemProduct>()

        // create a product from each replacement item
        for (product in replacementItems) {
            // Every entry shares the reference upc as its parent, so all results are grouped under
            // the item being replaced.
            val findNewItemAnalyticProduct = FindNewItemProduct(
                categoryIDs = product.toAnalyticsCategoryIds(),
                categoryNames = product.categoryNames,
                deliveryAvailable = product.isDeliveryAvailable(),
                parentId = referenceUpc,
                productTitle = product.title,
                pickupAvailable = product.isPickupAvailable(),
                currentFulfillment = modalityType.toAnalyticsModality(),
                priceValue = product.getPromoUnitPriceOrRegularUnitPrice(modalityType).toDouble(),
                shippingAvailable = product.isShipAvailable(),
                upc = product.upc
            )

            list.add(findNewItemAnalyticProduct)
        }

        return list
    }

    /**
     * Get the appropriate page name for analytics
     * @param isSuggested is the analytics loop suggestions or search
     */
    private fun getPageName(isSuggested: Boolean): AnalyticsPageName {
        // True reports the suggestions page and false the search page; add-to-cart and alerts pass
        // their own flag so both screens share this mapping.
        return if (isSuggested) {
            Checkout.ReplacementItemSuggestions
        } else {
            Checkout.ReplacementItemSearch
        }
    }

    /**
     * Gets the component name for subcom analytics
     *
     * @param isSuggestions determines if the user is on search or suggestions
     */
    private fun getComponentName(isSuggestions: Boolean): ComponentName {
        // These names differ from the add-to-cart ones, with "Items" plural for suggestions, so
        // the two mappings are kept apart.
        return if (isSuggestions) {
            ComponentName.ReplacementItemsSuggestions
        } else {
            ComponentName.ReplacementItemSearch
        }
    }
}
