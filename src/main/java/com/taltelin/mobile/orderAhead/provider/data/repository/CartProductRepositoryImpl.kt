/*
 * Stores cart products in the local order-ahead database by handing each call to its cart product
 * DAO. Reads return the DAO's rows wrapped in a CartProductWrapperModel. Add and update both go
 * through the same insert call.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import javax.inject.Inject

internal class CartProductRepositoryImpl @Inject constructor(
    private val orderAheadDatabase: OrderAheadDatabase
) : CartProductRepository {

    override suspend fun add(cartProductModel: CartProductModel) {
        orderAheadDatabase.cartProductDao.insert(cartProductModel)
    }

    /**
     * Update calls the DAO insert rather than a separate update call, so what happens to an
     * existing row is whatever that insert does when the key matches.
     */
    override suspend fun update(cartProductModel: CartProductModel) {
        orderAheadDatabase.cartProductDao.insert(cartProductModel)
    }

    /**
     * Delete and deleteAll only remove local rows; nothing is sent to the remote service here.
     */
    override suspend fun delete(cartProductModel: CartProductModel) {
        orderAheadDatabase.cartProductDao.delete(cartProductModel)
    }

    override suspend fun deleteAll() {
        orderAheadDatabase.cartProductDao.deleteAll()
    }

    override suspend fun getAll(): CartProductWrapperModel =
        CartProductWrapperModel(
            orderAheadDatabase.cartProductDao.getAll()
        )

    /**
     * The dbId goes unchanged into the DAO's getAllExceptId query, and the rows come back in the
     * same wrapper that getAll uses.
     */
    override suspend fun getAllExceptId(dbId: Int): CartProductWrapperModel =
        CartProductWrapperModel(
            orderAheadDatabase.cartProductDao.getAllExceptId(dbId)
        )
}
