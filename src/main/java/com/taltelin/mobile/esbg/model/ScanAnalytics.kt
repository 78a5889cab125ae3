/*
 * Converts one scanned product into a scan-item analytics scenario for the scanner page. The
 * product's coupon, category, eligibility, weight and promo details are packed into a single
 * product value, which is wrapped as the scenario's item type. Eligibility, category IDs and
 * monetization details come from extension helpers in the analytics package.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario
import com.taltelin.mobile.modality.ModalityType

/**
 * Missing coupon details are reported as zero coupons, and a missing title becomes an empty
 * product name.
 */
internal fun scanScenario(
    scannedProduct: SbgEnrichedProduct,
): ScanItemScenario {

    // The list always holds exactly one entry. Promo availability is checked only for the in-store
    // modality, and the product is always marked as not from a mega event.
    val analyticsItems = listOf(
        ProductValueBuilder.ScanItemProduct(
            couponCount = scannedProduct.couponDetails?.couponsCount ?: 0,
            categoryIds = scannedProduct.toAnalyticsCategoryIds(),
            categoryNames = scannedProduct.categoryNames,
            deliveryEligibility = scannedProduct.deliveryEligibility(),
            weightRequiredItem = scannedProduct.weightRequiredItem,
            isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            productName = scannedProduct.title ?: "",
            pickupEligibility = scannedProduct.pickupEligibility(),
            shipEligibility = scannedProduct.shipEligibility(),
            productId = scannedProduct.upc,
            promoAvailable = scannedProduct.isPromoPriceAvailable(ModalityType.IN_STORE),
            kpm = scannedProduct.analyticsMonetizationDetails()
        )
    )
    return ScanItemScenario(
        page = AnalyticsPageName.Search.Scanner,
        component = ScanItemComponent.ScanBagGo,
        itemType = AnalyticsObject.ItemType.Product(analyticsItems)
    )
}
