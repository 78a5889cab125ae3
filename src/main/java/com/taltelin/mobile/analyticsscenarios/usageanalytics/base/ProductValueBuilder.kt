package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Products as the scenarios report them, one shape a scenario. Each is sent as the map of its
 * properties.
 */
sealed class ProductValueBuilder {

    data class AddToCartProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val deliveryEligibility: DeliveryEligibility,
        val digitalCoupon: Boolean,
        val initialAdd: Boolean,
        val megaEvent: ProductMegaEvent,
        val minimumQuantity: Int,
        val modalityPriceDifference: ProductModalityPrice,
        val productName: String?,
        val quantity: Int,
        val pickupEligibility: PickupEligibility,
        val shipEligibility: ShipEligibility,
        val upcNumber: String?,
        val promotionalPrice: Boolean,
        val recipe: ProductRecipe,
        val productKPMInfo: ProductKPM,
        val itemReference: String? = null,
        val selectedCategory: String? = null,
        val pznTag: String? = null,
        val isMarketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder()

    data class AddToListProduct(
        val displayTitle: String?,
        val product: AddToListInput,
        val recipe: ProductRecipe
    ) : ProductValueBuilder()

    data class AddSpecialInstructionsProduct(
        val category: List<String>,
        val categoryName: List<String>,
        val deliveryEligible: Boolean,
        val itemDescription: String?,
        val itemQty: Int,
        val pickupEligible: Boolean,
        val modality: AnalyticsObject.ProductModality,
        val regularPrice: Double,
        val shipEligible: Boolean,
        val itemUpc: String?
    ) : ProductValueBuilder()

    data class ContinueCheckoutProduct(
        val categoryIDs: List<String>,
        val categoryNames: List<String>,
        val isDeliveryAvailable: Boolean,
        val title: String?,
        val quantity: Int,
        val isPickupAvailable: Boolean,
        val modalityType: AnalyticsObject.ProductModality,
        val price: Double,
        val isShipAvailable: Boolean,
        val upc: String?
    ) : ProductValueBuilder()

    data class DisplayAlertProduct(
        val category: List<Any>,
        val categoryName: List<String>,
        val deliveryEligible: Boolean,
        val itemDescription: String?,
        val itemQty: Int,
        val pickupEligible: Boolean,
        val modality: AnalyticsObject.ProductModality,
        val regularPrice: Number,
        val shipEligible: Boolean,
        val itemUpc: String?
    ) : ProductValueBuilder()

    data class FindNewItemProduct(
        val categoryIDs: List<String>,
        val categoryNames: List<String>,
        val deliveryAvailable: Boolean,
        val parentId: String?,
        val productTitle: String?,
        val pickupAvailable: Boolean,
        val currentFulfillment: AnalyticsObject.ProductModality,
        val priceValue: Double,
        val shippingAvailable: Boolean,
        val upc: String?
    ) : ProductValueBuilder()

    data class LoadCouponProduct(
        val category: List<Any>,
        val categoryName: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val fromMegaEvent: ProductMegaEvent,
        val itemDescription: String?,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val itemUpc: String?,
        val promoAvail: Boolean,
        val prodMonetizationDetails: ProductKPM,
        val fromRecipe: LoadCouponProductRecipe
    ) : ProductValueBuilder()

    /** A product of a changed order; [delta] and [totalAmount] are negative for removed units. */
    data class ModifyOrderProduct(
        val isDeliverable: Boolean,
        val tagSet: Boolean,
        val customerProductId: String,
        val delta: Int,
        val totalAmount: Double,
        val isPickupAvailable: Boolean,
        val productAvailableModality: AnalyticsObject.ProductModality,
        val regularUnitPrice: Double,
        val isShipAvailable: Boolean,
        val productTaltelinId: String,
        val isValueBlockerFlag: Boolean,
        val isAllowSubstitutes: Boolean,
        val isSpecialInstructions: Boolean,
        val substitute: String?
    ) : ProductValueBuilder()

