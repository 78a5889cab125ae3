package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analytics.transform.TransformAnalyticsAnalyticsTransform
import com.taltelin.mobile.analytics.transform.toLegacySubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderScenario

import kotlin.collections.listOf

/**
 * Builds submit order scenario analytic.
 */
suspend fun SbgCheckoutViewModel.buildSubmitOrderScenario() = SubmitOrderScenario(
    pageName = AnalyticsPageName.ScanBagGo.SubmitOrder,
    componentName = SubmitOrderComponent.ScanBagGoCheckout,
    products = bagManager.buildBagItems().map { it.toLegacySubmitOrderProduct() },
    basketIDType = BasketIDType.ScanBagGo(
        TransformAnalyticsAnalyticsTransform.getAnalyticsBagID(bagManager.sessionId)
    ),
    fulfillmentMethod = SubmitOrderFulfillmentMethod.IsInStore,
    orderId = finalPrice?.sessionId ?: "",
    paymentMethod = AnalyticsObject.PaymentMethod.CreditCard,
    paymentMethodsAvailable = listOf(
        AnalyticsObject.PaymentMethod.CreditCard,
        AnalyticsObject.PaymentMethod.PayAtStore
    ),
    orderNumberValidated = true,
    taxAmount = finalPrice?.taxAmount?.toDouble() ?: 0.0,
    serviceFees = 0.0
)
