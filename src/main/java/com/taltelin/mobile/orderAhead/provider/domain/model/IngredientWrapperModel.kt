package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * IngredientWrapperModel
 *
 * Data model which wraps a list of IngredientGroupModels
 *
 * @param ingredientGroups List<IngredientGroupModels> for valid ingredient groups of an item
 */
data class IngredientWrapperModel(
    var ingredientGroups: List<IngredientGroupModel> = emptyList()
) : BaseModel()
