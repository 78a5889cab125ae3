package com.taltelin.mobile.modifyorder.datamodel.state

/** Where confirming an order's changes stands. */
sealed class ConfirmModifyState {
    object Loading : ConfirmModifyState()
    object Success : ConfirmModifyState()

    /** The shopper changed nothing, so nothing was sent. */
    object NothingChanged : ConfirmModifyState()

    /** The order can no longer be changed. */
    object NotModifiable : ConfirmModifyState()

    /** The service at [endpoint] failed, answering [responseCode] when it answered at all. */
    data class Failure(val endpoint: String, val responseCode: Int?) : ConfirmModifyState()
}
