package com.taltelin.mobile.checkin.viewmodels

import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher
import com.taltelin.mobile.store.model.TaltelinStore

/**
 * [SimpleStoreFetcher.getStoreDetails] under the names an order's details give the store by.
 */
internal suspend fun SimpleStoreFetcher.getStoreDetails(
    divisionNumber: String,
    storeNumber: String,
    banner: String
): TaltelinStore? = getStoreDetails(divisionNumber, storeNumber, banner)
