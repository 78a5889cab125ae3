/*
 * Handles a quantity change by reporting an increment analytic when needed, then scheduling a
 * delayed bag update in the receiving coroutine scope.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnItemQuantityChangedCoroutine(
    private val model: SbgHomeViewModel,
    private val fromBag: Boolean,
    private val itemAction: ItemAction,
    private val product: SbgEnrichedProduct
) {
    fun CoroutineScope.execute() {
        // Analytics fire at once, and only for increments made from the bag.
        if (fromBag && itemAction == ItemAction.CART_INCREMENT) {
            model.sendIncreaseItemAmountFromBagAnalytic(product)
        }

        // Debounce rapid quantity changes so only the last one updates the bag
        model.updateItemDebounceJob?.cancel()
        // The job is stored on the shared view model so the next call can cancel it. For example,
        // three taps within 750 ms produce a single updateItem call.
        model.updateItemDebounceJob = launch {
            delay(750)
            model.sbgBagManager.updateItem(
                product
            )
        }
    }
}
