/*
 * Reads all cart products from the cart product repository. loadFromDb does the work: createCall
 * only builds an empty wrapper and makes no call, and shouldFetch returns false.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import javax.inject.Inject

class UseCaseFetchCartProducts @Inject constructor(
    private val cartProductRepository: CartProductRepository,
    dataMapper: OrderAheadDataMapper,
) : BaseUseCase<CartProductWrapperModel, UseCaseFetchCartProducts.Params>(dataMapper) {

    /**
     * Params carries nothing, so the result depends only on what the repository holds when getAll
     * runs.
     */
    override suspend fun loadFromDb(params: Params): CartProductWrapperModel {

        return cartProductRepository.getAll()
    }

    override suspend fun createCall(params: Params): CartProductWrapperModel {

        return CartProductWrapperModel()
    }

    override suspend fun getModelClass(): Class<CartProductWrapperModel> {
        return CartProductWrapperModel::class.java
    }

    /**
     * Returns false, unlike the time-slot and department use cases, which return true.
     */
    override fun shouldFetch(): Boolean {
        return false
    }

    class Params constructor()
}
