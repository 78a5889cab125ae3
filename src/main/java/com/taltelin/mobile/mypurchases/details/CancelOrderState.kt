package com.taltelin.mobile.mypurchases.details

/**
 * CancelOrderState is state of cancel order modal
 *
 */
sealed class CancelOrderState {

    /**
     * Start is a state of cancel order modal at starting point
     *
     */
    object Start : CancelOrderState()

    /**
     * Unavailable is a state of cancel order modal when order is not eligible for cancel through app
     *
     * @property supportNumber care number which will be shared with user in modal
     */
    data class Unavailable(val supportNumber: String) : CancelOrderState()

    /**
     * Success is a state of cancel order modal when order is canceled successfully
     *
     */
    object Success : CancelOrderState()

    /**
     * Error is a state of cancel order modal in case of error or exception
     *
     */
    object Error : CancelOrderState()
}
