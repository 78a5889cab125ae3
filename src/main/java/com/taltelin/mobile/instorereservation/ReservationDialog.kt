package com.taltelin.mobile.instorereservation

/**
 * In-store Reservation Dialog
 */
interface ReservationDialog {

    /**
     * Listener for reservation dialog interactions
     */
    interface Listener {
        /**
         * Invoked once a reservation has been made from the dialog.
         */
        fun onReserved()
    }

    /**
     * Listener
     */
    fun attachListener(listener: Listener)
}