    data class RemoveItProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val deliveryEligibility: DeliveryEligibility,
        val displayTitle: String?,
        val cartQuantity: Int,
        val pickupEligibility: PickupEligibility,
        val productModality: AnalyticsObject.ProductModality,
        val promoUnitPriceOrRegularUnitPrice: Number,
        val shipEligibility: ShipEligibility,
        val upc: String?,
        val promoAvailable: Boolean
    ) : ProductValueBuilder()

    data class ScanItemProduct(
        val circularPageNumber: Int,
        val category: List<String>,
        val categoryName: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val unitPrice: Boolean,
        val fromMegaEvent: ProductMegaEvent,
        val itemDescription: String?,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val itemUpc: String?,
        val promoAvail: Boolean,
        val prodMonetizationDetails: ProductKPM
    ) : ProductValueBuilder()

    data class SelectProductModalityProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val displayTitle: String?,
        val moveFromModality: AnalyticsObject.ProductModality,
        val moveToModality: AnalyticsObject.ProductModality,
        val quantity: Int,
        val deliveryEligibility: Boolean,
        val pickupEligibility: Boolean,
        val promoUnitPriceOrRegularUnitPrice: Double,
        val shipEligibility: Boolean,
        val upc: String?
    ) : ProductValueBuilder()

    data class StartCheckoutProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val primaryCategoryName: String?,
        val quantity: Int,
        val modality: StartCheckoutProductModality,
        val price: Double,
        val productId: String?
    ) : ProductValueBuilder()

    data class SubmitOrderProduct(
        val productBOPIS: Boolean,
        val productCashStoreExclusiveFlag: Boolean,
        val productMegaEvent: ProductMegaEvent,
        val productName: String?,
        val productQuantity: Int,
        val productPrice: Double,
        val productRecipe: Boolean,
        val productModalityPrice: SubmitOrderProductModality?,
        val productOnSalePrice: Double,
        val productSBAPartnerNumberFlag: Boolean,
        val productUPC: String,
        val productSpecialPriceAvailable: Boolean
    ) : ProductValueBuilder()

    data class UpdateItemAvailabilityProduct(
        val categoryIds: List<Any>,
        val categoryNames: List<String>,
        val deliveryEligibility: Boolean,
        val displayTitle: String?,
        val cartQuantity: Int,
        val pickupEligibility: Boolean,
        val productModality: AnalyticsObject.ProductModality,
        val promoUnitPriceOrRegularUnitPrice: Double,
        val shipEligibility: Boolean,
        val upc: String?
    ) : ProductValueBuilder()

    data class ViewCartProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val deliveryEligibility: Boolean,
        val displayTitle: String?,
        val cartQuantity: Int,
        val pickupEligibility: Boolean,
        val productModality: AnalyticsObject.ProductModality,
        val promoUnitPriceOrRegularUnitPrice: Number,
        val shipEligibility: Boolean,
        val upc: String?,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder()

    data class ViewCouponProduct(
        val category: List<Any>,
        val categoryName: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val fromMegaEvent: ProductMegaEvent,
        val itemDescription: String?,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val itemUpc: String?,
        val promoAvail: Boolean,
        val prodMonetizationDetails: ProductKPM,
        val fromRecipe: ProductRecipe
    ) : ProductValueBuilder()

    data class ViewLeftoversProduct(
        val categoryIds: List<Any>,
        val categoryNames: List<String>,
        val deliveryEligibility: Boolean,
        val displayTitle: String?,
        val quantity: Int,
        val pickupEligibility: Boolean,
        val promoUnitPriceOrRegularUnitPrice: Number,
        val shipEligibility: Boolean,
        val upc: String?
    ) : ProductValueBuilder()

    data class ViewProductProduct(
        val productCategoryIds: List<String>,
        val productCategoryNames: List<String>,
        val productName: String?,
        val additionalDetails: ViewProductProductWeeklyAd,
        val product: ProductRecipe,
        val itemReference: String? = null,
        val selectedCategory: String? = null,
        val productEntryPoint: String? = null,
        val marketplaceItem: AnalyticsObject.MarketplaceItem = AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    ) : ProductValueBuilder() {

        /** Under the product builder's names. */
        constructor(
            category: List<String>,
            categoryName: List<String>,
            itemDescription: String?,
            productWeeklyAd: ViewProductProductWeeklyAd,
            fromRecipe: ProductRecipe,
            marketplaceItem: AnalyticsObject.MarketplaceItem
        ) : this(
            productCategoryIds = category,
            productCategoryNames = categoryName,
            productName = itemDescription,
            additionalDetails = productWeeklyAd,
            product = fromRecipe,
            marketplaceItem = marketplaceItem
        )

        companion object {
            /** Under the scanned item's names: its coupons' ids and its categories' ids. */
            operator fun invoke(
                couponIds: List<String>,
                productCategories: List<String>,
                productName: String?,
                weeklyAd: ViewProductProductWeeklyAd,
                isPartOfRecipe: ProductRecipe
            ) = ViewProductProduct(
                productCategoryIds = productCategories,
                productCategoryNames = listOf(),
                productName = productName,
                additionalDetails = weeklyAd,
                product = isPartOfRecipe
            )
        }
    }
}
