/*
 * Wraps a replaceable product list, empty by default, as a BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class ProductWrapperModel(
    var products: List<ProductModel> = listOf()
) : BaseModel()
