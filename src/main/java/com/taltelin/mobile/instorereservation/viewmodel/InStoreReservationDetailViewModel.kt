/*
 * Tells the reservation detail screen either to show a given reservation or to close.
 * setReservationDetail keeps the reservation's id and posts ShowReservation, or posts ExitScreen
 * when it gets null. fireInitAppEvent sends the page-load analytics event for the reservation
 * details page on the IO dispatcher.
 */
package com.taltelin.mobile.instorereservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InStoreReservationDetailViewModel @Inject constructor(
    private val analyticsWrapper: ReservationAnalyticsWrapper
) : ViewModel() {

    /**
     * Only a non-null reservation passed to setReservationDetail sets this. Reading it before
     * then, or after only null was passed, throws.
     */
    lateinit var reservationId: String
        private set

    private val _viewState = MutableLiveData<InStoreReservationDetailView>()
    val viewState: LiveData<InStoreReservationDetailView> = _viewState

    fun fireInitAppEvent() = viewModelScope.launch(Dispatchers.IO) {
        analyticsWrapper.sendInitAppEvent(AnalyticsPageName.Reservation.ShoppingReservationDetails)
    }

    /**
     * A null reservation leaves nothing to show, so the screen is told to exit and reservationId
     * is left as it was.
     */
    fun setReservationDetail(reservation: InStoreReservation?) = viewModelScope.launch {
        if (reservation != null) {
            reservationId = reservation.reservationId
            updateView(InStoreReservationDetailView.ShowReservation(reservation))
        } else {
            updateView(InStoreReservationDetailView.ExitScreen)
        }
    }

    private fun updateView(viewState: InStoreReservationDetailView) {
        // postValue delivers on the main thread, and only the latest value posted before delivery
        // reaches observers.
        _viewState.postValue(viewState)
    }

    /**
     * Being sealed, these two cases are the only view states, so a when over them needs no else
     * branch.
     */
    sealed class InStoreReservationDetailView {
        data class ShowReservation(val reservation: InStoreReservation) : InStoreReservationDetailView()
        object ExitScreen : InStoreReservationDetailView()
    }
}
