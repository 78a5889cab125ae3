/*
 * Fetches the product list for one department of the current store through the product repository
 * and returns the repository's wrapper unchanged. loadFromDb yields an empty ProductWrapperModel
 * and shouldFetch always answers true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel
import javax.inject.Inject

class UseCaseFetchProducts @Inject constructor(
    private val productRepository: ProductRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<ProductWrapperModel, UseCaseFetchProducts.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): ProductWrapperModel {
        return ProductWrapperModel()
    }

    override suspend fun createCall(params: Params): ProductWrapperModel {

        // The store number is read from the component when createCall runs, so the store current
        // at that moment decides the result.
        return productRepository.getProducts(
            component.currentStore.number,
            params.departmentId
        )
    }

    override suspend fun getModelClass(): Class<ProductWrapperModel> {
        return ProductWrapperModel::class.java
    }

    override fun shouldFetch(): Boolean = true

    /**
     * Forwarded unchanged as the department argument of getProducts.
     */
    data class Params(val departmentId: String)
}
