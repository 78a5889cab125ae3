package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToListCoupon
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalyticBuilder

/**
 * Converts an [EnrichedProduct] to a [ProductValueBuilder.AddToListProduct] given the
 * relevant past search data.
 * @param [initialAdd] Is the product being added to cart or is it already in the cart.
 * @param [modalityType] Current choice of modality.
 * @param [itemReference] optional id for the product from a shopping list.
 * @param [numberOfUnits] number of units selected for the add operation
 * @param [selectedCategory] When the product is added from the category search.
 * @param [recipe] recipe associated with the item.
 */
@JvmOverloads
fun EnrichedProduct.toAnalyticsAddToListProduct(
    initialAdd: Boolean,
    modalityType: ModalityType,
    itemReference: String? = null,
    numberOfUnits: Int = 1,
    selectedCategory: String? = null,
    recipe: ProductRecipe.IsRecipe? = null,
): ProductValueBuilder.AddToListProduct {
    // A null recipe is reported as ProductRecipe.IsNotRecipe, so the builder never receives a null
    // recipe.
    return ShoppingListAnalyticBuilder.buildAddToListProduct(
        product = this,
        modality = modalityType,
        initialAdd = initialAdd,
        recipe = recipe ?: ProductRecipe.IsNotRecipe,
        selectedCategory = selectedCategory,
        itemReference = itemReference,
        numberOfUnits = numberOfUnits,
    )
}

/**
 * convert coupon to a list of base coupons.
 */
fun EnrichedProduct.getBaseCoupons(): List<BaseCoupon>? {
    val associatedCoupons = couponDetails?.associatedCoupons
    // An empty associated list is treated like a missing one, so it falls through to the single
    // most relevant coupon instead of producing an empty result.
    return if (associatedCoupons?.isNotEmpty() == true) {
        associatedCoupons
    } else {
        // Returns null, not an empty list, when there are no coupon details or no most relevant
        // coupon; callers must handle null.
        couponDetails?.mostRelevantCoupon?.let {
            listOf(it)
        }
    }
}

/**
 * convert list of base coupons to AddToListCoupon(s)
 */
internal fun EnrichedProduct.getAnalyticsAddToListCoupons(): List<CouponValueBuilder.AddToListCoupon>? {
    // Keeps the null from getBaseCoupons, so a product with no coupons yields null rather than an
    // empty list, and order follows the base coupons.
    return getBaseCoupons()?.map {
        it.toAnalyticsAddToListCoupon()
    }
}

/**
 * Get the filter data from a FilterDataResult for analytics
 */
fun FilterDataResult.addToListFilter(): AddToListFilter = AddToListFilter.IsFromFilter(filterChoices, filterOptions)
