/*
 * Reads the details of one order for the current store, the reverse of the other fetch use cases.
 * Here loadFromDb asks the order repository, while createCall only returns an empty OrderModel and
 * shouldFetch is always false.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import javax.inject.Inject

class UseCaseFetchOrderDetails @Inject constructor(
    private val orderRepository: OrderRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderModel, UseCaseFetchOrderDetails.Params>(dataMapper) {
    class Params(val orderId: String)

    /**
     * The return type is nullable, so a missing order for this id passes through as null rather
     * than as an empty model.
     */
    override suspend fun loadFromDb(params: Params): OrderModel? {
        return orderRepository.getOrderDetail(
            component.currentStore.number, params.orderId
        )
    }

    override suspend fun createCall(params: Params): OrderModel {
        return OrderModel()
    }

    override suspend fun getModelClass(): Class<OrderModel> {
        return OrderModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return false
    }
}
