/*
 * Maps app-side modality and search enums onto analytics objects. The modality and search
 * conversions are plain exhaustive lookups. The basket conversion wraps a basket id in a cart
 * basket tagged with a fulfillment method, and turns in-store into a reported error that falls
 * back to pickup. The functions share no state and need no call order.
 */
package com.taltelin.mobile.analytics.events.transforms

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CartBasketFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.ModalityType

/**
 * Converts modality to Analytic AnalyticsObject.FulfillmentMethod object
 */
fun ModalityType.toScenarioModality(): AnalyticsObject.FulfillmentMethod {
    // This `when` has no `else`, so adding a `ModalityType` value breaks compilation here until it
    // is mapped.
    return when (this) {
        ModalityType.PICKUP -> AnalyticsObject.FulfillmentMethod.Pickup
        ModalityType.IN_STORE -> AnalyticsObject.FulfillmentMethod.InStore
        ModalityType.DELIVERY -> AnalyticsObject.FulfillmentMethod.Delivery
        ModalityType.SHIP -> AnalyticsObject.FulfillmentMethod.Shipping
    }
}

/**
 * Converts modality to a cart basket type. In-store is not supported; it is
 * reported and falls back to pickup.
 */
fun ModalityType.toFulfillmentBasketIDType(basketId: String): FulfillmentBasketIDType =
    when (this) {
        ModalityType.PICKUP -> FulfillmentBasketIDType.Cart(
            basketId,
            CartBasketFulfillmentMethod.Pickup
        )
        ModalityType.DELIVERY -> FulfillmentBasketIDType.Cart(
            basketId,
            CartBasketFulfillmentMethod.Delivery
        )
        ModalityType.SHIP -> FulfillmentBasketIDType.Cart(
            basketId,
            CartBasketFulfillmentMethod.Ship
        )
        ModalityType.IN_STORE -> {
            // Throwing and catching at once creates an exception with a stack trace that points
            // here, for the reporters below. The caller never sees it and always gets a `Cart`.
            try {
                throw IllegalArgumentException("[KAT]: ModalityType ${this.value} not supported")
            } catch (e: IllegalArgumentException) {
                // The same exception instance goes to both `Telemetry` and Crashlytics before the
                // fallback value is built.
                Telemetry.record(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                // For example, `IN_STORE` with basket id "b1" gives `Cart("b1", Pickup)`, which is
                // the same as `PICKUP`, so the two cannot be told apart downstream.
                FulfillmentBasketIDType.Cart(
                    basketId,
                    CartBasketFulfillmentMethod.Pickup
                )
            }
        }
    }

/**
 * Converts an internal [SearchType] to an [InternalSearchType]
 * @param [predictiveOption] option selected for predictive search
 * @param [predictiveChoice] choice entered in combination with predictive option
 * @param [itemIndex] index of the item when limited to predictive search clicks
 */
@JvmOverloads
fun SearchType.toInternalSearchAnalyticsObject(
    predictiveOption: PredictiveOption = PredictiveOption.Autocomplete,
    predictiveChoice: String = "",
    itemIndex: Int = 1,
): InternalSearchType = when (this) {
    SearchType.PREVIOUS_SEARCH -> InternalSearchType.Historical
    // Only predictive searches use the option, choice and index parameters; every other search
    // type ignores them.
    SearchType.PREDICTIVE_SEARCH -> InternalSearchType.Predictive(
        predictiveOption = predictiveOption,
        predictiveChoice = predictiveChoice,
        itemIndex = itemIndex
    )
    // Scan, coupon, deep and category searches all collapse to `Natural`.
    SearchType.SCAN_SEARCH -> InternalSearchType.Natural
    SearchType.COUPON_SEARCH -> InternalSearchType.Natural
    SearchType.ESPOT_SEARCH -> InternalSearchType.MktgAttribute
    SearchType.FILTER_SEARCH -> InternalSearchType.List
    SearchType.DEEP_SEARCH -> InternalSearchType.Natural
    SearchType.CATEGORY_SEARCH -> InternalSearchType.Natural
}
