package com.taltelin.mobile.postorder.contracts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * ViewModel interface to power My Purchases action system, which handles add all to cart and on-my-
 * way/check-in functionality that is present in many of the different My Purchases lists and cards.
 */
public abstract class MyPurchasesActionVMContract : ViewModel() {
    /**
     * Navigation outpoint for the My Purchases On My Way flow.
     */
    public abstract val goToOnMyWayEvent: LiveData<PurchaseDetails>

    /**
     * Navigation outpoint for the My Purchases Check-in flow.
     */
    public abstract val goToCheckInEvent: LiveData<String>

    /**
     * Event outpoint for showing errors returned during action execution. Each incoming error
     * should be displayed by the UI creating this [MyPurchasesActionVMContract].
     */
    public abstract val showErrorEvent: LiveData<MyPurchasesErrorMessage>

    /**
     * Method for triggering and executing the different My Purchases actions such as Check-In,
     * On-My-Way, and Add All to Cart. This version of the method is primarily used when the action
     * was clicked via a button.
     * @param details The [PurchaseDetails] the action should be performed for.
     * @param action The [MyPurchasesAction] to be executed.
     * @param index [optional] The index of the card or category to be updated after
     * execution.
     */
    public abstract fun onActionClicked(
        details: PurchaseDetails,
        action: MyPurchasesAction,
        index: Int = NO_INDEX,
    )

    /**
     * Method for triggering and executing the different My Purchases actions such as Check-In,
     * On-My-Way, and Add All to Cart. This version of the method is primarily used when the action
     * was clicked via a non-button trigger. Check [MyPurchasesAction] for proper pairing of action
     * with trigger.
     * @param details The [PurchaseDetails] the action should be performed for.
     * @param action The [MyPurchasesAction] to be executed.
     * @param index [optional] The index of the card or category to be updated after
     * execution.
     * @param fromHome Whether the action was triggered from Home.
     */
    public abstract fun takeAction(
        details: PurchaseDetails?,
        action: MyPurchasesAction,
        index: Int = NO_INDEX,
        fromHome: Boolean = false,
    )

    /**
     * NO_INDEX is the default index for both action methods, so an implementation has to treat -1
     * as "no card or category to update" and never use it as a list position.
     */
    public companion object {
        /**
         * Constant value used for indicating no index is applicable.
         */
        public const val NO_INDEX: Int = -1
    }
}
