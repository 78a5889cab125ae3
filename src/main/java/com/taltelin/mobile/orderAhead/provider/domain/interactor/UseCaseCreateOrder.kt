package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import javax.inject.Inject

/**
 * Handles creating an Order and the necessary
 * subcalls for creating necessary prereqs like
 * an id for the `CustomerModel` or cleaning up
 * after creating an order
 */
class UseCaseCreateOrder @Inject constructor(
    private val orderRepository: OrderRepository,
    private val customerRepository: CustomerRepository,
    private val cartProductRepository: CartProductRepository,
    private val component: OrderAheadComponent,
    private val preferenceManager: OrderAheadPreferenceManager,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderWrapperModel, UseCaseCreateOrder.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): OrderWrapperModel? =
        OrderWrapperModel()

    /**
     * A customer without an id gets one first, since the order is created with this customer
     * model.
     */
    override suspend fun createCall(params: Params): OrderWrapperModel? {
        // first check if we can get the customer id
        if (params.customerModel.id == null) {
            // get or create id
            params.customerModel.id = customerRepository
                .getId(params.deviceId, params.customerModel)
                .id
        }

        // The order is placed against whichever store the component holds as current at call time.
        val storeNumber = component.currentStore.number

        val orderWrapperModel =
            orderRepository.createOrder(storeNumber, params.cartDepartmentGroupModels, params.customerModel)

        // If not a reorder, clear the current cart
        if (!params.isReorder) {
            // A reorder keeps the cart intact; any other order empties it only after the order has
            // been created.
            cartProductRepository.deleteAll()
        }

        // save last order id
        preferenceManager.saveLastOrderIds(orderWrapperModel.orders.map { it.id })

        // save store number
        preferenceManager.saveLastStoreNumber(orderWrapperModel.orders.first().storeNumber)

        // save last customer
        preferenceManager.saveLastCustomer(params.customerModel)

        return orderWrapperModel
    }

    override suspend fun getModelClass(): Class<OrderWrapperModel>? =
        OrderWrapperModel::class.java

    override fun shouldFetch(): Boolean = true

    class Params(
        val deviceId: String,
        val customerModel: CustomerModel,
        val cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        val isReorder: Boolean
    )
}
