package com.taltelin.mobile.newcart.ui.items

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newcart.CartState

/** Items to move to a modality: set, it asks the cart tabs to move them; read, the last asked. */
internal var CartState.moveItems: Pair<ModalityType, List<CartItem>>?
    get() = moveItemsLD.value
    set(value) {
        value?.let { setMoveItems(it) }
    }
