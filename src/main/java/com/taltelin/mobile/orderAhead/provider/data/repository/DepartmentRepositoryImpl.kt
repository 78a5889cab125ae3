/*
 * Loads a store's departments from the order-ahead service and maps the response into a
 * DepartmentWrapperModel through OrderAheadDataMapper.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import javax.inject.Inject

internal class DepartmentRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : DepartmentRepository {
    override suspend fun getDepartments(
        divisionCode: String?,
        storeNumber: String
    ): DepartmentWrapperModel {
        // The division comes from the caller, but the email is read from the component's customer.
        // The email is null when no customer is set.
        val email = component.customer?.email
        // A null service response throws a NullPointerException before the mapper runs.
        return dataMapper.convert(
            service.getDepartments(
                division = divisionCode,
                storeNumber = storeNumber,
                email = email
            )!!
        )
    }
}
