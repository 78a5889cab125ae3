/*
 * Turns products, cart items, search context and view scenarios into typed analytics values and
 * scenario objects. These cover product views, coupon loads, scans, alerts, special instructions,
 * and add-to-cart or add-to-list actions. Public builders assemble each event from fixed page and
 * component values plus fields read from the product, handing eligibility, pricing and
 * monetization to ProductAnalyticUtil and to extension transforms. Private helpers map search,
 * recipe and order data into their from or not-from variants. The object keeps no fields, so calls
 * share no state and need no order; the one outside read is the content provider query for
 * favorite items. Functions marked @JvmStatic are static from Java, while the others are reached
 * through INSTANCE.
 */
package com.taltelin.mobile.analytics.events.util

import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.domain.list.RecipeInfo
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.util.ProductAnalyticUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Products.ItemDetails
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Search.RegularsSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Search.Scanner
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.LoadCouponProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddSpecialInstructionsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddSpecialInstructionsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario as ViewProductScenarioAnalytic
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalyticBuilder

/**
 * This class is responsible for providing utility methods and common
 * objects related to product analytics for the rest of the app.
 *
 * This class can be used from both kotlin and java.
 */
object ProductAnalyticBuilder {

    /**
     * Does a lookup in the content provider to see if the given product is one of the usuals
     *
     * @param upc product UPC
     */
    @JvmStatic
    fun isFavoriteProduct(upc: String?, taltelinContext: TaltelinContext): Boolean {

        // A null or empty UPC returns false at once, without querying the content provider, so the
        // selection argument passed below is never null.
        if (upc.isNullOrEmpty()) {
            return false
        }

        // Queries the item content URI for rows whose itemUPC equals the UPC and whose lowercased
        // itemSource equals "usuals", so the source match ignores case but the UPC match does not;
        // only the two listed columns are projected and no sort order is requested.
        taltelinContext.applicationContext.contentResolver.query(
            Item.buildUriForItems(),
            arrayOf("itemUPC", "itemSource"),
            "itemUPC=? AND lower(itemSource)=?",
            arrayOf(upc, "usuals"),
            null
        )?.apply {
            // The return inside apply leaves isFavoriteProduct itself, because apply is inline;
            // the cursor is closed on both branches before returning, and the presence of any
            // first row decides the result.
            return if (moveToFirst()) {
                close()
                true
            } else {
                close()
                false
            }
        }

        // Reached only when query returns null instead of a cursor.
        return false
    }

    /**
     * Builds analytic values for the loadCouponProduct scenario.
     *
     * @param product products that are displayed
     * @param currentModality current modality
     *
     */
    @JvmStatic
    fun getLoadCouponProductAnalyticData(
        product: EnrichedProduct,
        currentModality: ModalityType
    ): ProductValueBuilder.LoadCouponProduct {
        // Every field comes straight from the product or ProductAnalyticUtil; mega event and
        // recipe are fixed to their not-from values, and only the promo flag depends on the
        // modality.
        return ProductValueBuilder.LoadCouponProduct(
            category = product.categoryIds,
            categoryName = product.categoryNames,
            deliveryEligible = ProductAnalyticUtil.isProductEligibleForDelivery(product),
            fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            itemDescription = product.title,
            pickupEligible = ProductAnalyticUtil.isProductEligibleForPickup(product),
            shipEligible = ProductAnalyticUtil.isProductEligibleForShip(product),
            itemUpc = product.upc,
            promoAvail = product.isPromoPriceAvailable(currentModality),
            prodMonetizationDetails = ProductAnalyticUtil.isMonetized(product),
            fromRecipe = LoadCouponProductRecipe.IsNotRecipe)
    }

    /**
     * Builds analytic values for the viewCouponProduct scenario.
     *
     * @param product products that are displayed
     * @param currentModality current modality
     *
     */
    @JvmStatic
    fun getViewCouponProductAnalyticData(
        product: EnrichedProduct,
        currentModality: ModalityType
    ): ProductValueBuilder.ViewCouponProduct {
        // Same field mapping as getLoadCouponProductAnalyticData, except the recipe field takes
        // ProductRecipe.IsNotRecipe instead of LoadCouponProductRecipe.IsNotRecipe, matching the
        // ViewCouponProduct parameter type.
        return ProductValueBuilder.ViewCouponProduct(
            category = product.categoryIds,
            categoryName = product.categoryNames,
            deliveryEligible = ProductAnalyticUtil.isProductEligibleForDelivery(product),
            fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            itemDescription = product.title,
            pickupEligible = ProductAnalyticUtil.isProductEligibleForPickup(product),
            shipEligible = ProductAnalyticUtil.isProductEligibleForShip(product),
            itemUpc = product.upc,
            promoAvail = product.isPromoPriceAvailable(currentModality),
            prodMonetizationDetails = ProductAnalyticUtil.isMonetized(product),
            fromRecipe = ProductRecipe.IsNotRecipe)
    }

