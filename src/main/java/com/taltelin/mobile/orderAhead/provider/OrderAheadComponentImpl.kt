/*
 * Holds in-memory order-ahead state: the customer, division code, current store, department groups
 * and their time slots, each replaced by plain assignment. Departments are not stored separately
 * but flattened from the groups on every read, so the department lookups follow the latest
 * departmentGroups list. Each lookup scans linearly and returns the first match, or null when
 * nothing matches.
 */
package com.taltelin.mobile.orderAhead.provider

import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import dagger.Reusable
import javax.inject.Inject

/**
 * OrderAhead component implementation to hold mutable Order Ahead values.
 */
@Reusable
public class OrderAheadComponentImpl @Inject constructor() : OrderAheadComponent {
    /**
     * Stays null until setCustomer is called, and removeCustomer puts it back to null.
     */
    private var customerModel: CustomerModel? = null

    override var divisionCode: String? = null

    private var storeSelectedFromOrderAhead: Boolean = false

    /**
     * Starts as a default-constructed store model rather than null.
     */
    override var currentStore: OrderAheadStoreModel = OrderAheadStoreModel()

    override var departmentGroups: List<DepartmentGroupModel> = listOf()

    /**
     * Recomputed on each access, in group order; groups holding 2 and 3 departments yield a list
     * of 5.
     */
    override val departments: List<DepartmentModel>
        get() = departmentGroups.flatMap { it.departments }

    override fun getDepartmentGroupById(departmentGroupId: String): DepartmentGroupModel? {
        return departmentGroups.find { it.id == departmentGroupId }
    }

    /**
     * If a department id appears in two groups, the earlier group is returned.
     */
    override fun getDepartmentGroupByDepartmentId(departmentId: String): DepartmentGroupModel? {
        return departmentGroups.find { group ->
            group.departments.any { department -> department.id == departmentId }
        }
    }

    override fun getDepartmentById(departmentId: String): DepartmentModel? {
        return departments.find { it.id == departmentId }
    }

    override val customer: CustomerModel?
        get() = customerModel

    override fun setCustomer(customer: CustomerModel) {
        customerModel = customer
    }

    /**
     * Reads and writes the private field, which defaults to false.
     */
    override var isStoreSelectedFromOrderAhead: Boolean
        get() = storeSelectedFromOrderAhead
        set(isStoreSelectedFromOrderAhead) {
            storeSelectedFromOrderAhead = isStoreSelectedFromOrderAhead
        }

    override fun removeCustomer() {
        customerModel = null
    }

    override var departmentGroupTimeSlots: List<DepartmentGroupTimeSlot> = emptyList()
}
