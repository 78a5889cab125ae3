/*
 * Fetches the fresh-deal products for the store currently set on the injected component, as a use
 * case built on BaseUseCase with the shared data mapper. The local load only yields an empty
 * ProductWrapperModel, so real data comes only from createCall, and shouldFetch always answers
 * true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel
import javax.inject.Inject

class UseCaseFetchFreshDealProducts @Inject constructor(
    private val productRepository: ProductRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<ProductWrapperModel, UseCaseFetchFreshDealProducts.Params>(dataMapper) {
    class Params

    override suspend fun loadFromDb(params: Params): ProductWrapperModel {
        return ProductWrapperModel()
    }

    override suspend fun createCall(params: Params): ProductWrapperModel {
        // The store number is read on every call, so changing the component's current store
        // changes which store later calls query.
        return productRepository.getFreshDealsProducts(component.currentStore.number)
    }

    override suspend fun getModelClass(): Class<ProductWrapperModel> {
        return ProductWrapperModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return true
    }
}
