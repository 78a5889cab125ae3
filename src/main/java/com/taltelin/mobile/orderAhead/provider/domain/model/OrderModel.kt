/*
 * Describes one order with its cart products, store number, status, pickup time and customer, with
 * identity resting only on the order number.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

import androidx.room.Entity

@Entity(tableName = "cart_product")
data class OrderModel(
    var id: String = "",
    var number: String = "",
    var cartProducts: List<CartProductModel> = mutableListOf(),
    var storeNumber: String = "",
    var orderStatus: STATUS = STATUS.PLACED,
    var pickUpDateTimeMills: Long = 0L,
    var customerModel: CustomerModel = CustomerModel(),
    var isReorderAvailable: Boolean = true
) : BaseModel() {

    // Orders are considered equal when their order numbers match
    override fun equals(other: Any?): Boolean {
        // A null or non-OrderModel argument fails the safe cast and returns false.
        val model = other as? OrderModel ?: return false
        return model.number == number
    }

    override fun hashCode(): Int {
        // Matches equals, so equal orders share a hash code as hash sets and maps require.
        return number.hashCode()
    }

    enum class STATUS {
        PLACED, ACKNOWLEDGED, COMPLETED, CANCELLED
    }

}
