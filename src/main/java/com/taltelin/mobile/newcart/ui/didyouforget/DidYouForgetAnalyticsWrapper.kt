/*
 * Builds and sends analytics scenarios for the cart's "did you forget" section, covering
 * add-to-cart taps, customer-facing service errors and the start of navigation. Each public method
 * builds one scenario inside a lambda passed to sendScenarioAnalyticsOrLogError on the injected
 * analytics manager. Each scenario takes its page name from getPageName, which is chosen by
 * modality. The injected Context supplies localized strings, and the modality manager supplies the
 * user's active modality for product records. No state is kept between calls, so the methods can
 * be called in any order.
 */
package com.taltelin.mobile.newcart.ui.didyouforget

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * This class handles all analytics that originate from the Did you forget component of the cart (aka list page)
 */
class DidYouForgetAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val context: Context,
    private val userModalityManager: UserModalityManager
) {

    /**
     * Sends a single-product add-to-cart scenario. The caller's position is shifted by one before
     * sending, so an item at index 0 is reported as position 1.
     */
    fun fireAddToCartAnalytics(
        position: Int,
        product: CartProduct,
        qty: Int,
        modalityType: ModalityType,
        basketId: String
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The search, filter and post-order flags are fixed to their "not from" values,
            // because this component is none of those entry points. The basket ID is converted
            // according to the modality.
            AddToCartScenario(
                AddToCartComponentName.ForgettingSomething,
                getPageName(modalityType),
                listOf(buildAddToCartProduct(product, modalityType, qty)),
                basketID = modalityType.toFulfillmentBasketIDType(basketId),
                isFromSearch = AddToCartSearch.IsNotFromSearch,
                isFromFilter = AddToCartFilter.IsNotFromFilter,
                isFromPO = AddToCartPostOrder.IsNotFromPostOrder,
                position = position + 1
            )
        }
    }

    /**
     * Reports a customer-facing error under this component. The endpoint and response code pass
     * through unchanged and may be null.
     */
    fun logErrorEvent(
        modalityType: ModalityType,
        endPoint: String?,
        responseCode: String?,
        networkIssue: Boolean
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            CustomerFacingServiceErrorScenario(
                ComponentName.ForgettingSomething,
                getPageName(modalityType),
                listOf(
                    buildError(endPoint, responseCode, networkIssue)
                )
            )
        }
    }

    fun fireStartNavigation(modalityType: ModalityType) {
        // The title is resolved from resources outside the lambda. It becomes the custom usage
        // context of the navigation scenario.
        val title = context.getString(R.string.did_you_forget_title)

        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                getPageName(modalityType),
                ComponentName.ForgettingSomething,
                UsageContext.Custom(title),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Only PICKUP, DELIVERY and SHIP map to cart page names, and any other modality throws
     * IllegalStateException. Each public method calls this inside its scenario lambda, so that
     * throw happens while the scenario is being built.
     */
    private fun getPageName(modalityType: ModalityType): AnalyticsPageName {
        return when (modalityType) {
            ModalityType.PICKUP -> AnalyticsPageName.CartAndList.PickupCart
            ModalityType.DELIVERY -> AnalyticsPageName.CartAndList.DeliveryCart
            ModalityType.SHIP -> AnalyticsPageName.CartAndList.ShipCart
            else -> throw IllegalStateException("Not Supported Modality $modalityType")
        }
    }

    private fun buildAddToCartProduct(
        cartProduct: CartProduct,
        modalityType: ModalityType,
        qty: Int
    ): ProductValueBuilder.AddToCartProduct {
        // Falls back to ModalityType.defaultModalityType when no active modality is set. The
        // caller's modality is reported as the starting modality and this value as the secondary
        // one, so the two can differ.
        val activeModalityType =
            userModalityManager.activeModality?.modalityType ?: ModalityType.defaultModalityType

        // The mega-event and recipe markers are fixed to "not", since products shown here come
        // from neither source.
        return cartProduct.addToCartAnalyticProduct(
            true,
            fromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            startingModality = modalityType,
            secondaryModality = activeModalityType,
            quantity = qty,
            isFromRecipe = ProductRecipe.IsNotRecipe
        )
    }

    private fun buildError(
        endPoint: String?,
        responseCode: String?,
        networkIssue: Boolean
    ): ErrorObject.CustomerFacingError {
        // Only the networkIssue flag picks the category: true gives NetworkConnection and false
        // gives Cart.
        val category =
            if (networkIssue) AnalyticsObject.ErrorCategory.NetworkConnection else AnalyticsObject.ErrorCategory.Cart
        // The same resource string is used as the error body whatever the category, endpoint or
        // response code.
        val errorBody = context.getString(R.string.scheduling_error_error_body)

        return ErrorObject.CustomerFacingError(
            category,
            errorBody,
            endPoint,
            responseCode
        )
    }
}
