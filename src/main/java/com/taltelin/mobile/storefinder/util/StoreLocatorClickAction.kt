package com.taltelin.mobile.storefinder.util

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Something done when the user asks for a store's weekly ad or sale items from its details.
 * Every action bound into the set runs, in no set order.
 */
interface StoreLocatorClickAction {

    suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore)

    suspend fun onSaleItemsClick(taltelinStore: TaltelinStore)
}
