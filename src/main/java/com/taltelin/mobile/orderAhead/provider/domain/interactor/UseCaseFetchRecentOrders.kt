/*
 * Loads one page of recent orders for the current store and customer, then marks which of them can
 * be reordered. After the repository call, checkForUnavailableProduct walks each cart product of
 * each order and flags products and orders in place. The same wrapper instance is then returned.
 * loadFromDb gives an empty wrapper and shouldFetch is true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import javax.inject.Inject

class UseCaseFetchRecentOrders @Inject constructor(
    private val orderRepository: OrderRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderWrapperModel, UseCaseFetchRecentOrders.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): OrderWrapperModel {
        return OrderWrapperModel()
    }

    override suspend fun createCall(params: Params): OrderWrapperModel {
        // The customer id is nullable and passed as is when no customer is set.
        val orderWrapper =
            orderRepository.getRecentOrders(
                component.currentStore.number,
                component.customer?.id,
                params.page
            )
        checkForUnavailableProduct(orderWrapper.orders)
        return orderWrapper
    }

    override suspend fun getModelClass(): Class<OrderWrapperModel> {
        return OrderWrapperModel::class.java
    }

    /**
     * Only ever sets flags to false, never to true, so values from the repository remain when
     * every check passes.
     */
    private fun checkForUnavailableProduct(orders: List<OrderModel>) {
        // A product fails if it is unavailable, if the component finds no department for its id,
        // or if it is not available at the store. For example, a product whose department is
        // unknown marks the whole order as not reorderable.
        orders.forEach { orderModel ->
            orderModel.cartProducts.forEach cartProductModelLoop@{ cartProductModel ->
                if (
                    !cartProductModel.product.isAvailable ||
                    component.getDepartmentById(cartProductModel.product.departmentId) == null ||
                    !cartProductModel.product.isAvailableAtStore
                ) {
                    cartProductModel.product.isActive = false
                    orderModel.isReorderAvailable = false
                    // Returning to the label skips the ingredient check for this product only.
                    // Later cart products in the same order are still checked and may be flagged
                    // too.
                    return@cartProductModelLoop
                }
                // One inactive ingredient group is enough, and the labelled return stops scanning
                // the remaining groups.
                cartProductModel.ingredientGroups.let { ingredientGroups ->
                    ingredientGroups.forEach { ingredientGroupModel ->
                        if (!ingredientGroupModel.isActive) {
                            cartProductModel.product.isActive = false
                            orderModel.isReorderAvailable = false
                            return@cartProductModelLoop
                        }
                    }
                }
            }
        }
    }

    override fun shouldFetch(): Boolean = true

    /**
     * Forwarded unchanged to getRecentOrders.
     */
    class Params(val page: Int)
}
