/*
 * Closed root for in-store reservation states like HasReservation and UnAvailable.
 */
package com.taltelin.mobile.modality.viewmodel

sealed class InStoreReservationState
