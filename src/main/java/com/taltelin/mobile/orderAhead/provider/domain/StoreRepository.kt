package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel

/**
 * Order Ahead stores and divisions from the Order Ahead service.
 */
interface StoreRepository {
    suspend fun getDivisions(bannerDivisionCodes: String): DivisionWrapperModel

    /** The store [storeId] (division and store number) as Order Ahead knows it. */
    suspend fun checkStoreAvailability(storeId: String): OrderAheadStoreModel

    suspend fun getStoreDetails(number: String): OrderAheadStoreModel

    suspend fun getStoresByLocation(
        divisions: String,
        latitude: Double,
        longitude: Double,
        page: Int
    ): StoreWrapperModel

    suspend fun getStoresByAddress(divisions: String, address: String, page: Int): StoreWrapperModel
}
