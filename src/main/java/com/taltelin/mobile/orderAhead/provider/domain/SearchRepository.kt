package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.SearchModel

/**
 * Searches a store's Order Ahead departments and products by text.
 */
interface SearchRepository {
    suspend fun searchProductsOrDepartments(storeNumber: String, searchQuery: String): SearchModel
}
