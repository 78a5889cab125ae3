/*
 * Drives the delivery time-slot screen: getViewConfig accepts only the DELIVERY modality and
 * subscribes forever to the shared address state, and onCleared removes that subscription. A
 * WaitForEligibility address starts a request that sends cart totals and the postal code to
 * TimeSlotsManager. The response then flags any slot the checkout already holds, records fallback,
 * reservation, provider and eligibility, and posts either a DeliveryTimeSlots list with a chosen
 * DeliveryPartner or a no-slots or error state. Last, it posts AddressEligible or
 * AddressIneligible back to SchedulingLiveData. The UI's later date and time picks are written
 * back as a SchedulingSlot and fire analytics, so onDateSelected is expected before
 * onTimeSelected.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType.FULFILLABLE
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.DeliveryDetailsResponse
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.extensions.convertToCheckoutFulfillmentType
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData.AddressState
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.utils.DeliveryPartnersUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Keeps its selection and response state in plain fields, so the values reflect the last response
 * handled and the last date tapped.
 */
class TimeSlotsViewModel @Inject constructor(
    private val schedulingLiveData: SchedulingLiveData,
    private val clickListCheckout: ClickListCheckout,
    private val timeSlotsManager: TimeSlotsManager,
    private val cartHelper: CartHelper,
    private val deliveryPartnersUtils: DeliveryPartnersUtils,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /**
     * Set by onDateSelected and consumed by the next onTimeSelected, which fires the date event
     * once and clears it.
     */
    private var fireDateSelectedAnalytics: Boolean = false

    // ensures select_fulfillment is not fired if select_time fires within same presentation of time slots list
    private var hasFulfillmentSelectedBeenFired: Boolean = false
    /**
     * Overwritten by every delivery-details response and read right after to choose between the
     * time-slot list and the no-slots state.
     */
    private var isEligibleForDelivery = false
    /**
     * Stays null until a response arrives; it is copied as reservationRequired into each
     * SchedulingSlot built in onTimeSelected.
     */
    private var needsReservation: Boolean? = null
    private var dateSelected: DateSlotWrapper? = null
    /**
     * One-based position of the selected date, e.g. a tap on list index 2 stores 3.
     */
    private var dateSelectedIndex: Int? = null
    /**
     * Read only for the select-fulfillment analytics in onTimeSelected.
     */
    private var currentDeliveryProvider: CheckoutDeliveryProvider? = null

    private val modalityTypeLiveData = SingleLiveEvent<ModalityType>()
    internal val modalityTypeData: LiveData<ModalityType> = modalityTypeLiveData
    /**
     * Screen state: Loading while a request runs, then DeliveryTimeSlots, NoTimeSlots, NoAddress
     * or Error.
     */
    private val _timeSlotDataWrapperLD = MutableLiveData<TimeSlotDataWrapper>()
    internal val timeSlotDataWrapperLD: LiveData<TimeSlotDataWrapper> = _timeSlotDataWrapperLD

    /**
     * Registered with observeForever, so it stays attached regardless of any lifecycle until
     * onCleared removes it. If this field is replaced after registration, the old instance stays
     * registered and removal targets the new one.
     */
    @VisibleForTesting
    internal var deliveryAddressObserver: Observer<AddressState> = object : Observer<AddressState> {
        override fun onChanged(state: AddressState) {
            handleAddressState(state)
        }
    }

    /**
     * Posts the modality before validating it, so a non-DELIVERY value is still posted when the
     * exception is thrown. LiveData ignores a repeat observeForever with the same observer, so
     * calling this twice does not double-subscribe.
     */
    fun getViewConfig() {
        val modalityType = clickListCheckout.modalityType
        modalityTypeLiveData.postValue(modalityType)

        when (modalityType) {
            ModalityType.DELIVERY -> {
                schedulingLiveData.addressStateLD.observeForever(deliveryAddressObserver)
                _timeSlotDataWrapperLD.postValue(TimeSlotDataWrapper.Loading)
                // Every fresh configuration starts with the touchless-delivery option unchecked.
                schedulingLiveData.setTouchlessDeliveryCheck(false)
            }
            else -> throw IllegalStateException("Invalid Modality type for time slots: $modalityType")
        }
    }

    fun getModalityType(): ModalityType {
        return clickListCheckout.modalityType
    }

    /**
     * Re-runs the eligibility and time-slot request with the current checkout address; if there is
     * no address, nothing is posted.
     */
    fun retry() {
        when (clickListCheckout.modalityType) {
            ModalityType.DELIVERY -> {
                // ensure address is eligible
                schedulingLiveData.checkoutAddressLiveData.value?.let {
                    schedulingLiveData.postAddressState(AddressState.WaitForEligibility(it))
                }
            }
            else -> throw IllegalStateException("Invalid Modality type for timeslots: ${clickListCheckout.modalityType}")
        }
    }

    /**
     * Writes the chosen slot into the shared scheduling state first, so the selection is stored
     * even when no analytics fire.
     */
    fun onTimeSelected(time: TimeSlotWrapper, shouldFireAnalytics: Boolean) {
        schedulingLiveData.setSchedulingSlots(
            SchedulingSlot(
                reservationRequired = needsReservation,
                reservationId = time.reservationId,
                pickupDate = time.pickupDate ?: "",
                immediateHour = time.immediateHour,
                pickupBeginTime = time.pickupBeginTime,
                pickupEndTime = time.pickupEndTime,
                slotType = time.slotType,
                fulfillmentType = clickListCheckout.modalityType.convertToCheckoutFulfillmentType(),
                store = clickListCheckout.storeId.store,
                division = clickListCheckout.storeId.division
            )
        )

        if (fireDateSelectedAnalytics && dateSelected != null) {
            // Counts the times the user could see. With 8 slots, a collapsed date reports 5 and an
            // expanded date reports 8; a date with 3 slots reports 3 either way.
            val numberAvailable = when {
                dateSelected!!.expanded && dateSelected!!.timeSlotsList.size > 5 -> {
                    dateSelected!!.timeSlotsList.size
                }
                dateSelected!!.timeSlotsList.size <= 5 -> {
                    dateSelected!!.timeSlotsList.size
                }
                else -> 5
            }
            schedulingAnalyticsManager
                .fireDateSelectedEvent(
                    dateIndexSelected = dateSelectedIndex ?: 1,
                    totalDatesDisplayed = dateSelected!!.timeSlotsList.size,
                    totalTimesDisplayed = numberAvailable,
                    time.analyticsText()
                )
            fireDateSelectedAnalytics = false
        }

        // With shouldFireAnalytics set, only the time-selected event fires. Otherwise
        // select-fulfillment fires for the first selection that has a date, and nothing in this
        // class clears hasFulfillmentSelectedBeenFired afterwards.
        if (shouldFireAnalytics) {
            schedulingAnalyticsManager.fireTimeSelectedEvent(
                time.analyticsText(),
                dateSelected != null && dateSelected!!.isPickupLoyalDate
            )
        } else {
            // fire select fulfillment analytics once when a time is selected
            val dateSelectedResult = if (hasFulfillmentSelectedBeenFired) null else dateSelected
            dateSelectedResult?.run {
                schedulingAnalyticsManager.fireSelectFulfillmentAnalytics(
                    cartId = cartHelper.getBasketId(FULFILLABLE),
                    dateSlotWrapper = this,
                    timeSlotWrapper = time,
                    deliveryProvider = currentDeliveryProvider,
                    loyalCustomerValue = clickListCheckout.loyalCustomerValue
                )
                hasFulfillmentSelectedBeenFired = true
            }
        }
    }

    /**
     * Only records the date; the analytics flag it sets takes effect on the next onTimeSelected.
     */
    fun onDateSelected(date: DateSlotWrapper, index: Int, fireAnalytics: Boolean) {
        dateSelected = date
        dateSelectedIndex = index + 1 // 0 based list
        fireDateSelectedAnalytics = fireAnalytics
        clickListCheckout.setSameDayOrder(date.isSameDay)
    }

    fun onViewMoreTimesSelected() {
        schedulingAnalyticsManager.fireViewMoreTimesEvent()
    }

    fun updateTermsAndConditionsCheck(isChecked: Boolean) {
        schedulingLiveData.setTermsAndConditionsCheck(isChecked)
    }

    fun updateTouchlessDeliveryCheck(isChecked: Boolean) {
        schedulingLiveData.setTouchlessDeliveryCheck(isChecked)
    }

    fun fireLearnMoreAnalytic() {
        schedulingAnalyticsManager.fireLearnMoreEvent()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
     * pair's second value is scaled by 100 and truncated: 23.49 becomes 2349, and 23.495 also
     * becomes 2349. The first value is passed as the quantity.
     */
    private fun setupDeliveryDetailsRequest(address: AddressContract) {
        viewModelScope.launch {
            _timeSlotDataWrapperLD.postValue(TimeSlotDataWrapper.Loading)
            cartHelper.getCartTotalsAndQuantities(clickListCheckout.storeId, FULFILLABLE, ModalityType.DELIVERY).let {
                getDeliveryDetailsResponse(
                    address,
                    it.second.multiply(BigDecimal(100.0)).toInt(),
                    it.first.toInt()
                )
            }
        }
    }

    /**
     * AddressEligible is left as a no-op because the time-slot list was already posted while
     * handling the response. HasNoAddress shows NoAddress, AddressIneligible shows NoTimeSlots,
     * and any other state shows Error.
     */
    private fun handleAddressState(addressState: AddressState) {
        when (addressState) {
            is AddressState.WaitForEligibility -> setupDeliveryDetailsRequest(addressState.addressContract)
            is AddressState.Error -> postAddressErrorState()
            is AddressState.AddressEligible -> {
                // no-op
            }
            is AddressState.AddressIneligible -> {
                postNoTimeSlotsState(showChangeAddressCta = true)
            }
            is AddressState.HasNoAddress -> {
                postNoTimeSlotsState(showChangeAddressCta = true, showAddAddress = true)
            }
            else -> {
                _timeSlotDataWrapperLD.postValue(TimeSlotDataWrapper.Error)
            }
        }
    }

    /**
     * Fetches delivery details for the address's postal code and the fulfillable basket, then
     * hands the nullable result to handleDeliveryDetailsResponse.
     */
    internal suspend fun getDeliveryDetailsResponse(address: AddressContract, cartTotal: Int, cartQuantity: Int) {
        val deliveryDetailsResponse = timeSlotsManager.getDeliveryDetails(
            zipCode = address.postalCode,
            cartTotal = cartTotal,
            cartQuantity = cartQuantity,
            basketId = cartHelper.getBasketId(FULFILLABLE)
        )
        handleDeliveryDetailsResponse(deliveryDetailsResponse, address)
    }

    private suspend fun handleDeliveryDetailsResponse(
        deliveryDetailsResponse: DeliveryDetailsResponse?,
        address: AddressContract
    ) {

        // A null response only raises the time-slot error flag; no address state is posted and the
        // screen state is not changed here.
        if (deliveryDetailsResponse == null) {
            postAddressErrorState()
            return
        }
        // With none reserved, the slot the checkout holds (back from the review) is flagged, its day picked and, past the fifth, expanded.
        deliveryDetailsResponse.dateSlotsList?.takeIf { dates -> dates.none { it.timeSlotReserved } }?.forEach { date ->
            val held = date.timeSlotsList.indexOfFirst { clickListCheckout.schedulingSlot?.holds(it) == true }
            date.timeSlotsList.getOrNull(held)?.let {
                it.isReserved = true
                date.timeSlotReserved = true
                date.expanded = held >= 5
            }
        }
        // A missing fallback flag counts as false.
        clickListCheckout.setFallbackDelivery(deliveryDetailsResponse.fallbackProvider ?: false)
        needsReservation = deliveryDetailsResponse.reservationRequired
        currentDeliveryProvider = deliveryDetailsResponse.deliveryProvider
        isEligibleForDelivery = deliveryDetailsResponse.eligibleForDelivery
        if (isEligibleForDelivery) {
            schedulingAnalyticsManager.fireVerifyAddressAnalytic(deliveryDetailsResponse.deliveryProvider, false)
        }

        // Becomes true only when the switch to another store posts an error. Every other branch
        // yields false, including the ones that post NoTimeSlots or raise the error flag.
        val checkoutDelivery = if (isEligibleForDelivery) {
            if (!deliveryDetailsResponse.dateSlotsList.isNullOrEmpty()) {
                val storeNumber = deliveryDetailsResponse.deliveryStore?.storeNumber
                val divisionNumber = deliveryDetailsResponse.deliveryStore?.divisionNumber

                when {
                    // A blank store or division only raises the error flag; because the result is
                    // false, an eligible address is still posted as AddressEligible.
                    storeNumber.isNullOrBlank() || divisionNumber.isNullOrBlank() -> {
                        postAddressErrorState()
                        false
                    }
                    else -> if (!isSameCurrentModality(storeNumber, divisionNumber)) {
                        handleCheckoutDeliveryStore(
                            deliveryDetailsResponse.deliveryStore?.banner,
                            storeNumber,
                            divisionNumber,
                            deliveryDetailsResponse.deliveryProvider,
                            deliveryDetailsResponse.dateSlotsList!!
                        )
                    } else {
                        // For the current store, the already-loaded configuration decides the
                        // partner.
                        handleDeliveryProvider(
                            deliveryDetailsResponse.deliveryProvider,
                            deliveryDetailsResponse.dateSlotsList!!
                        )
                        false
                    }
                }
            } else {
                postNoTimeSlotsState()
                false
            }
        } else {
            postNoTimeSlotsState()
            false
        }

        // Eligible with no store-switch error posts AddressEligible; otherwise it posts
        // AddressIneligible. For example, an ineligible address, or a failed bootstrap lookup for
        // a new store, ends as AddressIneligible.
        if (isEligibleForDelivery && !checkoutDelivery) {
            schedulingLiveData.postAddressState(AddressState.AddressEligible(addressContract = address))
        } else {
            schedulingLiveData.postAddressState(AddressState.AddressIneligible(addressContract = address))
        }
    }

    /**
     * Both store and division must equal the current selection; a match on only one of them counts
     * as a different store.
     */
    private fun isSameCurrentModality(store: String?, division: String?): Boolean {
        return store == lafSelectors.storeNumber() &&
            division == lafSelectors.divNumber()
    }

    /**
     * A null provider posts nothing, so the screen keeps its current state.
     */
    private fun handleDeliveryProvider(
        deliveryProvider: CheckoutDeliveryProvider?,
        timeSlotsList: ArrayList<DateSlotWrapper>
    ) {
        deliveryProvider?.run {
            when (this) {
                CheckoutDeliveryProvider.HomeDelivery -> {
                    handleHomeDeliveryProvider(timeSlotsList)
                    schedulingLiveData.postInstacartOrder(false)
                    clickListCheckout.setInstacartOrder(false)
                    schedulingLiveData.postSetDeliveryInfoNotifier()
                }

                CheckoutDeliveryProvider.InstacartDelivery -> {
                    handleInstacartDeliveryProvider(timeSlotsList)
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine, which was launched from setupDeliveryDetailsRequest, so the
     * join suspends rather than blocks. Store and division are already non-blank when called;
     * banner and provider may still be null.
     */
    private suspend fun handleCheckoutDeliveryStore(
        banner: String?,
        store: String?,
        division: String?,
        deliveryProvider: CheckoutDeliveryProvider?,
        timeSlotsList: ArrayList<DateSlotWrapper>
    ): Boolean {
        // Written inside the launched block and read only after join, so the returned value is the
        // block's final result.
        var postedError = false
        // The launched block is joined before this method returns, so the value returned below
        // reports whether the block posted an error.
        viewModelScope.launch {
            if (banner == null || store == null || division == null || deliveryProvider == null) {
                postAddressErrorState()
                postedError = true
                return@launch
            }
            // A null result means the new store's features are unavailable, which is treated as an
            // error.
            val bootStrapFeaturesForStore = timeSlotsManager.getBootStrapValuesForStore(banner, division, store)
            if (bootStrapFeaturesForStore != null) {
                handleDeliveryProviderWithNewStore(
                    storeNumber = store,
                    divisionNumber = division,
                    deliveryProvider = deliveryProvider,
                    bootStrapFeaturesForStore = bootStrapFeaturesForStore,
                    timeSlotsList = timeSlotsList
                )
            } else {
                postAddressErrorState()
                postedError = true
            }
        }.join()

        // True when the new-store lookup posted an error, so handleDeliveryDetailsResponse posts
        // AddressIneligible only after the lookup finishes.
        return postedError
    }

    /**
     * Matches handleDeliveryProvider, except that the delivery partner comes from the fetched
     * features instead of the current bootstrap.
     */
    private fun handleDeliveryProviderWithNewStore(
        storeNumber: String?,
        divisionNumber: String?,
        deliveryProvider: CheckoutDeliveryProvider,
        bootStrapFeaturesForStore: List<BootstrapFeatureWrapper>,
        timeSlotsList: ArrayList<DateSlotWrapper>
    ) {
        when (deliveryProvider) {
            CheckoutDeliveryProvider.HomeDelivery -> {
                handleHomeDeliveryForNewStore(
                    divisionNumber,
                    storeNumber,
                    bootStrapFeaturesForStore,
                    timeSlotsList
                )
                schedulingLiveData.postInstacartOrder(false)
                clickListCheckout.setInstacartOrder(false)
                schedulingLiveData.postSetDeliveryInfoNotifier()
            }

            CheckoutDeliveryProvider.InstacartDelivery -> {
                handleInstacartDeliveryForNewStore(timeSlotsList)
            }
        }
    }

    /**
     * The current store's bootstrap decides between NuroDelivery and HomeDelivery.
     */
    private fun handleHomeDeliveryProvider(timeSlotsList: ArrayList<DateSlotWrapper>) {
        val deliveryPartner = if (isNuroToggleON(
                currentBootStrap = true,
                divisionNumber = clickListCheckout.storeId.division,
                storeNumber = clickListCheckout.storeId.store
            )
        ) DeliveryPartner.NuroDelivery else DeliveryPartner.HomeDelivery
        _timeSlotDataWrapperLD.postValue(
            TimeSlotDataWrapper.DeliveryTimeSlots(
                deliveryProvider = deliveryPartner,
                timeSlotsList = timeSlotsList
            )
        )
    }

    /**
     * The features fetched for the new store decide between NuroDelivery and HomeDelivery.
     */
    private fun handleHomeDeliveryForNewStore(
        divisionNumber: String?,
        storeNumber: String?,
        bootStrapFeaturesForStore: List<BootstrapFeatureWrapper>,
        timeSlotsList: ArrayList<DateSlotWrapper>
    ) {

        val deliveryPartner = if (isNuroToggleON(
                currentBootStrap = false,
                storeNumber = storeNumber,
                divisionNumber = divisionNumber,
                bootStrapFeaturesForStore = bootStrapFeaturesForStore
            )
        ) DeliveryPartner.NuroDelivery else DeliveryPartner.HomeDelivery
        _timeSlotDataWrapperLD.postValue(
            TimeSlotDataWrapper.DeliveryTimeSlots(
                deliveryProvider = deliveryPartner,
                timeSlotsList = timeSlotsList
            )
        )
    }

    /**
     * Posts the list before setting the InstacartDelivery flags, and calls the notifier last.
     */
    private fun handleInstacartDeliveryProvider(timeSlotsList: ArrayList<DateSlotWrapper>) {
        _timeSlotDataWrapperLD.postValue(
            TimeSlotDataWrapper.DeliveryTimeSlots(
                deliveryProvider = DeliveryPartner.InstacartDelivery,
                timeSlotsList = timeSlotsList
            )
        )
        schedulingLiveData.postInstacartOrder(true)
        clickListCheckout.setInstacartOrder(true)

        // notify only after the instacart order flags are set
        schedulingLiveData.postSetDeliveryInfoNotifier()
    }

    /**
     * Unlike handleInstacartDeliveryProvider, this posts the order flag before the list; the
     * notifier still comes last.
     */
    private fun handleInstacartDeliveryForNewStore(timeSlotsList: ArrayList<DateSlotWrapper>) {
        schedulingLiveData.postInstacartOrder(true)
        _timeSlotDataWrapperLD.postValue(
            TimeSlotDataWrapper.DeliveryTimeSlots(
                deliveryProvider = DeliveryPartner.InstacartDelivery,
                timeSlotsList = timeSlotsList
            )
        )
        clickListCheckout.setInstacartOrder(true)

        // notify only after the instacart order flags are set
        schedulingLiveData.postSetDeliveryInfoNotifier()
    }

    /**
     * bootStrapFeaturesForStore is used only when currentBootStrap is false; the current-bootstrap
     * branch ignores it.
     */
    private fun isNuroToggleON(
        currentBootStrap: Boolean,
        storeNumber: String?,
        divisionNumber: String?,
        bootStrapFeaturesForStore: List<BootstrapFeatureWrapper>? = null
    ): Boolean {
        return if (currentBootStrap) {
            deliveryPartnersUtils.isNuroEnabled(
                storeNumber = storeNumber,
                divisionNumber = divisionNumber
            )
        } else {
            deliveryPartnersUtils
                .isNuroEnabledWithNewBootstrapValues(
                    storeNumber = storeNumber,
                    divisionNumber = divisionNumber,
                    bootStrapFeaturesForStore = bootStrapFeaturesForStore
                )
        }
    }

    /**
     * Only raises the shared error flag; it does not change the screen state in
     * _timeSlotDataWrapperLD.
     */
    private fun postAddressErrorState() {
        schedulingLiveData.setTimeSlotsError(true)
    }

    /**
     * With the defaults, this shows NoTimeSlots and posts the notifier with false. With
     * showAddAddress set, it shows NoAddress and skips the notifier. Every caller here leaves
     * showChangeAddressCta true, so the notifier depends only on showAddAddress.
     */
    private fun postNoTimeSlotsState(showChangeAddressCta: Boolean = true, showAddAddress: Boolean = false) {
        if (showAddAddress) {
            _timeSlotDataWrapperLD.postValue(TimeSlotDataWrapper.NoAddress)
        } else {
            _timeSlotDataWrapperLD.postValue(TimeSlotDataWrapper.NoTimeSlots)
        }
        schedulingLiveData.setTimeSlotsError()
        if (showChangeAddressCta && !showAddAddress) {
            schedulingLiveData.postSetDeliveryInfoNotifier(false)
        }
    }

    /**
     * Needed because the observeForever registration would otherwise keep this ViewModel
     * referenced by the shared address LiveData.
     */
    public override fun onCleared() {
        super.onCleared()
        schedulingLiveData.addressStateLD.removeObserver(deliveryAddressObserver)
    }

    /**
     * The states the time-slot screen renders. Only DeliveryTimeSlots carries data: the partner
     * and the date list.
     */
    sealed class TimeSlotDataWrapper {
        object Loading : TimeSlotDataWrapper()
        object Error : TimeSlotDataWrapper()
        object NoTimeSlots : TimeSlotDataWrapper()
        object NoAddress : TimeSlotDataWrapper()
        data class DeliveryTimeSlots(
            val deliveryProvider: DeliveryPartner,
            val timeSlotsList: List<DateSlotWrapper>
        ) : TimeSlotDataWrapper()
    }

    /**
     * NuroDelivery is chosen only when the provider is HomeDelivery and isNuroToggleON returns
     * true.
     */
    enum class DeliveryPartner {
        HomeDelivery,
        InstacartDelivery,
        NuroDelivery
    }
}
