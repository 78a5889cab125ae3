package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Order details
 */
@Parcelize
data class Order (
    var id: String,
    var number:String,
    var storeNumber: String,
    var customer: Customer,
    var cartProducts: List<CartProduct> = listOf(),
    var orderStatus: STATUS = STATUS.PLACED,
    var pickUpDateTimeMills: Long = 0L,
    var isReorderAvailable: Boolean = true
): Parcelable {

    /**
     * Patterns use hh with a, so times show in 12-hour form.
     */
    companion object {
        const val ORDER_CONFIRMATION_ADVANCE_PICK_TIME = "hh:mm a 'on' MMM dd, yyyy"
        const val ORDER_CONFIRMATION_SAME_DAY_PICK_TIME = "'Today at' hh:mm a"
    }

    fun getFormattedPickupDateTime(component: OrderAheadComponent) : String {
        // The first cart product's department alone decides the format, so a mixed-department
        // order is labelled by whichever product is first. first() throws on an empty
        // cartProducts, which is the default.
        val productDepartment = component.getDepartmentGroupByDepartmentId(cartProducts.first().product.getDepartmentId())
        if (productDepartment != null && productDepartment.isSameDayPickup &&
            Utils.formatDate(pickUpDateTimeMills, "yyyyMMdd") == Utils.formatDate(Date().time, "yyyyMMdd")) {
            // A same-day pickup due today drops the date, e.g. "Today at 03:30 PM"; otherwise the
            // date is kept, e.g. "03:30 PM on Jun 05, 2024". An unknown department falls through
            // to the dated form.
            return Utils.formatDate(pickUpDateTimeMills, ORDER_CONFIRMATION_SAME_DAY_PICK_TIME)
        }
        return Utils.formatDate(pickUpDateTimeMills, ORDER_CONFIRMATION_ADVANCE_PICK_TIME)
    }
    /**
     * Valid state of an order
     * PLACED: order has been placed but has not been acknowledged.
     * ACKNOWLEDGED: order has been placed, and acknowledged by the system.
     * COMPLETED: customer has picked up their items.
     * CANCELLED: user has cancelled an order before it was picked up.
     */
    @Parcelize
    enum class STATUS: Parcelable {
        PLACED,
        ACKNOWLEDGED,
        COMPLETED,
        CANCELLED
    }
}
