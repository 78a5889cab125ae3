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
    scanBagGoBagId = BasketIDType.ScanBagGo(
        TransformAnalyticsAnalyticsTransform.getAnalyticsBagID(bagManager.sessionId)
    ),
    fulfillmentMethod = SubmitOrderFulfillmentMethod.IsInStore,
    sessionId = finalPrice?.sessionId ?: "",
    selectedFulfillmentMethod = AnalyticsObject.PaymentMethod.CreditCard,
    accountMethod = listOf(
        AnalyticsObject.PaymentMethod.CreditCard.value,
        AnalyticsObject.PaymentMethod.PayAtStore.value
    ),
    hasPaymentMethod = true,
    tax = finalPrice?.taxAmount?.toDouble() ?: 0.0,
    orderTotalAmount = 0.0,
    parentOrderIds = emptyList(),
    finalOrderAmount = 0.0
)
