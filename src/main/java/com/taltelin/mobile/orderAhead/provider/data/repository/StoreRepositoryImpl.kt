/*
 * Fetches store and division data from the order-ahead service and turns each response into domain
 * models through the data mapper. Calls that need the division code or the customer's email read
 * them from the component at call time, and the email is null when no customer is set. Every
 * method asserts the service response with !!, so a null response throws NullPointerException to
 * the caller.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : StoreRepository {

    /**
     * The banner division codes string goes to the service unchanged, and the whole response is
     * mapped.
     */
    override suspend fun getDivisions(bannerDivisionCodes: String): DivisionWrapperModel =
        dataMapper.convert(service.getDivisions(bannerDivisionCodes)!!)

    override suspend fun checkStoreAvailability(storeId: String): OrderAheadStoreModel =
        withContext(Dispatchers.IO) {
            // Only the store field of the availability response is mapped; the rest of that
            // response is dropped.
            dataMapper.convert(service.checkStoreAvailability(storeId)!!.store)
        }

    /**
     * The division comes from the component here, while the location and address searches take
     * their divisions string from the caller.
     */
    override suspend fun getStoreDetails(number: String): OrderAheadStoreModel =
        dataMapper.convert(service.getStoreDetail(
            division = component.divisionCode,
            storeNumber = number,
            email = component.customer?.email
        )!!)

    override suspend fun getStoresByLocation(
        divisions: String,
        latitude: Double,
        longitude: Double,
        page: Int
    ): StoreWrapperModel = dataMapper.convert(service.getStoresByLocation(
        division = divisions,
        email = component.customer?.email,
        latitude = latitude.toString(),
        longitude = longitude.toString(),
        page = page
    )!!)

    override suspend fun getStoresByAddress(
        divisions: String,
        address: String,
        page: Int
    ): StoreWrapperModel = dataMapper.convert(service.getStoresByAddress(
        division = divisions,
        email = component.customer?.email,
        address = address,
        page = page
    )!!)
}
