package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

/**
 * What the store's quick view does: it opens the store's weekly ad or sale items (for pickup, as
 * the store locator's details do) and points the item cache at that store, as the store details
 * screen does.
 */
class QuickViewClickAction @Inject constructor(
    private val context: Context,
    private val fakeHandler: FakeHandler
) : StoreLocatorClickAction {

    override suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore) {
        open(WeeklyAdCircularsActivity.build(context, ModalityUtils.buildModalityFromStore(taltelinStore, ModalityType.PICKUP)))
        cacheItemsOf(taltelinStore)
    }

    override suspend fun onSaleItemsClick(taltelinStore: TaltelinStore) {
        open(YellowTagItemsActivity.buildYellowTagIntentForStore(context, ModalityUtils.buildModalityFromStore(taltelinStore, ModalityType.PICKUP)))
        cacheItemsOf(taltelinStore)
    }

    /** The context is the application's, so the screen opens in a new task. */
    private fun open(intent: Intent) = context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    private fun cacheItemsOf(store: TaltelinStore) {
        ItemCacheIntentService.enqueueWork(
            context,
            ItemCacheIntentService.buildGetItemsIntent(
                context, store.divisionNumber, store.storeNumber, store.bannerKey, fakeHandler
            )
        )
    }
}
