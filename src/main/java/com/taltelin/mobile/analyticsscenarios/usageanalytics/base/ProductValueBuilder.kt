/*
 * Holds one immutable product shape per analytics scenario, as data classes of a sealed type.
 * Callers in different flows fill the same shape under their own parameter names through secondary
 * constructors and companion `invoke` operators, which only rename and forward their arguments.
 * Eligibility comes either as plain booleans or as the sealed `DeliveryEligibility`,
 * `PickupEligibility` and `ShipEligibility` types, which carry a price when eligible.
 * Monetization, recipe and mega-event details use their own sealed types in the same way. Nothing
 * is shared between instances, and no call order is needed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Products as the scenarios report them, one shape a scenario. Each is sent as the map of its
 * properties.
 */
sealed class ProductValueBuilder {

    /**
     * The three eligibility fields use the sealed types, so an eligible product carries its price
     * inside the eligibility value. The secondary constructor below sets the first sixteen
     * properties. It leaves `itemReference`, `selectedCategory` and `pznTag` null and
     * `isMarketplaceItem` at `IsNotMarketplaceItem`; only a call to the primary constructor can
     * set them. Its `productUPC` is non-null, although `upcNumber` accepts null.
     */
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
    ) : ProductValueBuilder() {

        /**
         * Under the order ahead names: the exclusive flag is the digital coupon flag, the favourites
         * selection the initial add, the exploration flag the minimum quantity and the special price
         * flag the promotional price.
         */
        constructor(
            productCategoryIDs: List<String>,
            productCategoryNames: List<String>,
            productDeliveryEligibility: DeliveryEligibility,
            productExclusiveFlag: Boolean,
            productFavoritesSelection: Boolean,
            productMegaEvent: ProductMegaEvent,
            productExplorationFlag: Int,
            productModalityPrice: ProductModalityPrice,
            productName: String?,
            productQuantity: Int,
            productPickupEligibility: PickupEligibility,
            productShipEligibility: ShipEligibility,
            productUPC: String,
            productSpecialPriceAvailable: Boolean,
            productRecipe: ProductRecipe,
            productKPM: ProductKPM
        ) : this(
            categoryIds = productCategoryIDs,
            categoryNames = productCategoryNames,
            deliveryEligibility = productDeliveryEligibility,
            digitalCoupon = productExclusiveFlag,
            initialAdd = productFavoritesSelection,
            megaEvent = productMegaEvent,
            minimumQuantity = productExplorationFlag,
            modalityPriceDifference = productModalityPrice,
            productName = productName,
            quantity = productQuantity,
            pickupEligibility = productPickupEligibility,
            shipEligibility = productShipEligibility,
            upcNumber = productUPC,
            promotionalPrice = productSpecialPriceAvailable,
            recipe = productRecipe,
            productKPMInfo = productKPM
        )
    }

    /**
     * `AddToListInput` has a single subclass, `Product`, so `product` carries that product's
     * categories, eligibility, KPM and prices. This class adds only the displayed title and the
     * recipe origin.
     */
    data class AddToListProduct(
        val displayTitle: String?,
        val product: AddToListInput,
        val recipe: ProductRecipe
    ) : ProductValueBuilder()

    /**
     * Eligibility here is plain booleans rather than the sealed types, so no per-modality price is
     * kept. `regularPrice` is the only price.
     */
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

    /**
     * It has the same ten fields, of the same types in the same order, as
     * `AddSpecialInstructionsProduct` under other names. A value of one cannot be passed as the
     * other, because they are separate classes.
     */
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

    /**
     * `category` is `List<Any>` and `regularPrice` is `Number`, so callers may pass integer ids or
     * integer prices. The companion operator narrows its parameters to `List<String>` and
     * `Double`.
     */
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
    ) : ProductValueBuilder() {
        /**
         * Arguments are forwarded by position, so the order must match the primary constructor.
         * For example, `deliveryOption` goes to `deliveryEligible`, `itemName` to
         * `itemDescription`, `quantity` to `itemQty`, and `upcCode` to `itemUpc`. `List<String>`
         * widens to `List<Any>` and `Double` to `Number` with no conversion.
         */
        companion object {
            /** Under scan-bag-go's names: a bag line shown in a max-quantity alert. */
            operator fun invoke(
                categoryIds: List<String>,
                categoryNames: List<String>,
                deliveryOption: Boolean,
                itemName: String?,
                quantity: Int,
                pickupOption: Boolean,
                productModality: AnalyticsObject.ProductModality,
                price: Double,
                shipOption: Boolean,
                upcCode: String?
            ) = DisplayAlertProduct(
                categoryIds, categoryNames, deliveryOption, itemName, quantity, pickupOption, productModality,
                price, shipOption, upcCode
            )
        }
    }

    /**
     * It has no quantity field; `parentId` takes its place among the ten fields.
     * `currentFulfillment` is the product's modality, and eligibility is plain booleans.
     */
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

    /**
     * It has no quantity, modality or price field, so prices come only from the eligibility
     * values. The recipe is a `LoadCouponProductRecipe`, a separate type from `ProductRecipe` with
     * the same shape, so a `ProductRecipe` cannot be passed here without converting it.
     */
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

    /**
     * It has sealed eligibility, so an eligible modality's price travels both inside the
     * eligibility and in `promoUnitPriceOrRegularUnitPrice`. That field is a `Number` and accepts
     * an `Int` or a `Double`.
     */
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

    /**
     * `circularPageNumber` and `unitPrice` are filled by the scan-bag-go operator below with
     * unrelated values. Read them together with that mapping.
     */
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
    ) : ProductValueBuilder() {
        // Forwarding is positional. `productName` becomes `itemDescription`, `productId` becomes
        // `itemUpc`, and `kpm` becomes `prodMonetizationDetails`. For example, a weighed item with
        // 3 coupons is built with `circularPageNumber` 3 and `unitPrice` true.
        companion object {
            /**
             * Under the scan-bag-go names: the coupon count is the circular page number and the
             * weight-required flag the unit-price flag.
             */
            operator fun invoke(
                couponCount: Int,
                categoryIds: List<String>,
                categoryNames: List<String>,
                deliveryEligibility: DeliveryEligibility,
                weightRequiredItem: Boolean,
                isFromMegaEvent: ProductMegaEvent,
                productName: String?,
                pickupEligibility: PickupEligibility,
                shipEligibility: ShipEligibility,
                productId: String?,
                promoAvailable: Boolean,
                kpm: ProductKPM
            ) = ScanItemProduct(
                couponCount, categoryIds, categoryNames, deliveryEligibility, weightRequiredItem, isFromMegaEvent,
                productName, pickupEligibility, shipEligibility, productId, promoAvailable, kpm
            )
        }
    }

    /**
     * It records a product moved between modalities: `moveFromModality` is where it was and
     * `moveToModality` where it went. Both can hold the same value, since nothing here compares
     * them.
     */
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

    /**
     * `modality` is a `StartCheckoutProductModality`, not the `ProductModality` used by the other
     * shapes. `productId` is nullable here, but the companion operator only passes a non-null UPC.
     */
    data class StartCheckoutProduct(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
        val primaryCategoryName: String?,
        val quantity: Int,
        val modality: StartCheckoutProductModality,
        val price: Double,
        val productId: String?
    ) : ProductValueBuilder() {
        /**
         * Forwarding is positional, so `productName` lands in `primaryCategoryName` and
         * `productModalityPrice` in `modality`.
         */
        companion object {
            /** Under the order ahead names: the product's name and its UPC as its id. */
            operator fun invoke(
                productCategoryIDs: List<String>,
                productCategoryNames: List<String>,
                productName: String?,
                productQuantity: Int,
                productModalityPrice: StartCheckoutProductModality,
                productPrice: Double,
                productUPC: String
            ) = StartCheckoutProduct(
                productCategoryIDs, productCategoryNames, productName, productQuantity, productModalityPrice,
                productPrice, productUPC
            )
        }
    }

    /**
     * `productRecipe` is a plain Boolean rather than a `ProductRecipe`, so recipe ids are not
     * reported. `productModalityPrice` may be null. `productPrice` and `productOnSalePrice` are
     * kept as two separate values.
     */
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

    /**
     * `categoryIds` is `List<Any>`, while the price is a fixed `Double`; eligibility is plain
     * booleans.
     */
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

    /**
     * The secondary constructor casts `productPrice` to `Number` so that `this(...)` resolves to
     * the primary constructor. Without the cast, a `Double` and a `String` argument would match
     * this constructor's own signature better, and the call would delegate to itself. Both that
     * constructor and the companion operator leave `marketplaceItem` at `IsNotMarketplaceItem`.
     */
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
    ) : ProductValueBuilder() {

        /**
         * Under the order ahead names: the exclusive flag is the delivery eligibility, the selection
         * flag the pickup eligibility and the KPM flag the ship eligibility.
         */
        constructor(
            productCategoryIDs: List<String>,
            productCategoryNames: List<String>,
            productExclusiveFlag: Boolean,
            productName: String?,
            productQuantity: Int,
            productsSelectionFlag: Boolean,
            shoppingModality: AnalyticsObject.ProductModality,
            productPrice: Double,
            productKPM: Boolean,
            productUPC: String
        ) : this(
            productCategoryIDs, productCategoryNames, productExclusiveFlag, productName, productQuantity,
            productsSelectionFlag, shoppingModality, productPrice as Number, productKPM, productUPC
        )

        // Arguments are named, so the order does not matter. `cartAisleIdList` becomes
        // `categoryIds`, `cartAisleList` becomes `categoryNames`, and
        // `finalPriceInClearWhenUsedWithDigitalCoupon` becomes `promoUnitPriceOrRegularUnitPrice`,
        // widened from `Double` to `Number`.
        companion object {
            /** Under the scan-bag-go bag's names: the major aisle is the display title. */
            operator fun invoke(
                cartAisleIdList: List<String>,
                cartAisleList: List<String>,
                cartIsDelivery: Boolean,
                cartMajorAisle: String?,
                cartQuantity: Int,
                cartIsPickup: Boolean,
                modality: AnalyticsObject.ProductModality,
                finalPriceInClearWhenUsedWithDigitalCoupon: Double,
                cartIsShip: Boolean,
                upc: String?
            ) = ViewCartProduct(
                categoryIds = cartAisleIdList,
                categoryNames = cartAisleList,
                deliveryEligibility = cartIsDelivery,
                displayTitle = cartMajorAisle,
                cartQuantity = cartQuantity,
                pickupEligibility = cartIsPickup,
                productModality = modality,
                promoUnitPriceOrRegularUnitPrice = finalPriceInClearWhenUsedWithDigitalCoupon,
                shipEligibility = cartIsShip,
                upc = upc
            )
        }
    }

    /**
     * It has the same fields as `LoadCouponProduct`, except that `fromRecipe` is a `ProductRecipe`
     * rather than a `LoadCouponProductRecipe`.
     */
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

    /**
     * It has no modality field. `categoryIds` is `List<Any>` and the price is a `Number`, so
     * integer values pass unchanged.
     */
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

    /**
     * `product` holds the recipe origin, not a product. The product-builder constructor forwards
     * `marketplaceItem`; the order-ahead constructor and the companion operator leave it at
     * `IsNotMarketplaceItem`. All three leave `itemReference`, `selectedCategory` and
     * `productEntryPoint` null.
     */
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

        /** Under the order ahead names. */
        constructor(
            productCategoryIDs: List<String>,
            productCategoryNames: List<String>,
            productName: String?,
            viewProductWeeklyAd: ViewProductProductWeeklyAd,
            productRecipe: ProductRecipe
        ) : this(
            productCategoryIds = productCategoryIDs,
            productCategoryNames = productCategoryNames,
            productName = productName,
            additionalDetails = viewProductWeeklyAd,
            product = productRecipe
        )

        /**
         * `productCategories` fills `productCategoryIds`, and `productCategoryNames` is always an
         * empty list. A scanned item therefore reports category ids with no names; for example,
         * two category ids give two ids and zero names.
         */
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
