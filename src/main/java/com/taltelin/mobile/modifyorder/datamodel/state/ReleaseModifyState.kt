package com.taltelin.mobile.modifyorder.datamodel.state

/** Where releasing an order from its change stands: its failure is told with the call that failed. */
sealed class ReleaseModifyState {
    data class Failure(val error: ConfirmModifyState.Failure) : ReleaseModifyState()
}
