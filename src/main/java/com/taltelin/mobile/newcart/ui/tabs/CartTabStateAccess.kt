package com.taltelin.mobile.newcart.ui.tabs

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.newcart.CartState

/*
 * The cart tabs write the cart's state as properties; each one hands the value to the state's
 * setter, which posts it to the screen, and reads back the value last posted.
 */

/** The checkout button's action. */
internal var CartState.buttonAction: CartState.ACTION?
    get() = cartLiveData.value?.action
    set(value) {
        value?.let { setButtonAction(it) }
    }

/** The cart's total at the tab's modality, in dollars. */
internal var CartState.total: Double?
    get() = cartLiveData.value?.total
    set(value) {
        value?.let { setTotal(it) }
    }

/** How many items were moved, and to which modality. */
internal var CartState.itemsMoved: Pair<ModalityType, Int>?
    get() = itemsMovedLD.value
    set(value) {
        value?.let { setItemsMoved(it) }
    }

/** The items of the tab shown now. */
internal var CartLiveData.cartItems: CartLiveData.CartListObject?
    get() = cartInfoLD.value
    set(value) {
        value?.let { setCartItems(it) }
    }

/** The shopper's active modality, as [UserModalityManager.getActiveModality] finds it. */
internal val UserModalityManager.activeModality: Modality?
    get() = getActiveModality()
