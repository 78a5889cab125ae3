package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether the product of a loaded coupon was taken from a recipe.
 */
sealed class LoadCouponProductRecipe {
    data class IsRecipe(val recipeId: String, val recipeTitle: String) : LoadCouponProductRecipe()
    object IsNotRecipe : LoadCouponProductRecipe()
}
