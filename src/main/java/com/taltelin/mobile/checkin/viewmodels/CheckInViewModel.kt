package com.taltelin.mobile.checkin.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkin.model.CheckInRequest
import com.taltelin.mobile.checkin.model.CheckInState
import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Checks the shopper of one order in at a pickup spot. [orderId] must be set before the spot is
 * read or submitted; the spot of a check-in that went through is kept for the order.
 */
class CheckInViewModel @Inject constructor(
    private val api: CheckInApi,
    private val prefs: CheckInPreferences
) : ViewModel() {

    private val _state = MutableLiveData<CheckInState>(CheckInState.Start)
    val state: LiveData<CheckInState> = _state

    lateinit var orderId: String

    /** The spot this order was checked in at, or "" when it was not. */
    val checkInSpot: String
        get() = prefs.getCheckInSpot(orderId)

    /**
     * Sends the spot, trimmed; a blank spot sends nothing. Success carries the spot, Failure the
     * HTTP status, or [NO_RESPONSE] when the service could not be reached.
     */
    fun submitCheckIn(parkingSpot: CharSequence): Job? {
        val spot = parkingSpot.trim().toString()
        if (spot.isEmpty()) return null
        _state.value = CheckInState.Loading
        return viewModelScope.launch(Dispatchers.IO) {
            val call = api.checkIn(CheckInRequest(subOrderId = orderId, spotId = spot))
            val url = call.request().url().toString()
            val response = runCatching { call.execute() }.getOrNull()
            when {
                response == null -> {
                    CheckInAnalytics.submittedWithError(FAILED_MESSAGE, url, NO_RESPONSE)
                    _state.postValue(CheckInState.Failure(NO_RESPONSE))
                }
                response.isSuccessful -> {
                    prefs.setCheckInSpot(orderId, spot)
                    CheckInAnalytics.submittedSuccessfully()
                    _state.postValue(CheckInState.Success(spot))
                }
                else -> {
                    CheckInAnalytics.submittedWithError(FAILED_MESSAGE, url, response.code())
                    _state.postValue(CheckInState.Failure(response.code()))
                }
            }
        }
    }

    companion object {
        /** The failure code when no answer came back. */
        const val NO_RESPONSE = -1
        private const val FAILED_MESSAGE = "check in was not submitted"
    }
}
