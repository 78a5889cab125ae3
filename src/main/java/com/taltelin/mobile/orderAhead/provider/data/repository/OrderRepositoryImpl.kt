/*
 * Calls the order-ahead service to create orders from cart department groups, to load one order's
 * detail, and to page through recent orders. Each call reads the division code from the injected
 * component, sends it with the store number to the service, and turns the response into domain
 * models through the data mapper. Recent orders are mapped with weights from the weight
 * repository, and entries that share an order number are merged into one order.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel

import javax.inject.Inject

internal class OrderRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val weightRepository: WeightRepository,
    private val dataMapper: OrderAheadDataMapper
) : OrderRepository {
    override suspend fun createOrder(
        storeNumber: String,
        cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        customerModel: CustomerModel
    ): OrderWrapperModel {
        val divisionCode = component.divisionCode
        val orderRequest = dataMapper.convert(cartDepartmentGroupModels, customerModel)

        // The non-null assertion turns a null response into a NullPointerException, so a missing
        // response fails the whole call instead of producing an empty model.
        val response = service.createOrder(
            divisionCode,
            storeNumber,
            orderRequest,
            customerModel.email
        )!!

        // Every mapped order needs at least one product that matches the first product id of some
        // group, or the lookup below throws and the call fails.
        val model = dataMapper.convert(response)
        // Restore the full product list of the department group whose first product matches the order's
        model.orders.forEach { order ->
            order.cartProducts = cartDepartmentGroupModels.first { group ->
                group.cartProducts.first().product.id == order.cartProducts.first().product.id
            }.cartProducts
        }
        return model
    }

    override suspend fun getOrderDetail(
        storeNumber: String,
        orderId: String
    ): OrderModel {
        val divisionCode = component.divisionCode
        val response = service.getOrderDetail(
            divisionCode,
            storeNumber,
            orderId,
            component.customer?.email
        )
        // The detail request uses the email of the current customer, or null when no customer is
        // set.
        return dataMapper.convert(response!!.order)
    }

    override suspend fun getRecentOrders(
        storeNumber: String,
        customerId: String?,
        page: Int
    ): OrderWrapperModel {
        val divisionCode = component.divisionCode
        val response = service.getRecentOrders(
            divisionCode,
            storeNumber,
            customerId,
            page,
            component.customer?.email
        )!!.data

        val orders = mutableListOf<OrderModel>()

        // Weights are fetched once per page and shared by every order mapped in the loop.
        val weights = weightRepository.fetchWeights().weightModels

        response.orders.forEach { order ->
            val orderModel = dataMapper.convert(order, weights)

            // Example: if the response holds orders A, B, A, the products of the second A are
            // appended to the first A, which leaves two models in first-seen order.
            val indexOfSameOrder = orders.indexOfFirst { it.number == orderModel.number }

            if (indexOfSameOrder > -1) {
                (orders[indexOfSameOrder].cartProducts as ArrayList<CartProductModel>).addAll(orderModel.cartProducts)
            } else {
                orders.add(orderModel)
            }
        }

        // hasMore comes straight from the response, so a caller can ask for page + 1 only while it
        // is true.
        return OrderWrapperModel(orders, response.hasMore)
    }
}
