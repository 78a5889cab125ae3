/*
 * Groups a list of orders with a hasMore flag, which defaults to true.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class OrderWrapperModel(
    var orders: List<OrderModel> = emptyList(),
    var hasMore: Boolean = true
) : BaseModel()
