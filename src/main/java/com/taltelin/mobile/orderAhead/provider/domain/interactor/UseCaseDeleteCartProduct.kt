/*
 * Deletes one cart product through the repository and blocks the caller until the delete finishes
 * on the IO dispatcher.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UseCaseDeleteCartProduct @Inject constructor(
    private val cartProductRepository: CartProductRepository
) {
    fun execute(params: Params) {
        // runBlocking makes execute synchronous, so the calling thread waits for the IO work and
        // any exception from delete reaches the caller.
        runBlocking {
            withContext(Dispatchers.IO) {
                cartProductRepository.delete(params.cartProductModel)
            }
        }
    }

    class Params constructor(val cartProductModel: CartProductModel)
}
