/*
 * Wraps a replaceable list of store models, empty by default.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class StoreWrapperModel(
    var stores: List<OrderAheadStoreModel> = listOf()
) : BaseModel()
