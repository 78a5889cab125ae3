/*
 * Drives cancelling one in-store reservation and reports the outcome to the screen as one-shot
 * events. cancelReservation posts CANCELING, waits for the manager's response, then posts SUCCESS
 * or FAILED. On success it asks the click list manager to force a reservation check; on failure it
 * sends a customer-facing error scenario to analytics. reservationId must be set before
 * cancelReservation runs. Button-click analytics are sent separately on the view model's scope.
 */
package com.taltelin.mobile.instorereservation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

class CancelReservationViewModel @Inject constructor(
    private val reservationManager: InStoreReservationManager,
    private val analyticsWrapper: ReservationAnalyticsWrapper,
    private val clickListManager: ClickListManager,
    private val context: Context,
    private val banner: TaltelinBanner,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Must be assigned before cancelReservation is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationId: String

    private val _cancelState = MutableLiveData<Event<CancelState>>()
    val cancelState: LiveData<Event<CancelState>> = _cancelState

    private val state: CancelState?
        get() = _cancelState.value?.get()

    private fun setState(value: CancelState) {
        // Each state is wrapped in an Event. postValue hands it to the main thread, so if
        // CANCELING and the final state are both posted before that runs, observers may see only
        // the final one.
        _cancelState.postValue(Event(value))
    }

    fun fireButtonClickEvent(linkedText: String) = viewModelScope.launch {
        analyticsWrapper.sendReservationDetailBtnClickEvent(linkedText)
    }

    fun cancelReservation() = viewModelScope.launch {
        setState(CancelState.CANCELING)

        val response = reservationManager.cancelReservation(reservationId)
        // A null response and a response whose isSuccessful is false both take the failure branch.
        val state = if (response != null && response.isSuccessful) {
            // Only a successful cancel sets this flag.
            clickListManager.setForceReservationCheck(true)
            CancelState.SUCCESS
        } else {
            val errorMessage =
                context.getString(R.string.instore_reseration_cancel_error_message)
            sendCustomerFacingServiceError(
                serviceMessage = errorMessage,
                endpoint = response?.getSanitizedResponsePath(banner),
                responseCode = response?.code()
            )
            CancelState.FAILED
        }
        setState(state)
    }

    private fun sendCustomerFacingServiceError(
        serviceMessage: String,
        endpoint: String? = null,
        responseCode: Int? = null
    ) {
        // The status code is sent as text; for example, code 500 becomes "500", and a null code
        // stays null.
        val errorObject = ErrorObject.CustomerFacingError(
            responseType = AnalyticsObject.ErrorCategory.OrderHistory,
            serviceMessage = serviceMessage,
            endpoint = endpoint,
            statusCode = responseCode?.toString()
        )
        val scenario = CustomerFacingServiceErrorScenario(
            component = ComponentName.Reservation,
            pageName = AnalyticsPageName.Reservation.ShoppingReservationDetails,
            errorObject = listOf(errorObject)
        )
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    /**
     * cancelReservation posts CANCELING first, then exactly one of SUCCESS or FAILED.
     */
    enum class CancelState {
        SUCCESS,
        FAILED,
        CANCELING
    }
}
