/*
 * Each call first fetches the banner's divisions and joins their codes into one comma-separated
 * string. It then sends that string to the location search or the address search, chosen by the
 * type of params, passing the page through unchanged. loadFromDb offers only an empty wrapper.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import javax.inject.Inject

/**
 * Searches the Order Ahead stores of the banner's divisions, near a point or an address, a page at
 * a time.
 */
class UseCaseFetchStores @Inject constructor(
    private val storeRepository: StoreRepository,
    private val banner: TaltelinBanner,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<StoreWrapperModel, StoreBy>(dataMapper) {

    override fun shouldFetch(): Boolean = true

    override suspend fun createCall(params: StoreBy): StoreWrapperModel {
        // The divisions are fetched on every call, so each page costs two requests. For example,
        // codes "12" and "34" become "12,34".
        val divisions = storeRepository.getDivisions(banner.bannerKey).divisions.joinToString(",") { it.code }
        // The StoreBy subtype chooses which search runs. Both searches take the same joined
        // divisions string.
        return when (params) {
            is StoreByLocation ->
                storeRepository.getStoresByLocation(divisions, params.latitude, params.longitude, params.page)
            is StoreByAddress -> storeRepository.getStoresByAddress(divisions, params.address, params.page)
        }
    }

    /**
     * A new, empty wrapper, since store search results are not kept on the device.
     */
    override suspend fun loadFromDb(params: StoreBy): StoreWrapperModel = StoreWrapperModel()

    override suspend fun getModelClass(): Class<StoreWrapperModel> = StoreWrapperModel::class.java
}

/** Stores near the point [latitude], [longitude]. */
class StoreByLocation(val latitude: Double, val longitude: Double, page: Int) : StoreBy(page)

/** Stores near [address]. */
class StoreByAddress(val address: String, page: Int) : StoreBy(page)
