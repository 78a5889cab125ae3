package com.taltelin.mobile.modality.viewmodel

/**
 * User has a reservation in-store
 */
object HasReservation : InStoreReservationState()
