package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel

/**
 * The ingredient groups a store's product can be made with.
 */
interface IngredientRepository {
    suspend fun getIngredients(
        storeNumber: String,
        departmentId: String,
        categoryId: String,
        productId: String
    ): IngredientWrapperModel
}
