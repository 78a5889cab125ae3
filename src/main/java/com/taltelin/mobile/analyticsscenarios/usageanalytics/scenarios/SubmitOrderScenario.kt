package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An order was placed.
 */
data class SubmitOrderScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SubmitOrderComponent,
    @JvmField val products: List<ProductValueBuilder.SubmitOrderProduct>,
    @JvmField val basketIDType: BasketIDType,
    @JvmField val fulfillmentMethod: SubmitOrderFulfillmentMethod,
    @JvmField val orderId: String,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod,
    @JvmField val paymentMethodsAvailable: List<AnalyticsObject.PaymentMethod>,
    @JvmField val orderNumberValidated: Boolean,
    @JvmField val taxAmount: Double,
    @JvmField val serviceFees: Double,
    @JvmField val promoCodes: List<String>? = null,
    @JvmField val promoCodeSavings: Double? = null
) : Scenario
