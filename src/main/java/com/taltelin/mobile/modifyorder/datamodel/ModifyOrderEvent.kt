package com.taltelin.mobile.modifyorder.datamodel

import com.taltelin.mobile.cart.domain.CartItem

/**
 * Represents an event that a view model wants to fire to a view
 * that doesn't belong in the UI state of the view model, e.g. navigation
 * or displaying a dialog.
 */
public sealed class ModifyOrderEvent {
    /**
     * Tell the view to show the date of birth dialog
     */
    public object DOBDialog : ModifyOrderEvent()

    /**
     * Event handling for navigation
     */
    public object ShowPayment : ModifyOrderEvent()

    /**
     * Event handling for navigation
     */
    public object ShowSubsInstructions : ModifyOrderEvent()

    /**
     * Event handling for navigation
     */
    public object HandoffToCheckoutV2 : ModifyOrderEvent()

    /**
     * Tell the view to show the order summary for this item
     */
    public data class ShowOrderSummary(val item: CartItem, val adapterPos: Int) : ModifyOrderEvent()

    /**
     * Tell the view to show an preferred sub picker for this item
     */
    public data class ShowPreferredSubPicker(val item: CartItem) : ModifyOrderEvent()

}
