package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel

/**
 * The department groups, and their departments, a store takes Order Ahead orders for.
 */
interface DepartmentRepository {
    suspend fun getDepartments(storeDivisionCode: String?, storeId: String): DepartmentWrapperModel
}
