package com.taltelin.mobile.mypurchases.list.view

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem
import com.taltelin.mobile.mypurchases.list.view.adapter.MyPurchasesListAdapter

// What the list fragment reads and sets under the names of their accessors.

/** The eSpot to ask for at the top of the list, or null without a store. */
internal val MyPurchasesListViewModel.eSpotRequest: ESpotRequest?
    get() = getESpotRequest()

/** Shows [items] in place of the adapter's rows. */
internal fun MyPurchasesListAdapter.setItems(items: List<MyPurchasesListAdapterItem>) {
    this.items = items
}
