/*
 * Clears the order-ahead session's stored data, meaning every cart product in the repository and
 * the saved preferences. Both entry points do this work on the IO dispatcher.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UseCaseOrderAheadClearAll @Inject constructor(
    private val component: OrderAheadComponent,
    private val cartProductRepository: CartProductRepository,
    private val preferenceManager: OrderAheadPreferenceManager
) {

    /**
     * Also removes the customer held by the component, before the cart and preferences are
     * cleared.
     */
    suspend fun execute() =
        withContext(Dispatchers.IO) {
            component.removeCustomer()
            cartProductRepository.deleteAll()
            preferenceManager.clearPref()
        }

    /**
     * Blocks the calling thread until the work finishes, so it can be called outside a coroutine.
     * Unlike execute, it leaves the component's customer in place.
     */
    fun executeSynchronously(
    ) = runBlocking {
        withContext(Dispatchers.IO) {
            cartProductRepository.deleteAll()
            preferenceManager.clearPref()
        }
    }
}
