package com.taltelin.mobile.commons.contract

import com.taltelin.mobile.yellowtag.domain.YellowTag

/**
 * Where a feature's product screens get their products from; each feature provides its own
 * (the yellow tag sale items through `YellowTagModule`).
 */
interface ProductRetriever {

    /**
     * Asks for the products of the store [storeNumber] of division [divisionNumber]; [callback]
     * gets them on the main thread, or null when they could not be had.
     */
    fun retrieveProducts(divisionNumber: String, storeNumber: String, callback: (List<YellowTag>?) -> Unit)
}
