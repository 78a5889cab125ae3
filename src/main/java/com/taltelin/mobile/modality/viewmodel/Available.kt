package com.taltelin.mobile.modality.viewmodel

/**
 *  InStoreReservationState for mobile available
 */
object Available : InStoreReservationState()
