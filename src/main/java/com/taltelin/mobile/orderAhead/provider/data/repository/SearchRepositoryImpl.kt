/*
 * Runs a store-scoped search for products or departments and maps the nested searchResponse into a
 * SearchModel, with the division code and customer email taken from OrderAheadComponent on each
 * call.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.SearchRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.SearchModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : SearchRepository {

    /**
     * The service call and the mapping both run on Dispatchers.IO, so the work leaves the caller's
     * dispatcher. A null service response throws NullPointerException inside that context, which
     * propagates to the caller.
     */
    override suspend fun searchProductsOrDepartments(storeNumber: String, searchQuery: String): SearchModel = withContext(Dispatchers.IO) {
        dataMapper.convert(
            service.search(
                division = component.divisionCode,
                storeNumber = storeNumber,
                email = component.customer?.email,
                searchQuery = searchQuery
            )!!.searchResponse
        )
    }
}
