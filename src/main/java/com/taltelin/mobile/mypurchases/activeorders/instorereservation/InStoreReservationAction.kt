/*
 * Represents the two requests from an in-store reservation card: open the full reservation, or
 * cancel it by id.
 */
package com.taltelin.mobile.mypurchases.activeorders.instorereservation

import com.taltelin.mobile.instorereservation.InStoreReservation

public sealed class InStoreReservationAction {
    public data class InStoreDetails(val reservation: InStoreReservation) :
        InStoreReservationAction()
    public data class InStoreCancel(val reservationId: String) :
        InStoreReservationAction()
}
