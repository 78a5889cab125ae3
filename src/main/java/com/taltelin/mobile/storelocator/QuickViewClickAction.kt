package com.taltelin.mobile.storelocator

import android.content.Context
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import javax.inject.Inject

/**
 * What the store's quick view does besides opening the weekly ad or the sale items: it points the
 * item cache at that store, as the store details screen does.
 */
class QuickViewClickAction @Inject constructor(
    private val context: Context,
    private val fakeHandler: FakeHandler
) : StoreLocatorClickAction {

    override suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore) = cacheItemsOf(taltelinStore)

    override suspend fun onSaleItemsClick(taltelinStore: TaltelinStore) = cacheItemsOf(taltelinStore)

    private fun cacheItemsOf(store: TaltelinStore) {
        ItemCacheIntentService.enqueueWork(
            context,
            ItemCacheIntentService.buildGetItemsIntent(
                context, store.divisionNumber, store.storeNumber, store.bannerKey, fakeHandler
            )
        )
    }
}
