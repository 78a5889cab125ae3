/*
 * Loads current outages for the component's division from the order-ahead service and maps the
 * response to a domain wrapper.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OutageRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : OutageRepository {

    /**
     * The service call and the mapping run on the IO dispatcher. A null response throws a
     * NullPointerException through the non-null assertion.
     */
    override suspend fun getOutages(): OutageWrapperModel = withContext(Dispatchers.IO) {
        val divisionCode = component.divisionCode
        val response = service.getOutages(divisionCode, component.customer?.email)!!

        dataMapper.convert(response)
    }
}
