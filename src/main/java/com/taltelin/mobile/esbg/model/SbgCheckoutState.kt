/*
 * Closed set of checkout states, each carrying an addToBackStack flag.
 */
package com.taltelin.mobile.esbg.model

sealed class SbgCheckoutState(val addToBackStack: Boolean) {

    /**
     * Overview and Finish always pass false for this flag.
     */
    object Overview : SbgCheckoutState(addToBackStack = false)

    /**
     * Defaults to true, but callers may pass false.
     */
    class ViewBag(addToBackStack: Boolean = true) : SbgCheckoutState(addToBackStack = addToBackStack)

    class Confirmation(addToBackStack: Boolean = true) : SbgCheckoutState(addToBackStack = addToBackStack)

    object Finish : SbgCheckoutState(addToBackStack = false)

}
