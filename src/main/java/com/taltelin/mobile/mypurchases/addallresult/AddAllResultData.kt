/*
 * Carries the add-to-cart counts and unavailable products that buildIntent packs into intent
 * extras.
 */
package com.taltelin.mobile.mypurchases.addallresult

import com.taltelin.mobile.commons.viewmodel.ProductViewModel

data class AddAllResultData(
    val totalAdded: Int,
    val totalLeftover: Int,
    val unavailableItems: List<ProductViewModel>
)
