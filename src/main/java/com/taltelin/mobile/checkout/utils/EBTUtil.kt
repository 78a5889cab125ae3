package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * Whether an order may be paid in part with an EBT (SNAP) card, so that its items say which of
 * them an EBT card may pay for.
 */
class EBTUtil @Inject constructor() {

    /**
     * EBT pays for orders a store fills for pickup or delivery; a shipped order, or one whose
     * store is not known, takes no EBT.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isEBTEligible(storeId: StoreId?, modalityType: ModalityType?, storeType: FacilityType?): Boolean =
        storeType != null && (modalityType == ModalityType.PICKUP || modalityType == ModalityType.DELIVERY)
}
