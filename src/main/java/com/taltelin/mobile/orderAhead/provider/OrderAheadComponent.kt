package com.taltelin.mobile.orderAhead.provider

import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel

/**
 * Holds the mutable Order Ahead state shared by its screens, repositories and use cases: the
 * division and store in use, their department groups, and the signed in customer.
 */
interface OrderAheadComponent {
    /** Division code of the current store, or null before one is known. */
    var divisionCode: String?

    var currentStore: OrderAheadStoreModel

    var departmentGroups: List<DepartmentGroupModel>

    /** Every department of [departmentGroups], in group order. */
    val departments: List<DepartmentModel>

    fun getDepartmentGroupById(departmentGroupId: String): DepartmentGroupModel?

    fun getDepartmentGroupByDepartmentId(departmentId: String): DepartmentGroupModel?

    fun getDepartmentById(departmentId: String): DepartmentModel?

    val customer: CustomerModel?

    fun setCustomer(customer: CustomerModel)

    fun removeCustomer()

    /** True while the current store was picked inside Order Ahead rather than the app's store. */
    var isStoreSelectedFromOrderAhead: Boolean

    var departmentGroupTimeSlots: List<DepartmentGroupTimeSlot>
}
