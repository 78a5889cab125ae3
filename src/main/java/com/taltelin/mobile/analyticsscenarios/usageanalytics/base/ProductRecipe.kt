package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product was taken from a recipe.
 */
sealed class ProductRecipe {
    data class IsRecipe(val recipeId: String, val recipeTitle: String) : ProductRecipe()
    object IsNotRecipe : ProductRecipe()
}