    /**
     * Builds the search part of the add to list analytics from the given [searchInfo].
     */
    @JvmStatic
    fun buildProductSearchAnalyticInfoForProductDetail(
        searchInfo: SearchInfo?
    ): AddToListSearch {

        // A missing search context always means the item is reported as not added from search.
        if (searchInfo == null) {
            return AddToListSearch.IsNotFromSearch
        }

        // A search term that is null, empty or whitespace only, such as "  ", fails this check and
        // falls through to the product search id check.
        if (!searchInfo.searchTerm.isNullOrBlank() && searchInfo.searchTerm.isNotEmpty()) {
            return AddToListSearch.IsFromSearch(searchType = getAddToListSearchType(searchInfo))
        }

        // With no usable term, a non-blank product search id alone still marks the event as from
        // search, with the same search type mapping; when both are blank the event is reported as
        // not from search.
        if (!searchInfo.productSearchId.isNullOrBlank() && searchInfo.productSearchId.isNotEmpty()) {
            return AddToListSearch.IsFromSearch(
                searchType = getAddToListSearchType(searchInfo)
            )
        }

        return AddToListSearch.IsNotFromSearch
    }

    /**
     * Maps the screen search type to the analytics search type, passing the term and id along,
     * while scan searches carry neither. The when is an expression with no else branch, so any new
     * SearchType value needs a mapping here before the code compiles.
     */
    private fun getAddToListSearchType(searchInfo: SearchInfo): AddToListSearchType =
        when (searchInfo.searchType) {
            // Filter, deep and category searches all report as natural searches.
            SearchType.FILTER_SEARCH, SearchType.DEEP_SEARCH, SearchType.CATEGORY_SEARCH ->
                AddToListSearchType.Natural(searchInfo.searchTerm, searchInfo.productSearchId)
            SearchType.PREVIOUS_SEARCH ->
                AddToListSearchType.Historical(searchInfo.searchTerm, searchInfo.productSearchId)
            SearchType.ESPOT_SEARCH ->
                AddToListSearchType.MktgAttribute(searchInfo.searchTerm, searchInfo.productSearchId)
            SearchType.PREDICTIVE_SEARCH ->
                AddToListSearchType.Predictive(searchInfo.searchTerm, searchInfo.productSearchId)
            SearchType.SCAN_SEARCH -> AddToListSearchType.Scan
            // Coupon searches report as natural too, the same as the filter, deep and category
            // group above.
            SearchType.COUPON_SEARCH ->
                AddToListSearchType.Natural(searchInfo.searchTerm, searchInfo.productSearchId)
        }

    /**
     * Builds the filter part of the add to list analytics.
     *
     * @param searchInfo The search object with the associated analytic id and associated filter data.
     */
    @JvmStatic
    fun buildProductAnalyticInfoForFilterOptionsAndFilterChoices(
        searchInfo: SearchInfo?
    ): AddToListFilter {

        // Filter data is reported only when both the search info and its filter result exist;
        // otherwise the event is marked as not from a filter.
        if (searchInfo != null && searchInfo.filterDataResult != null) {
            // Each field is a one-element list holding a single string taken from the filter
            // result: the choices string goes to the option id field and the options string to the
            // option name field.
            return AddToListFilter.IsFromFilter(
                filterOptionId = listOf(searchInfo.filterDataResult.filterChoicesAsString),
                filterOptionName = listOf(searchInfo.filterDataResult.filterOptionsAsString)
            )
        }

        return AddToListFilter.IsNotFromFilter
    }

