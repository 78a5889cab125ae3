package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel

/**
 * A store's Order Ahead products: a department's list, one product's details and the fresh deals.
 */
interface ProductRepository {
    suspend fun getProducts(storeNumber: String, departmentId: String): ProductWrapperModel

    suspend fun getProductDetail(
        storeNumber: String,
        departmentId: String,
        categoryId: String,
        productId: String
    ): ProductModel

    suspend fun getFreshDealsProducts(storeNumber: String): ProductWrapperModel
}
