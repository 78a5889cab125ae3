package com.taltelin.mobile.modality.viewmodel

/**
 * Reservations Are not available to the user
 */
object UnAvailable : InStoreReservationState()
