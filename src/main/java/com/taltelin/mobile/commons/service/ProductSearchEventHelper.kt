package com.taltelin.mobile.commons.service

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whoever listens to [events] how each product search ended: found how many products, or
 * failed.
 */
@Singleton
class ProductSearchEventHelper @Inject constructor() {

    /** How one product search ended. */
    sealed class ProductSearchEvent {
        abstract val searchTerm: String
        abstract val searchType: Int

        data class Success(
            override val searchTerm: String,
            override val searchType: Int,
            val totalCount: Int
        ) : ProductSearchEvent()

        data class Failure(
            override val searchTerm: String,
            override val searchType: Int
        ) : ProductSearchEvent()
    }

    private val _events = MutableSharedFlow<ProductSearchEvent>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The search outcomes, as they happen; a listener that falls behind loses the oldest. */
    val events: SharedFlow<ProductSearchEvent> = _events.asSharedFlow()

    fun postSuccessEvent(searchTerm: String, searchType: Int, response: ProductJsonWrapper) {
        _events.tryEmit(ProductSearchEvent.Success(searchTerm, searchType, response.metaData.totalCount))
    }

    fun postFailureEvent(searchTerm: String, searchType: Int) {
        _events.tryEmit(ProductSearchEvent.Failure(searchTerm, searchType))
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
