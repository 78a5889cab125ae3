/*
 * Turns order-ahead user actions and error conditions into usage-analytics scenario objects and
 * passes each one to the injected Telemeter through record. Public methods choose the page name,
 * component and error category for their screen. They then either record a scenario directly or
 * hand off to a private helper that builds a shared shape, such as the checkout input error,
 * max-quantity error, customer-facing service error or add-to-cart event. Cart, add-to-cart and
 * product models are turned into analytics products by converter functions. For cart and
 * add-to-cart events, the active modality is read from UserModalityManager at call time to drive
 * that conversion. The class keeps no mutable state, so its methods can be called in any order;
 * every call records one event, except the pickup time slot and recent-order submit methods, which
 * record one per list element.
 */
package com.taltelin.mobile.orderAhead.common

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterAndSortScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectTimeslotScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsScenario
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.IngredientGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * OrderAhead Analytics
 *
 * @property telemeter
 * @property userModalityManager
 */
class OrderAheadAnalytics @Inject constructor(
    private val telemeter: Telemeter,
    private val userModalityManager: UserModalityManager
) {

    /**
     * Send Analytics to Bottom Navigation
     *
     * @param usageText
     * @param itemIndex
     */
    fun sendBottomNavigationAnalytics(usageText: String, itemIndex: Int) {
        // Records a navigation start from the bottom bar as staying inside the app, with the
        // tapped item's label sent as free-text usage context. itemIndex is shifted by one, so the
        // first item (index 0) is reported as position 1.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.Menubar.BottomNavigationFresh,
                componentName = ComponentName.BottomNavigation,
                usageContext = UsageContext.Custom(usageContext = usageText),
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = itemIndex + 1
            )
        )
    }

    /**
     * Send Analytics for Ingredient Constraint Error
     *
     * @param invalidIngredientGroups
     */
    fun sendIngredientConstraintErrorAnalytics(
        invalidIngredientGroups: List<IngredientGroup>
    ) {
        // Records a single user-constraint event that covers all invalid groups together, with one
        // error entry per group. An empty list still records an event, just with no error entries.
        telemeter.record(
            UserConstraintErrorScenario(
                componentName = ComponentName.ProductDetailsOrderAheadFresh,
                analyticsPageName = AnalyticsPageName.Products.ProductsFreshOrderAhead,
                listOfErrors = invalidIngredientGroups.map {
                    // Each description is the group's name followed by FIELD_MISSING, so a group
                    // named "Size" yields "Size missing on product detail page". The two trailing
                    // positional nulls leave the remaining constructor fields unset.
                    ErrorObject.UserConstraint(
                        category = AnalyticsObject.ErrorCategory.Product,
                        description = "${it.name}$FIELD_MISSING",
                        null,
                        null
                    )
                } as MutableList<ErrorObject>
            )
        )
    }

    /**
     * Send Analytics for Input Constraint Error
     *
     * @param errorMessage
     */
    private fun sendInputConstraintErrorAnalytics(errorMessage: String) {
        // Shared by the name, email and phone checks: wraps the given message in one
        // Checkout-category user-constraint error on the checkout step page, so the three public
        // callers differ only in the text they pass.
        telemeter.record(
            UserConstraintErrorScenario(
                componentName = ComponentName.CheckoutStep3OrderAheadFresh,
                analyticsPageName = AnalyticsPageName.ScanBagGo.OrderAheadFresh,
                listOfErrors = mutableListOf(
                    ErrorObject.UserConstraint(
                        category = AnalyticsObject.ErrorCategory.Checkout,
                        description = errorMessage,
                        null,
                        null
                    )
                )
            )
        )
    }

    /**
     * Send Analytics for Max Quantity Constraint Error From Product Detail
     *
     */
    fun sendMaxQuantityConstraintErrorFromProductDetailAnalytics() {
        // Reports the quantity limit being reached on the product detail screen, using the Product
        // error category and the product-detail message. The cart variant below differs only in
        // these four arguments.
        sendMaxQuantityConstraintErrorAnalytics(
            componentName = ComponentName.ProductDetailsOrderAheadFresh,
            analyticsPageName = AnalyticsPageName.Products.ProductsFreshOrderAhead,
            category = AnalyticsObject.ErrorCategory.Product,
            description = PRODUCT_DETAIL_MAX_QUANTITY_MSG
        )
    }

    /**
     * Send Analytics for Max Quantity Constraint Error From User Cart
     *
     */
    fun sendMaxQuantityConstraintErrorFromCartAnalytics() {
        // Same event as the product-detail variant, but tagged with the cart component, cart page
        // and Cart category, so the two sources stay distinguishable in the recorded data.
        sendMaxQuantityConstraintErrorAnalytics(
            componentName = ComponentName.OrderAheadCart,
            analyticsPageName = AnalyticsPageName.CartAndList.OrderAheadCart,
            category = AnalyticsObject.ErrorCategory.Cart,
            description = CART_MAX_QUANTITY_MSG
        )
    }

    /**
     * Send Analytics for Customer Name Constraint Error
     *
     */
    fun sendNameConstraintErrorAnalytics() {
        // Sends the fixed name-missing text through the shared checkout input-error helper.
        sendInputConstraintErrorAnalytics(errorMessage = NAME_FIELD_MISSING)
    }

    /**
     * Send Analytics for Customer Email Constraint Error
     *
     */
    fun sendEmailConstraintErrorAnalytics() {
        // Sends the fixed email-missing text through the shared checkout input-error helper.
        sendInputConstraintErrorAnalytics(errorMessage = EMAIL_FIELD_MISSING)
    }

    /**
     * Send Analytics for Customer Phone Constraint Error
     *
     */
    fun sendPhoneConstraintErrorAnalytics() {
        // Sends the fixed phone-missing text through the shared checkout input-error helper.
        sendInputConstraintErrorAnalytics(errorMessage = PHONE_FIELD_MISSING)
    }

    /**
     * Send Analytics for View Cart
     *
     * @param cartProducts
     */
    fun sendViewCartAnalytics(cartProducts: List<CartProduct>) {
        // The active modality is read on every call rather than kept in a field, so a modality
        // change between calls shows up in the next event.
        val activeModality: Modality? = userModalityManager.getActiveModality()
        // With no active modality, the default modality type is used and the cart is still
        // reported in full. The add-to-cart methods below instead send an empty product list in
        // that case.
        val modality = activeModality?.modalityType ?: ModalityType.defaultModalityType

        // One view-cart event carries every cart product, each converted with the same modality;
        // an empty cart still records an event, with an empty product list.
        telemeter.record(
            ViewCartScenario(
                analyticsPageName = AnalyticsPageName.Menubar.BottomNavigationFresh,
                componentName = ViewCartComponent.BottomNavigation,
                cartProducts = cartProducts.map { toViewCartProduct(it, modality) },
                basketIdType = FulfillmentBasketIDType.Fresh
            )
        )
    }

    /**
     * ADD TO BASKET
     */

    /**
     * Add To Cart Scenario Analytics
     *
     * @param componentName
     * @param pageName
     * @param cartProduct
     * @param position
     */
    private fun addToCartScenario(
        componentName: AddToCartComponentName,
        pageName: AnalyticsPageName,
        cartProduct: ProductValueBuilder.AddToCartProduct?,
        position: Int?
    ): AddToCartScenario = AddToCartScenario(
        componentName = componentName,
        analyticsPageName = pageName,
        productList = cartProduct?.run { mutableListOf(cartProduct) } ?: emptyList(),
        basketIDType = FulfillmentBasketIDType.Fresh,
        fromSearch = AddToCartSearch.IsNotFromSearch,
        fromFilter = AddToCartFilter.IsNotFromFilter,
        fromPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
        position = position
    )

    /**
     * Add To Cart From Product Detail and Fresh Deals Page
     *
     * @param cartProduct
     * @param navigateFrom
     * @param position
     */
    fun sendAddToCartAnalytics(cartProduct: CartProduct, navigateFrom: Int, position: Int) {
        // The modality is needed only to build the analytics product; it is read once per call.
        val activeModality: Modality? = userModalityManager.getActiveModality()
        // When no modality is active this stays null, and addToCartScenario then sends an empty
        // product list instead of skipping the event.
        val analyticsCartProduct = activeModality?.let {
            toAddToCartProduct(cartProduct, activeModality)
        }

        // navigateFrom is an Int code compared against the values of
        // OrderAheadProductDetailActivity.NavigateFrom. Any code matching neither FRESH_DEALS nor
        // CART, including unknown codes, falls through to the product-detail branch.
        val scenario = when (navigateFrom) {
            // Fresh deals list: the position is shifted by one, so the third tile (index 2) is
            // reported as 3.
            OrderAheadProductDetailActivity.NavigateFrom.FRESH_DEALS.value -> {
                addToCartScenario(
                    componentName = AddToCartComponentName.OrderAheadAllFreshDeals,
                    pageName = AnalyticsPageName.Products.AllFreshProductsFreshOrderAhead,
                    cartProduct = analyticsCartProduct,
                    position = position + 1
                )
            }
            // Cart branch ignores the passed position and sends null, so a cart add carries no
            // list slot.
            OrderAheadProductDetailActivity.NavigateFrom.CART.value -> {
                addToCartScenario(
                    componentName = AddToCartComponentName.OrderAheadCart,
                    pageName = AnalyticsPageName.CartAndList.OrderAheadCart,
                    cartProduct = analyticsCartProduct,
                    position = null
                )
            }
            else -> {
                // Product detail is the default target, with the same shift by one as the fresh
                // deals branch.
                addToCartScenario(
                    componentName = AddToCartComponentName.ProductDetailsOrderAheadFresh,
                    pageName = AnalyticsPageName.Products.ProductsFreshOrderAhead,
                    cartProduct = analyticsCartProduct,
                    position = position + 1
                )
            }
        }

        // Exactly one event is recorded, whichever branch built the scenario.
        telemeter.record(scenario)
    }

    /**
     * Add To Cart From Recent Order
     *
     * @param orderId
     * @param cartProducts
     * @param position
     */
    fun sendAddToCartPostOrderAnalytics(
        orderId: String?,
        cartProducts: List<CartProduct>,
        position: Int
    ) {
        // Read once for the whole batch, so every product in this event is converted with the same
        // modality.
        val activeModality: Modality? = userModalityManager.getActiveModality()
        // Without an active modality the product list is empty, but the event is still recorded
        // with its other fields.
        val analyticsCartProducts = activeModality?.run {
            cartProducts.map { toAddToCartProduct(it, activeModality) }
        } ?: emptyList()

        // All products added from a recent order go into one add-to-cart event, not one event per
        // product.
        telemeter.record(
            AddToCartScenario(
                componentName = AddToCartComponentName.OrderAheadRecentOrders,
                analyticsPageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
                productList = analyticsCartProducts,
                basketIDType = FulfillmentBasketIDType.Fresh,
                fromSearch = AddToCartSearch.IsNotFromSearch,
                fromFilter = AddToCartFilter.IsNotFromFilter,
                fromPostOrder = if (orderId != null) {
                    // A non-null orderId marks the add as coming from a past order and carries
                    // that id into the event.
                    AddToCartPostOrder.IsFromPostOrder(postOrderID = orderId)
                } else {
                    // A null orderId records the add as not post-order; every other field is
                    // unchanged.
                    AddToCartPostOrder.IsNotFromPostOrder
                },
                position = position + 1
            )
        )
    }

    /**
     * Analytics on navigating from an item in a recent order
     *
     * @param position position of the product in the recent order list
     * @param usageText product/module name that the user clicks
     */
    fun sendNavigateFromRecentOrderAnalytics(position: Int, usageText: String) {
        // Navigation from a recent-order row; the index is shifted by one, so row 0 is reported as
        // position 1.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
                componentName = ComponentName.OrderAheadRecentOrders,
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                usageContext = UsageContext.Custom(usageContext = usageText),
                position = position + 1
            )
        )
    }

    /**
     * Analytics on navigating from an item in cart
     *
     * @param productName
     * @param position position of the product in the cart list
     */
    fun sendNavigateFromCartAnalytics(productName: String, position: Int) {
        // Navigation from a cart row, with the product name as usage context and the index shifted
        // by one.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.CartAndList.OrderAheadCart,
                componentName = ComponentName.OrderAheadCart,
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                usageContext = UsageContext.Custom(usageContext = productName),
                position = position + 1
            )
        )
    }

    /**
     * Send Analytics for Fresh Deal Department click
     *
     * @param departmentName
     * @param itemIndex
     */
    fun sendFreshDealDepartmentClickAnalytics(departmentName: String, itemIndex: Int) {
        // Department tap on the all-fresh-products page. It shares its component with
        // sendDepartmentClickAnalytics; only the page name tells the two apart.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.Products.AllFreshProductsFreshOrderAhead,
                componentName = ComponentName.OrderAheadMealsAndMore,
                usageContext = UsageContext.Custom(usageContext = departmentName),
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = itemIndex + 1
            )
        )
    }

    /**
     * Send Analytics for See All Deals
     *
     * @param usageText
     */
    fun sendSeeAllDealsAnalytics(usageText: String) {
        // Takes no index, so the see-all link is always reported at position 1.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.Products.AllFreshProductsFreshOrderAhead,
                componentName = ComponentName.OrderAheadAllFreshDeals,
                usageContext = UsageContext.Custom(usageContext = usageText),
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = 1
            )
        )
    }

    /**
     * Send Analytics for Department click
     *
     * @param departmentName
     * @param position
     */
    fun sendDepartmentClickAnalytics(departmentName: String, position: Int) {
        // Department tap on the order-ahead home page; the position is shifted by one like the
        // other list taps.
        telemeter.record(
            StartNavigateScenario(
                analyticsPageName = AnalyticsPageName.HomePages.OrderAheadFreshHome,
                componentName = ComponentName.OrderAheadMealsAndMore,
                usageContext = UsageContext.Custom(usageContext = departmentName),
                leavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = position + 1
            )
        )
    }

    /**
     * Analytics for UserConstraintError when quantity is more than max allowed value
     *
     * @param componentName
     * @param analyticsPageName
     * @param category
     * @param description
     */
    private fun sendMaxQuantityConstraintErrorAnalytics(
        componentName: ComponentName,
        analyticsPageName: AnalyticsPageName,
        category: AnalyticsObject.ErrorCategory,
        description: String
    ) {
        // Wraps the caller's category and text in one user-constraint error. The two trailing
        // nulls leave the remaining error fields empty, matching the other user-constraint events
        // in this class.
        telemeter.record(
            UserConstraintErrorScenario(
                componentName = componentName,
                analyticsPageName = analyticsPageName,
                listOfErrors = mutableListOf(
                    ErrorObject.UserConstraint(
                        category = category,
                        description = description,
                        null,
                        null
                    )
                )
            )
        )
    }

    /**
     * Analytics for CustomerFacingServiceError
     *
     * @param componentName
     * @param analyticsPageName
     * @param category
     * @param baseModel
     */
    private fun sendCustomerFacingServiceErrorAnalytics(
        componentName: ComponentName,
        analyticsPageName: AnalyticsPageName,
        category: AnalyticsObject.ErrorCategory,
        baseModel: BaseModel
    ) {
        // The error message and endpoint come straight from the response model and are forwarded
        // unchanged.
        val errorMessage = baseModel.errorMessage
        val endpointURL = baseModel.endPoint
        // A status of 0 is treated as absent and sent as null; any other code is sent as its
        // decimal text, so 503 becomes "503".
        val httpStatus = baseModel.httpCode.takeIf { it != 0 }?.toString()

        // Each call records one customer-facing error in its own event.
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = componentName,
                analyticsPageName = analyticsPageName,
                errorObjects = mutableListOf(
                    ErrorObject.CustomerFacingError(
                        category = category,
                        errorMessage = errorMessage,
                        endpointUrl = endpointURL,
                        httpStatus = httpStatus
                    )
                )
            )
        )
    }

    /**
     * Analytics for CustomerFacingServiceError in cart
     *
     * @param baseModel
     */
    fun sendCustomerFacingServiceErrorInCartAnalytics(baseModel: BaseModel) {
        // Cart wrapper around the shared service-error helper, using the Cart category.
        sendCustomerFacingServiceErrorAnalytics(
            componentName = ComponentName.OrderAheadCart,
            analyticsPageName = AnalyticsPageName.CartAndList.OrderAheadCart,
            category = AnalyticsObject.ErrorCategory.Cart,
            baseModel = baseModel
        )
    }

    /**
     * Analytics for CustomerFacingServiceError in checkout
     *
     * @param baseModel
     */
    fun sendCustomerFacingServiceErrorInCheckoutAnalytics(baseModel: BaseModel) {
        // Checkout wrapper, using the checkout step component and the Checkout category.
        sendCustomerFacingServiceErrorAnalytics(
            componentName = ComponentName.CheckoutStep3OrderAheadFresh,
            analyticsPageName = AnalyticsPageName.ScanBagGo.OrderAheadFresh,
            category = AnalyticsObject.ErrorCategory.Checkout,
            baseModel = baseModel
        )
    }

    /**
     * Analytics for CustomerFacingServiceError in recent order
     *
     * @param baseModel
     */
    fun sendCustomerFacingServiceErrorInRecentOrderAnalytics(baseModel: BaseModel) {
        // Recent-order wrapper, using the OrderHistory category.
        sendCustomerFacingServiceErrorAnalytics(
            componentName = ComponentName.OrderAheadRecentOrders,
            analyticsPageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
            category = AnalyticsObject.ErrorCategory.OrderHistory,
            baseModel = baseModel
        )
    }

    /**
     * Send Analytics for pickup time slot
     *
     * @param cartDepartmentGroupList
     */
    fun sendPickupTimeSlotAnalytics(cartDepartmentGroupList: List<CartDepartmentGroup>) {
        // onEach is used only to iterate, and its returned list is discarded. One time-slot event
        // is recorded per department group; an empty list records nothing.
        cartDepartmentGroupList.onEach {
            // Inside this let, `it` is the selected date value, not the group. Its numeric value
            // is passed to Utils.formatDate with DATE_FORMAT, and a null selected date leaves date
            // null.
            val date = it.dateTimeSlot.selectedDate?.let {
                // toLong is applied before formatting because Utils.formatDate is called here with
                // a Long.
                Utils.formatDate(it.toLong(), DATE_FORMAT)
            }
            // The chosen slot's 12-hour time text is re-rendered in 24-hour form; a missing slot
            // or unparsable text leaves timeSlot null.
            val timeSlot = it.dateTimeSlot.selectedTimeSlot?.let { timeSlot ->
                changeTimeSlotFormatToAnalyticsFormat(timeSlot.time)
            }
            // pickupTime joins the two parts with ", ". withExtendedZone is always false here, and
            // sameDayAvailable comes from the group's own department group.
            telemeter.record(
                SelectTimeslotScenario(
                    componentName = ComponentName.OrderAheadCart,
                    analyticsPageName = AnalyticsPageName.CartAndList.OrderAheadCart,
                    fulfillmentMethod = SelectTimeslotScenario.FulfillmentMethod.IsFresh(
                        withExtendedZone = false
                    ),
                    pickupTime = "$date, $timeSlot",
                    sameDayAvailable = it.departmentGroup.isSameDayPickup()
                )
            )
        }
    }

    /**
     * Change time slot format to analytics format
     *
     * @param time
     * @return
     */
    private fun changeTimeSlotFormatToAnalyticsFormat(time: String): String? {
        // Converts the slot text from TIME_SLOT_TIME_FORMAT to TIME_FORMAT. For example, "02:30
        // PM" parses as 14:30 on the epoch day, and its millis are then passed with HH:mm to
        // Utils.formatDate.
        return try {
            // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between callers. The am/pm marker is read according to the
            // device's default locale.
            val dateFormat = SimpleDateFormat(TIME_SLOT_TIME_FORMAT, Locale.getDefault())
            // DateFormat.parse(String) throws ParseException when no leading part of the text
            // matches the pattern; text after a matching prefix is ignored.
            val date = dateFormat.parse(time)
            // Date.time is milliseconds since the epoch, which is the form handed to
            // Utils.formatDate.
            date?.let { Utils.formatDate(it.time, TIME_FORMAT) }
        } catch (e: ParseException) {
            // Any text that does not parse yields null instead of letting the exception reach the
            // time-slot event.
            null
        }
    }

    /**
     * Send Analytics for SignIn
     *
     */
    fun sendSignInAnalytics() {
        // Sign-in start from the checkout step; it carries only component and page.
        telemeter.record(
            SignInStartScenario(
                componentName = SignInStartComponent.CheckoutStep3OrderAheadFresh,
                analyticsPageName = AnalyticsPageName.ScanBagGo.OrderAheadFresh
            )
        )
    }

    /**
     * Send Analytics for store filter
     *
     */
    fun sendStoreFilterAnalytics() {
        // Store locator filter event. The two list arguments each hold only
        // ORDER_AHEAD_FILTER_OPTIONS, passed by position after the named component and page.
        telemeter.record(
            FilterAndSortScenario(
                componentName = ComponentName.OrderAheadFreshStoreLocator,
                analyticsPageName = AnalyticsPageName.StoreLocator.StoreLocatorOrderAheadFresh,
                mutableListOf(ORDER_AHEAD_FILTER_OPTIONS),
                mutableListOf(ORDER_AHEAD_FILTER_OPTIONS),
                ""
            )
        )
    }

    /**
     * Send Analytics for search
     *
     * @param searchTerm
     * @param searchResultsProducts
     */
    fun sendSearchAnalytics(searchTerm: String, searchResultsProducts: Int) {
        // Records the typed term and the number of results as a natural search. The positional
        // nulls leave the other constructor fields unset.
        telemeter.record(
            InternalSearchScenario(
                componentName = InternalSearchComponent.InternalSearchOrderAheadFresh(0),
                searchUsage = InternalSearchUsage.Search,
                analyticsPageName = AnalyticsPageName.Search.SearchOrderAheadFresh,
                searchResultsProducts = searchResultsProducts,
                searchTerm = searchTerm,
                null,
                typeOfSearch = InternalSearchType.Natural,
                null
            )
        )
    }

    /**
     * View Store Details Analytics
     *
     * @param storeNumber
     * @param itemIndex
     */
    fun sendViewStoreDetailsAnalytics(storeNumber: String, itemIndex: Int) {
        // Store detail view, with the store number as given and the index shifted by one, so the
        // top store (index 0) is reported as 1.
        telemeter.record(
            ViewStoreDetailsScenario(
                analyticsPageName = AnalyticsPageName.StoreLocator.StoreDetailsOrderAheadFresh,
                componentName = ViewStoreDetailsComponent.OrderAheadFreshStoreDetails,
                position = itemIndex + 1,
                storeNumber = storeNumber
            )
        )
    }

    /**
     * Send Analytics for View Cart from recent orders
     *
     * @param cartProducts
     */
    fun sendViewCartFromRecentOrderAnalytics(cartProducts: List<CartProduct>) {
        // Same modality lookup as sendViewCartAnalytics, read at call time.
        val activeModality: Modality? = userModalityManager.getActiveModality()
        // Falls back to the default modality type, so the recent-order cart is reported even with
        // no active modality.
        val modality = activeModality?.modalityType ?: ModalityType.defaultModalityType

        // Differs from the bottom-bar cart view only in page and component.
        telemeter.record(
            ViewCartScenario(
                analyticsPageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
                componentName = ViewCartComponent.OrderAheadRecentOrders,
                cartProducts = cartProducts.map { toViewCartProduct(it, modality) },
                basketIdType = FulfillmentBasketIDType.Fresh
            )
        )
    }

    /**
     * Send Analytics for View Product Details from search result
     *
     * @param product
     * @param position
     */
    fun sendViewProductDetailsFromSearchAnalytics(product: Product, position: Int) {
        // Product view from search results. The shifted position lives on the component, and the
        // product list holds just this one product.
        telemeter.record(
            ViewProductScenario(
                analyticsPageName = AnalyticsPageName.Search.SearchOrderAheadFresh,
                componentName = ViewProductComponent.InternalSearchOrderAheadFresh(
                    position = position + 1
                ),
                productList = mutableListOf(product.toViewProductProduct())
            )
        )
    }

    /**
     * Send Analytics for View Product Details from Fresh deals
     *
     * @param product
     * @param position
     */
    fun sendViewProductDetailsFromFreshDealsAnalytics(product: Product, position: Int) {
        // Fresh-deals counterpart of the search product view, with the same one-based position on
        // the component.
        telemeter.record(
            ViewProductScenario(
                analyticsPageName = AnalyticsPageName.Products.AllFreshProductsFreshOrderAhead,
                componentName = ViewProductComponent.OrderAheadAllFreshDeals(
                    position = position + 1
                ),
                productList = mutableListOf(product.toViewProductProduct())
            )
        )
    }

    /**
     * Send usage analytics for all the products when start checkout clicked
     *
     * @param cartDepartmentGroups
     */
    fun sendStartCheckoutFromCartAnalytics(cartDepartmentGroups: List<CartDepartmentGroup>) {
        // Flattens all groups into one list in group order, then product order, so groups of 2 and
        // 3 products give 5 entries in a single event.
        val products = cartDepartmentGroups.flatMap { group ->
            group.cartProducts.map { it.toStartCheckoutProduct() }
        }
        // One start-checkout event covers the whole cart, across all department groups.
        telemeter.record(
            StartCheckoutScenario(
                componentName = StartCheckoutComponent.OrderAheadCart,
                analyticsPageName = AnalyticsPageName.CartAndList.OrderAheadCart,
                productList = products,
                basketIDType = FulfillmentBasketIDType.Fresh,
                orderID = 0
            )
        )
    }

    /**
     * Send usage analytics for all products from recent order when start checkout clicked
     *
     * @param cartDepartmentGroup
     */
    fun sendStartCheckoutFromRecentOrderAnalytics(
        cartDepartmentGroup: CartDepartmentGroup
    ) {
        // Only the products of this one group are reported, converted in their list order.
        val products = cartDepartmentGroup.cartProducts.map { it.toStartCheckoutProduct() }
        // Same event shape as the cart version, tagged with the recent-orders component and page.
        telemeter.record(
            StartCheckoutScenario(
                componentName = StartCheckoutComponent.OrderAheadRecentOrders,
                analyticsPageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
                productList = products,
                basketIDType = FulfillmentBasketIDType.Fresh,
                orderID = 0
            )
        )
    }

    /**
     * Send Analytics for Submit Order
     *
     * @param componentName (optional)
     * @param pageName (optional)
     * @param order
     */
    fun sendPlaceOrderFromCheckoutAnalytics(
        componentName: SubmitOrderComponent = SubmitOrderComponent.CheckoutStep3OrderAheadFresh,
        pageName: AnalyticsPageName = AnalyticsPageName.ScanBagGo.OrderAheadFresh,
        order: Order
    ) {
        // One submit event per order, with all its products converted. The payment method is fixed
        // to PayAtKiosk, and that method's value is also the only partnerNumber entry.
        // isFirstRXOrder is always true, and the trailing positional arguments are fixed 0.0 and
        // null values.
        telemeter.record(
            SubmitOrderScenario(
                analyticsPageName = pageName,
                componentName = componentName,
                products = order.cartProducts.map { it.toSubmitOrderProduct() },
                basketIdType = BasketIDType.Fresh,
                fulfillmentMethod = SubmitOrderFulfillmentMethod.Fresh,
                orderID = order.id,
                paymentMethod = AnalyticsObject.PaymentMethod.PayAtKiosk,
                partnerNumber = mutableListOf(AnalyticsObject.PaymentMethod.PayAtKiosk.value),
                isFirstRXOrder = true,
                0.0,
                0.0,
                null,
                null
            )
        )
    }

    /**
     * Send usage analytics for products from all recent order when place order clicked
     *
     * @param orders
     */
    fun sendPlaceOrderFromRecentOrderAnalytics(orders: List<Order>) {
        // Records one submit event per order, in list order, by reusing the checkout method with
        // the recent-orders component and page in place of its defaults. An empty list records
        // nothing.
        orders.forEach {
            sendPlaceOrderFromCheckoutAnalytics(
                componentName = SubmitOrderComponent.OrderAheadRecentOrders,
                pageName = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead,
                order = it
            )
        }
    }

    /**
     * Order Ahead Analytics companion object
     *
     */
    companion object {
        /**
         * Type of view when one of the products of a list of product detail has invalid/missing field
         *
         */
        private const val FIELD_MISSING = " missing on product detail page"

        /**
         * Type of view for maxQty error within PDP (Product Details Page)
         *
         */
        private const val PRODUCT_DETAIL_MAX_QUANTITY_MSG =
            "Max quantity reached on product detail page"

        /**
         * Type of view for maxQty within Cart
         *
         */
        private const val CART_MAX_QUANTITY_MSG = "Max quantity reached on cart page"

        /**
         * Constant for Edittext name missing errors.
         *
         */
        private const val NAME_FIELD_MISSING = "Name missing on checkout"

        /**
         * Constant for Edittext email missing errors.
         *
         */
        private const val EMAIL_FIELD_MISSING = "Email address missing on checkout"

        /**
         * Constant for Edittext phone missing errors.
         *
         */
        private const val PHONE_FIELD_MISSING = "Phone number missing on checkout"

        /**
         * Date format
         *
         */
        private const val DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Time format
         *
         */
        private const val TIME_FORMAT = "HH:mm"

        /**
         * Time slot time format
         *
         */
        private const val TIME_SLOT_TIME_FORMAT = "hh:mm a"

        /**
         * The only filter option reported, used for both list arguments of the store filter event.
         */
        private const val ORDER_AHEAD_FILTER_OPTIONS = "Order Ahead"
    }
}