    /**
     * Builds ProductView analytic values for the given product
     *
     * @param cartItem product that is displayed
     *
     */
    fun buildProductValueBuilder(
       cartItem: EnrichedProduct,
       productScenario: ProductViewScenario
    ): List<ProductValueBuilder.ViewProductProduct> {
        // Always returns a one-element list. Category ids are converted to strings, and
        // circularPageNumber takes the associated coupon count, or -1 when the product has no
        // coupon details. unitPrice and promoAvail are fixed to false, and monetization is read
        // from the view scenario rather than from the product.
        return listOf(ProductValueBuilder.ViewProductProduct
                            (
                                category = cartItem.categoryIds.map { it.toString() },
                                categoryName = cartItem.categoryNames,
                                itemDescription = cartItem.displayTitle,
                                productWeeklyAd =
                                ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
                                    circularPageNumber = cartItem.couponDetails?.associatedCouponCount
                                            ?: -1,
                                    deliveryEligible = ProductAnalyticUtil.isProductEligibleForDelivery(cartItem),
                                    unitPrice = false,
                                    fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                                    pickupEligible = ProductAnalyticUtil.isProductEligibleForPickup(cartItem),
                                    shipEligible = ProductAnalyticUtil.isProductEligibleForShip(cartItem),
                                    itemUpc = cartItem.upc,
                                    promoAvail = false,
                                    prodMonetizationDetails = ProductAnalyticUtil.isMonetizedFromProductViewScenario(productScenario = productScenario)
                                ),
                            fromRecipe = ProductRecipe.IsNotRecipe,
                            marketplaceItem = isMarketPlaceItem(product = cartItem)))
    }

    /**
     * Checks if the product is marketplace item or not
     * @param product - product that is displayed in product detail page
     */
    @JvmStatic
    fun isMarketPlaceItem(product: EnrichedProduct): AnalyticsObject.MarketplaceItem {
        // A non-null sellerInfo marks a marketplace item and supplies the seller name; the !!
        // relies on sellerInfo still being non-null when it is read a second time.
        return when (product.sellerInfo != null) {
            true -> AnalyticsObject.MarketplaceItem.IsMarketplaceItem(sellerName = product.sellerInfo!!.name)
            else -> AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
        }
    }

    /**
     *Builds the Product View Analytic for the given [cartItem]
     *
     * @return a ready to publish [ViewProductScenarioAnalytic] instance
     */
    @JvmStatic
    fun buildProductViewAnalyticsInfoForComplements(
        productScenario: ProductViewScenario,
        cartItem: EnrichedProduct
    ): ViewProductScenarioAnalytic {
        // Page and component are both derived from the same scenario, and the item list always
        // holds the single product built by buildProductValueBuilder.
        return ViewProductScenarioAnalytic(
            pageName = getPageName(productScenario = productScenario),
            componentName = getComponentName(productScenario = productScenario),
            itemType = buildProductValueBuilder(cartItem = cartItem, productScenario = productScenario)
        )
    }

    // The reported component position is one-based.
    fun getComponentName(productScenario: ProductViewScenario): ViewProductComponent {
        val component = productScenario.component
        val position = productScenario.position
        // The component is compared with the string form of each component built at the scenario's
        // position, and a match returns that component at position plus one. For example, position
        // 2 matching SimilarItemCarousel(2).toString() yields SimilarItemCarousel(3). ListDetails
        // has no position, and any unmatched value falls back to RecommendedItemCarousel at
        // position plus one.
        return when (component) {
            ViewProductComponent.RecommendedItemCarousel(position).toString() ->
                ViewProductComponent.RecommendedItemCarousel(position + 1)
            ViewProductComponent.StartMyList(position).toString() ->
                ViewProductComponent.StartMyList(position + 1)
            ViewProductComponent.ListDetails.toString() -> ViewProductComponent.ListDetails
            ViewProductComponent.ListSearch(position).toString() ->
                ViewProductComponent.ListSearch(position + 1)
            ViewProductComponent.SimilarItemCarousel(position).toString() ->
                ViewProductComponent.SimilarItemCarousel(position + 1)
            else -> ViewProductComponent.RecommendedItemCarousel(position + 1)
        }
    }

    fun getPageName(productScenario: ProductViewScenario): AnalyticsPageName {
        // Matches the scenario's page name string against the pageName of four known pages; any
        // other value is reported as ItemDetails.
        return when (productScenario.analyticPageName) {
            ItemDetails.pageName -> ItemDetails
            RegularsSearch.pageName -> RegularsSearch
            Scanner.pageName -> Scanner
            AnalyticsPageName.CartAndList.List.pageName -> AnalyticsPageName.CartAndList.List
            else -> ItemDetails
        }
    }

    /**
     * Builds the analytic event for when special instructions are added.
     *
     * @param product Product being adding to the cart
     * @param quantity Quantity being added
     *
     * @return [AddSpecialInstructionsScenario] instance that can be published
     */
    @JvmStatic
    fun buildAddSpecialInstructionsScenarioAnalyticsEvent(
        product: EnrichedProduct,
        quantity: Int,
        currentModality: ModalityType
    ): AddSpecialInstructionsScenario {
        // Component and page are fixed to product details, so this event always reports as raised
        // from the item details page.
        return AddSpecialInstructionsScenario(
            component = AddSpecialInstructionsComponent.ProductDetails,
            pageName = ItemDetails,
            itemType = buildProductValueBuilderForSpecialInstructions(
                cartItem = product,
                quantity = quantity,
                currentModality = currentModality
            )
        )
    }

    private fun buildProductValueBuilderForSpecialInstructions(
        cartItem: EnrichedProduct,
        quantity: Int,
        currentModality: ModalityType
    ): ProductValueBuilder.AddSpecialInstructionsProduct {
        // Eligibility is checked per modality with isAvailableForModality, not with the
        // isProductEligibleFor helpers used by the coupon builders. The current modality picks
        // both the reported modality and the sale price, and that sale price is sent in the
        // regularPrice field.
        return ProductValueBuilder.AddSpecialInstructionsProduct(
            category = cartItem.categoryIds.map { it.toString() },
            categoryName = cartItem.categoryNames,
            deliveryEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.DELIVERY),
            itemDescription = cartItem.displayTitle,
            itemQty = quantity,
            pickupEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.PICKUP),
            modality = ProductAnalyticUtil.getCurrentModality(currentModality),
            regularPrice = ProductAnalyticUtil.getSalePrice(cartItem, currentModality),
            shipEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.SHIP),
            itemUpc = cartItem.upc
        )
    }

    fun buildDisplayAlertProductAnalytic(product: CartProduct, modalityType: ModalityType): ProductValueBuilder.DisplayAlertProduct {
        return ProductValueBuilder.DisplayAlertProduct(
            category = product.categoryIds,
            categoryName = product.categoryNames,
            deliveryEligible = ProductAnalyticUtil.isAvailableForModality(product, ModalityType.DELIVERY),
            itemDescription = product.title,
            itemQty = product.getCartQuantity(modalityType),
            pickupEligible = ProductAnalyticUtil.isAvailableForModality(product, ModalityType.PICKUP),
            modality = ProductAnalyticUtil.getCurrentModality(modalityType),
            regularPrice = product.getPromoPriceOrRegularPrice(modalityType).toDouble(),
            shipEligible = ProductAnalyticUtil.isAvailableForModality(product, ModalityType.SHIP),
            itemUpc = product.upc)
    }

    /**
     * Unlike the CartProduct overload, no modality is passed in. The item's own fulfillment,
     * converted by itemFulfillmentToModalityType, picks the reported modality and the price, and
     * the quantity is the item's cartQuantity.
     */
    fun buildDisplayAlertProductAnalyticForCartItem(cartItem: CartItem): ProductValueBuilder.DisplayAlertProduct {
        return ProductValueBuilder.DisplayAlertProduct(
            category = cartItem.categoryIds,
            categoryName = cartItem.categoryNames,
            deliveryEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.DELIVERY),
            itemDescription = cartItem.title,
            itemQty = cartItem.cartQuantity,
            pickupEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.PICKUP),
            modality = ProductAnalyticUtil.getCurrentModality(cartItem.itemFulfillmentToModalityType()),
            regularPrice = cartItem.getPromoPriceOrRegularPrice(cartItem.itemFulfillmentToModalityType()).toDouble(),
            shipEligible = ProductAnalyticUtil.isAvailableForModality(cartItem, ModalityType.SHIP),
            itemUpc = cartItem.upc)
    }

    /**
     * Builds a [ScanItemScenario] instance
     *
     * @param products list of products scanned
     *
     * @return [ScanItemScenario] -  instance that can be published
     */
    @JvmStatic
    fun buildScanItemScenario(products: List<ProductValueBuilder.ScanItemProduct>): ScanItemScenario =
        ScanItemScenario(
            pageName = Scanner,
            component = ScanItemComponent.ScanCode,
            itemType = AnalyticsObject.ItemType.Product(products = products)
        )

    /**
     * Builds a [ProductValueBuilder.ScanItemProduct] instance
     *
     * This products can be wrapped under the [ScanItemScenario] to be Tracked as a ScanCode Event
     *
     * @param scannedProduct The Scanned [EnrichedProduct]
     * @param modalityType The Modality where this scan happens
     *
     * @return [ProductValueBuilder.ScanItemProduct] instance
     */
    @JvmStatic
    fun buildScanItemProduct(
        scannedProduct: EnrichedProduct,
        modalityType: ModalityType
    ) = with(scannedProduct) {
        // Inside with, unqualified names such as title, upc and the eligibility calls resolve
        // against scannedProduct. circularPageNumber takes couponsCount, or 0 when there are no
        // coupon details, unlike the -1 default in buildProductValueBuilder; unitPrice is fixed to
        // false and only promoAvail depends on the modality.
        ProductValueBuilder.ScanItemProduct(
            circularPageNumber = couponDetails?.couponsCount ?: 0,
            category = toAnalyticsCategoryIds(),
            categoryName = categoryNames,
            deliveryEligible = deliveryEligibility(),
            unitPrice = false,
            fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            itemDescription = title,
            pickupEligible = pickupEligibility(),
            shipEligible = shipEligibility(),
            itemUpc = upc,
            promoAvail = isPromoPriceAvailable(modalityType),
            prodMonetizationDetails = analyticsMonetizationDetails()
        )
    }

    /**
     * Builds the add-to-cart event for the product details page with exactly one item.
     * modalityType sets the item's product modality and the basket id type, while activeModality
     * goes to the item builder separately. The unit count is the item's current cartQuantity, a
     * given recipe is reported with its id and name, and filter and post-order are always reported
     * as not-from.
     */
    @JvmStatic
    fun buildAddToCartAnalytic(
        product: CartItem,
        initialAdd: Boolean,
        activeModality: ModalityType,
        modalityType: ModalityType,
        basketID: String,
        searchInfo: SearchInfo?,
        recipeInfo: RecipeInfo?
    ): AddToCartScenario {
        return AddToCartScenario(
            component = AddToCartComponentName.ProductDetails,
            pageName = ItemDetails,
            itemType = listOf(
                product.addToCartAnalyticProduct(
                    initialAdd = initialAdd,
                    megaEventInfo = ProductMegaEvent.IsNotFromMegaEvent,
                    productModality = modalityType,
                    activeModality = activeModality,
                    numberOfUnits = product.cartQuantity,
                    recipeInfo = recipeInfo?.toAnalyticsRecipe() ?: ProductRecipe.IsNotRecipe
                )
            ),
            fulfillmentBasketId = modalityType.toFulfillmentBasketIDType(basketID),
            searchInfo = buildSearchAnalytics(searchInfo),
            filter = AddToCartFilter.IsNotFromFilter,
            postOrder = AddToCartPostOrder.IsNotFromPostOrder,
            coupons = product.addToCartCouponsFromProduct()
        )
    }

    /**
     * A null searchInfo is reported as not from search; otherwise the search part comes from the
     * addToCartAnalyticsSearchInfo transform.
     */
    private fun buildSearchAnalytics(searchInfo: SearchInfo?): AddToCartSearch {
        return searchInfo?.addToCartAnalyticsSearchInfo() ?: AddToCartSearch.IsNotFromSearch
    }

    /**
     * Copies the recipe's id and name into the analytics recipe value.
     */
    private fun RecipeInfo.toAnalyticsRecipe() = ProductRecipe.IsRecipe(
        recipeId = this.recipeID,
        recipeTitle = this.recipeName
    )

    /**
     * Builds the add-to-list event for the product details page. products must not be empty,
     * because coupons are read from products.first(), which throws NoSuchElementException on an
     * empty list; coupons of any further products are not reported. The item list is built with
     * null search info, so search and filter context appear only in the event-level searchInfo and
     * filter fields. The index is always 1, and the last positional argument is null.
     */
    @JvmStatic
    fun buildAddToListAnalyticsForProductDetails(
        isInitialAdd: Boolean,
        products: List<EnrichedProduct>,
        modalityType: ModalityType,
        searchInfo: SearchInfo?,
        orderId: String?
    ): AddToListScenario {

        return AddToListScenario(
            addToListEvent = AddToListEvent.AddToList,
            component = AddToListComponentName.ProductDetails,
            pageName = ItemDetails,
            itemType = ShoppingListAnalyticBuilder.buildProductAnalyticInfoForAddToList(
                screenAction = isInitialAdd,
                productIds = products,
                modalityTypeInput = modalityType,
                searchInfo = null,
                fromRecipe = ProductRecipe.IsNotRecipe
            ),
            searchInfo = buildProductSearchAnalyticInfoForProductDetail(searchInfo = searchInfo),
            filter = buildProductAnalyticInfoForFilterOptionsAndFilterChoices(searchInfo = searchInfo),
            postOrder = getOrderId(orderId = orderId),
            weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
            coupons = products.first().getAnalyticsAddToListCoupons(),
            index = AnalyticsObject.Index.Value(1),
            null
        )
    }

    /**
     * A non-null order id, even an empty one, marks the item as added after an order; null marks
     * it as not from a post-order.
     */
    private fun getOrderId(orderId: String?) =
        if (orderId != null) {
            AddToListPostOrder.IsFromProstOrder(
                orderId = orderId
            )
        } else {
            AddToListPostOrder.IsNotFromPostOrder
        }
}
