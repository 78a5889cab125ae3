/*
 * Pairs a department group with its cart products and a pickup date and time-slot selection, and
 * changes that selection in place. Equality and hashing use only departmentGroup, so two instances
 * with different products or slots count as equal in sets and lookups.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartDepartmentGroup(
    var departmentGroup: DepartmentGroup,
    var cartProducts: List<CartProduct>,
    var dateTimeSlot: DateTimeSlot = DateTimeSlot()
) : Parcelable {

    fun setSelectedSlot(position: Int) {
        dateTimeSlot.selectedTimeSlotPosition = position
    }

    fun setFirstDateTimeSlot() {

        // When no slot is available, nothing happens and the current selection stays as it is.
        if (dateTimeSlot.isTimeSlotAvailable) {
            dateTimeSlot.selectedDate = dateTimeSlot.date
            dateTimeSlot.selectedTimeSlotPosition = 1
        }
    }

    fun removeSelectedTimeSlot() {
        if (dateTimeSlot.isTimeSlotAvailable) {


            // A same-day pickup group keeps its selected date; only the slot position resets.
            if (!departmentGroup.isSameDayPickup()) {
                dateTimeSlot.selectedDate = null
            }
            dateTimeSlot.selectedTimeSlotPosition = 0
        }
    }


    fun removeCartProduct(cartProduct: CartProduct) {

        // Matches by dbId rather than by equality, and removes only the first match.
        val index = cartProducts.indexOfFirst { it.dbId == cartProduct.dbId }

        if (index > -1) {
            (cartProducts as ArrayList<CartProduct>).removeAt(index)
        }
    }

    override fun equals(other: Any?): Boolean {
        val that = (other as? CartDepartmentGroup) ?: return false
        return departmentGroup == that.departmentGroup
    }

    override fun hashCode(): Int {
        return departmentGroup.hashCode()
    }


}
