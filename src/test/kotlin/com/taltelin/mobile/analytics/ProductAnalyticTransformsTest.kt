/*
 * Builds products from FulfillmentDetail lists through detail() and product(). It then checks the
 * values the analytics helpers derive from them: eligibility and its price per modality,
 * monetization details, the modality pair for price differences, and the product info for adding
 * to a list. Each test covers one rule with the smallest input that shows it.
 */
package com.taltelin.mobile.analytics

import com.taltelin.mobile.analytics.util.ProductAnalyticUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductModalityPrice
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.MonetizationPlacementDetails
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalyticBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules by which products become the eligibility, price and monetization values of events. */
class ProductAnalyticTransformsTest {

    @Test
    fun eligibilityTakesTheFirstDetailOfTheModalityAndItsRegularPriceWhenItHasNoPromotion() {
        // The pickup detail is skipped. Of the two delivery details the first wins, and since it
        // has no promo price it reports its regular price of 3.0.
        val product = product(
            detail(ModalityType.PICKUP, promo = 1.0, regular = 2.0),
            detail(ModalityType.DELIVERY, promo = null, regular = 3.0),
            detail(ModalityType.DELIVERY, promo = 9.0, regular = 9.5)
        )

        assertEquals(DeliveryEligibility.IsEligible(3.0), product.deliveryEligibility())
    }

    @Test
    fun aProductWithoutDetailsForAModalityIsNotEligibleForIt() {
        val product = product(detail(ModalityType.PICKUP, promo = 1.0, regular = 2.0))

        // There is only a pickup detail, so shipping is not eligible.
        assertEquals(ShipEligibility.IsNotEligible, product.shipEligibility())
    }

    @Test
    fun aSponsoredPlacementReportsItsPlacementAsTheImpressionWithoutPayload() {
        val product = EnrichedProduct(
            upc = "1",
            monetizationPlacementDetails = MonetizationPlacementDetails("placement-4")
        )

        // The placement id is reported as the impression id, and the payload is null.
        assertEquals(ProductKPM.IsMonetized("placement-4", null), product.analyticsMonetizationDetails())
    }

    @Test
    fun inStoreIsTheOriginModalityNotSetButASelectedModalityOfItsOwn() {
        // IN_STORE is both the origin and the selected modality.
        val difference = product().modalityPriceDifference(ModalityType.IN_STORE, ModalityType.IN_STORE)

        assertEquals(
            ProductModalityPrice(AnalyticsObject.ShoppingModality.NotSet, AnalyticsObject.ProductModality.InStore),
            difference
        )
    }

    @Test
    fun aListedModalityWithAZeroPriceHasNoEligibilityPrice() {
        // PICKUP is listed, yet a regular price of 0.0 with no promo gives null rather than 0.0.
        val price = ProductAnalyticUtil.getEligibilityPrice(
            listOf("PICKUP"),
            listOf(detail(ModalityType.PICKUP, promo = null, regular = 0.0)),
            ModalityType.PICKUP
        )

        assertNull(price)
    }

    @Test
    fun inStoreIsEligibleWheneverAnyModalityIsListed() {
        // Only SHIP is listed, beside an IN_STORE detail. IN_STORE still counts as eligible, and
        // the promo price of 1.25 is returned rather than the regular 2.0.
        val price = ProductAnalyticUtil.getEligibilityPrice(
            listOf("SHIP"),
            listOf(detail(ModalityType.IN_STORE, promo = 1.25, regular = 2.0)),
            ModalityType.IN_STORE
        )

        // A delta of 0.0 demands an exact match.
        assertEquals(1.25, price!!, 0.0)
    }

    @Test
    fun aViewedProductsImpressionWinsOverItsPlacement() {
        // The scenario carries both an impression id and a placement id.
        val scenario = ProductViewScenario(
            component = "carousel",
            position = 0,
            analyticPageName = "item details",
            monetizationAnalyticsDetails = ProductViewScenario.MonetizationAnalyticsDetails(
                impressionId = "impression-1",
                placementId = "placement-2",
                monetizationPayload = "payload"
            )
        )

        assertEquals(
            ProductKPM.IsMonetized("impression-1", "payload"),
            ProductAnalyticUtil.isMonetizedFromProductViewScenario(scenario)
        )
    }

    @Test
    fun productsAddedToAListAreOneUnitEachAndOnlineItemsOnlyWhenSoldOnline() {
        val inStoreOnly = product(detail(ModalityType.IN_STORE, promo = null, regular = 2.0))

        val added = ShoppingListAnalyticBuilder.buildProductAnalyticInfoForAddToList(
            screenAction = true,
            productIds = listOf(inStoreOnly),
            modalityTypeInput = ModalityType.IN_STORE,
            searchInfo = null,
            fromRecipe = ProductRecipe.IsNotRecipe
        ).single().product as AddToListInput.Product

        // One unit is reported for each product added.
        assertEquals(1, added.quantityAddedByUser)
        // With only an in-store detail, the product is not an e-commerce item.
        assertFalse(added.isEcommItem)
    }

    /**
     * Promo and regular may be null, to model a missing price.
     */
    private fun detail(modality: ModalityType, promo: Double?, regular: Double?) =
        FulfillmentDetail(modality, Price(promo = promo, regular = regular))

    private fun product(vararg details: FulfillmentDetail) =
        EnrichedProduct(upc = "0001").apply {
            // Assigned after construction, as a settable property of EnrichedProduct.
            fulfillmentDetails = details.toList()
        }
}
