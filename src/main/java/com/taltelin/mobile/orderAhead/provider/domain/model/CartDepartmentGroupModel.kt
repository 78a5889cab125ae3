package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Data class to represent department, list of products, and date time slot of the cart
 */
data class CartDepartmentGroupModel(
    var departmentGroup: DepartmentGroupModel,
    var cartProducts: List<CartProductModel>,
    var dateTimeSlot: DateTimeSlotModel = DateTimeSlotModel()
): BaseModel()
