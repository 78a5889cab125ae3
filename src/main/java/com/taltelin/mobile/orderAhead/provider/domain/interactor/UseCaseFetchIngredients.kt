/*
 * Fetches the ingredients of one product for the current store, identified by the department,
 * category and product ids in Params. As in the other fetch use cases, the local load returns an
 * empty IngredientWrapperModel, only createCall reaches a repository, and shouldFetch is always
 * true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import javax.inject.Inject

class UseCaseFetchIngredients @Inject constructor(
    private val ingredientRepository: IngredientRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<IngredientWrapperModel, UseCaseFetchIngredients.Params>(
    dataMapper
) {
    /**
     * A data class, so two Params holding equal ids compare equal.
     */
    data class Params(
        val departmentId: String,
        val categoryId: String,
        val productId: String
    )

    override suspend fun loadFromDb(params: Params): IngredientWrapperModel {
        return IngredientWrapperModel()
    }

    override suspend fun createCall(params: Params): IngredientWrapperModel {
        // The arguments go in this order: store number, then department, category and product id.
        // The ids are all strings, so a swap would still compile but would query the wrong item.
        return ingredientRepository.getIngredients(
            component.currentStore.number,
            params.departmentId,
            params.categoryId,
            params.productId
        )
    }

    override suspend fun getModelClass(): Class<IngredientWrapperModel> {
        return IngredientWrapperModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return true
    }
}
