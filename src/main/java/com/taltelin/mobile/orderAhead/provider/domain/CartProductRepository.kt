package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel

/**
 * The Order Ahead cart, kept on the device.
 */
interface CartProductRepository {
    suspend fun add(cartProductModel: CartProductModel)

    suspend fun update(cartProductModel: CartProductModel)

    suspend fun delete(cartProductModel: CartProductModel)

    suspend fun deleteAll()

    suspend fun getAll(): CartProductWrapperModel

    /** Every cart product but the one stored under [dbId]. */
    suspend fun getAllExceptId(dbId: Int): CartProductWrapperModel
}
