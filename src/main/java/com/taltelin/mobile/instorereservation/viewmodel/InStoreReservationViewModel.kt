package com.taltelin.mobile.instorereservation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotsResponse
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationRequest
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationResponse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model for handling the in-store reservation
 *
 * @param inStoreReservationManager - manager component for in-store reservations
 * @param lafSelectors lafselectors component to get the store id
 *
 */
class InStoreReservationViewModel @Inject constructor(
    private val inStoreReservationManager: InStoreReservationManager,
    private val lafSelectors: LAFSelectors,
    private val context: Context,
    private val analyticsWrapper: ReservationAnalyticsWrapper,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    /**
     * STATE of in store reservation time slots
     */
    enum class STATE {
        Loading,
        Success,
        Error,
        NoTimeSlots,
        Reserving,
        ReservationSuccess,
        ReservationFailed
    }

    private var timeSlotsStatusLD: MutableLiveData<STATE> = MutableLiveData()
    /**
     * SingleLiveEvent hands each date list out once, so it is not shown again on a configuration
     * change.
     */
    private var dateSlotsLD: SingleLiveEvent<ArrayList<DateSlotWrapper>> = SingleLiveEvent()

    /**
     * STATE live data to observe for in store reservation time slots
     */
    internal val timeSlotsStatusLiveData: LiveData<STATE>
        get() = timeSlotsStatusLD

    /**
     * Date Slots LiveData
     */
    internal val dateSlotsLiveData: LiveData<ArrayList<DateSlotWrapper>>
        get() = dateSlotsLD

    private var isReservedLD: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Live Data to let know observers if the Reserve Drawer should get shown or not
     */
    internal val isReservedLivedData: LiveData<Boolean>
        get() = isReservedLD

    /**
     * For tracking if the user has reserved a time or not
     */
    var hasReservation = false
        private set

    //Variables to store the Current Selected Date and Time to be used while sending the analytics
    // with the reserve drawer OR FulfillmentSelectedEvent
    private var selectedDateIndex: Int = 1
    private var selectedDate: DateSlotWrapper? = null
    private var selectedTime: TimeSlotWrapper? = null
    private var hasFulfillmentSelectedEventFired = false

    /**
     * Swaps in new LiveData instances, so observers already attached to the old ones get no
     * further updates and must observe again through the getters.
     */
    fun clearLiveData() {
        timeSlotsStatusLD = MutableLiveData()
        dateSlotsLD = SingleLiveEvent()
        isReservedLD = SingleLiveEvent()
    }

    fun setupViewModel(): Job =
        viewModelScope.launch {
            val storeId = lafSelectors.storeId(ModalityType.IN_STORE)
            // With no in-store store selected there is nothing to fetch, so Error is posted and
            // the time slot call is skipped.
            storeId?.let {
                getInStoreTimeSlots(it)
            } ?: postErrorState()
        }

    /**
     * Runs the full setup again, including the store lookup, so a store chosen since the first try
     * is picked up.
     */
    fun retry(): Job = setupViewModel()

    fun onDateSelected(date: DateSlotWrapper, position: Int) {
        selectedDate = date
        selectedDateIndex = position
    }

    fun onTimeSelected(time: TimeSlotWrapper) {
        selectedTime = time
        // Any non-null reservationId marks the user as reserved, and hasReservation then stays
        // true even if a slot without an id is picked later.
        time.reservationId?.let {
            hasReservation = true
            isReservedLD.postValue(true)
        } ?: isReservedLD.postValue(false)
        // The date and time events check the flag before it is set, so on the first complete pick
        // only the fulfillment event fires. Later picks send date and time events instead.
        fireSelectedDateEvent()
        fireSelectedTimeEvent()
        fireFulfillmentSelectedEvent()
    }

    /**
     * Launches the creation of an in-store reservation for the in-store modality's store
     */
    fun createReservation(): Job =
        viewModelScope.launch {
            val storeId = lafSelectors.storeId(ModalityType.IN_STORE)
            // The store id may be null here; createInStoreReservation then posts
            // ReservationFailed.
            createInStoreReservation(storeId)
        }

    private fun fireFulfillmentSelectedEvent() {
        val date = selectedDate
        val time = selectedTime
        if (!hasFulfillmentSelectedEventFired && date != null && time != null) {
            hasFulfillmentSelectedEventFired = true
            analyticsWrapper.sendSelectFulfillmentAnalytics(
                "",
                date,
                time,
                hasReservation,
                true
            )
        }
    }

    private fun fireSelectedDateEvent() {
        val date = selectedDate
        val time = selectedTime
        val dateIndex = selectedDateIndex
        if (
            date != null &&
            hasFulfillmentSelectedEventFired &&
            time != null
        ) {
            analyticsWrapper.sendSelectDateAnalytics(
                date,
                dateIndex,
                date.timeSlotsList.size,
                time.analyticsText(),
                hasReservation,
                true
            )
        }
    }

    private fun fireSelectedTimeEvent() {
        val date = selectedDate
        val time = selectedTime
        if (
            hasFulfillmentSelectedEventFired &&
            date != null &&
            time != null
        ) {
            analyticsWrapper.sendSelectTimeAnalytics(
                date,
                time,
                hasReservation,
                true
            )
        }
    }

    /**
     * creates a new in-store reservation
     * posts Reserving state before calling the api to reserve
     * [ReservationSuccess] if the creation is successful and posts [ReservationFailed] if not successful
     */
    suspend fun createInStoreReservation(storeId: StoreId?) {
        // Reserving is posted before the request is even built, so observers see it even when the
        // request is dropped for missing data.
        timeSlotsStatusLD.postValue(STATE.Reserving)
        buildInStoreReservationRequest(storeId)?.let {
            val response = inStoreReservationManager.createReservation(it)
            handleReservationResponse(response)
        } ?: timeSlotsStatusLD.postValue(STATE.ReservationFailed)
    }

    private fun handleReservationResponse(response: InStoreCreateReservationResponse?) {
        // Any non-null response counts as success; its contents are not looked at here.
        if (response != null) {
            timeSlotsStatusLD.postValue(STATE.ReservationSuccess)
            // Uses the application context so the string lookup does not depend on the injected
            // context's lifecycle.
            val buttonText = context.applicationContext
                .getString(R.string.in_store_reservation_button_text)
            analyticsWrapper.sendStartNavigateAnalytics(buttonText, hasReservation)
        } else {
            timeSlotsStatusLD.postValue(STATE.ReservationFailed)
        }
    }

    private fun buildInStoreReservationRequest(storeId: StoreId?): InStoreCreateReservationRequest? {
        val date = selectedDate
        val time = selectedTime
        // Each of these is needed for the request. If any is missing, no call is made and the
        // caller posts ReservationFailed.
        if (
            storeId != null &&
            date != null &&
            time != null &&
            time.windowValue != null
        ) {
            return InStoreCreateReservationRequest(
                taltelinBanner.bannerKey,
                storeId.division,
                storeId.store,
                time.windowValue ?: ""
            )
        }
        return null
    }

    /**
     * Get In store reservation time slots for the given division number and store number
     * @param storeId - The store id of the store for which the reservation needs to be made
     * posts the Loading state and posts the response state based on the api response
     */
    suspend fun getInStoreTimeSlots(storeId: StoreId) {
        timeSlotsStatusLD.postValue(STATE.Loading)
        val response = inStoreReservationManager.getTimeSlots(
            storeId.division,
            storeId.store
        )
        handleTimeSlotsResponse(response)
    }

    private fun handleTimeSlotsResponse(timeSlotsResponse: TimeSlotsResponse?) {
        if (timeSlotsResponse != null) {
            val dateSlotsList = timeSlotsResponse.dateSlotsList
            // A null or empty list is reported as NoTimeSlots and kept apart from Error, which
            // only covers a null response.
            if (dateSlotsList != null && dateSlotsList.isNotEmpty()) {
                // The state is posted before the list. Both use postValue, so observers get them
                // on the main thread in that order.
                timeSlotsStatusLD.postValue(STATE.Success)
                dateSlotsLD.postValue(dateSlotsList)
            } else {
                postNoTimeSlotsState()
            }
        } else {
            postErrorState()
        }
    }

    private fun postErrorState() {
        timeSlotsStatusLD.postValue(STATE.Error)
    }

    private fun postNoTimeSlotsState() {
        timeSlotsStatusLD.postValue(STATE.NoTimeSlots)
    }
}
