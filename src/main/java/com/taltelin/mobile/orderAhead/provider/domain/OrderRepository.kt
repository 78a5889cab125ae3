/*
 * Declares the suspend calls behind Order Ahead orders, each one scoped to a store number.
 */
package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel

/**
 * Order Ahead orders: placing one, one order's details and the customer's recent orders.
 */
interface OrderRepository {
    /**
     * The cart arrives grouped by department group, together with the customer placing the order.
     */
    suspend fun createOrder(
        storeNumber: String,
        cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        customerModel: CustomerModel
    ): OrderWrapperModel

    suspend fun getOrderDetail(storeNumber: String, orderId: String): OrderModel

    /**
     * customerId may be null. Orders come back a page at a time, and page selects which page.
     */
    suspend fun getRecentOrders(storeNumber: String, customerId: String?, page: Int): OrderWrapperModel
}
