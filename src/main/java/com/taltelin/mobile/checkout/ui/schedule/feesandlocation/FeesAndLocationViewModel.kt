/*
 * Runs the fees-and-location step of checkout scheduling. It loads the fee quote and the last
 * saved address for the current modality, checks that address, and publishes results through its
 * own LiveData and the shared SchedulingLiveData. Fee loads start when the delivery-info notifier
 * fires; initViewModel registers that observer and onCleared removes it, so initViewModel must run
 * before fee updates can arrive. Address work starts from getDataByModalityType or getLocation.
 * For SHIP the address goes through a remote eligibility check before it is marked eligible, while
 * other modalities update the address state directly.
 */
package com.taltelin.mobile.checkout.ui.schedule.feesandlocation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.addressbook.domain.AddressValidForModality
import com.taltelin.mobile.addressbook.service.AddressValidationService
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.FeesJsonWrapper
import com.taltelin.mobile.checkout.interactors.FeesManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class FeesAndLocationViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val clickListCheckout: ClickListCheckout,
    private val schedulingLiveData: SchedulingLiveData,
    private val feesManager: FeesManager,
    private val addressBookPreferences: AddressBookPreferences,
    private val addressValidationService: AddressValidationService,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val userModalityManager: UserModalityManager
) : ViewModel() {

    sealed class AddressWrapper {
        object Loading : AddressWrapper()
        object Error : AddressWrapper()
        data class Address(val address: AddressContract) : AddressWrapper()
    }

    /**
     * Backing event source for fee UI states; the UI sees it read-only through feesData.
     */
    private val feesLiveData = SingleLiveEvent<FeeInfoSealed>()
    internal val feesData: LiveData<FeeInfoSealed>
        get() = feesLiveData

    /**
     * Posted each time getDataByModalityType runs, so the UI can choose a layout for the current
     * modality.
     */
    private val modalityTypeLiveData = SingleLiveEvent<ModalityType>()
    internal val modalityTypeData: LiveData<ModalityType>
        get() = modalityTypeLiveData

    /**
     * observeForever is not tied to a lifecycle, so the matching removeObserver in onCleared is
     * required to stop the shared notifier from holding this ViewModel.
     */
    fun initViewModel() {
        schedulingLiveData.deliveryInfoSetNotifierLD.observeForever(deliveryInfoObserver)
    }

    /**
     * postValue is delivered later on the main thread, so observers may get the modality after the
     * address load has already started.
     */
    fun getDataByModalityType() {
        modalityTypeLiveData.postValue(clickListCheckout.getModalityType())
        getLocation()
    }

    fun fireChangeAddressAnalytic() {
        schedulingAnalyticsManager.fireChangeAddressEvent()
    }

    fun fireIneligibleAddressAnalytic(message: String) {
        schedulingAnalyticsManager.fireIneligibleAddressAnalytic(message)
    }

    @VisibleForTesting
    internal val deliveryInfoObserver = Observer<Boolean> {
        getFeesNotified(it)
    }

    /**
     * Identity map that exposes the shared address state as this ViewModel's own LiveData; it only
     * forwards values while addressData has active observers.
     */
    val addressData: LiveData<SchedulingLiveData.AddressState> =
        Transformations.map(schedulingLiveData.addressStateLD) { addressStateLiveDataUpdate ->
            addressStateLiveDataUpdate
        }

    /**
     * Runs in viewModelScope, so a pending fee request is cancelled when the ViewModel is cleared.
     * For example, refresh=true on DELIVERY posts LoadingState, then a wrapper or ErrorState; on
     * SHIP nothing is posted, so the previous fee state stays.
     */
    private fun getFeesNotified(refresh: Boolean) {
        viewModelScope.launch {
            if (refresh) {
                // Ship orders have no fees to load here
                if (clickListCheckout.getModalityType() == ModalityType.SHIP) {
                    return@launch
                }
                feesLiveData.postValue(FeeInfoSealed.LoadingState)
                // A null response is treated as a failed load.
                val feeResponse = feesManager.getFees()
                if (feeResponse != null) {
                    handleSuccessFeeResponse(feeResponse)
                } else {
                    handleErrorFeeResponse()
                }
            } else {
                feesLiveData.postValue(FeeInfoSealed.EmptyState)
            }
        }
    }

    /**
     * Goes through the same path as a notifier event, so SHIP orders still skip the request.
     */
    fun retryFees() {
        getFeesNotified(true)
    }

    /**
     * Order matters: the UI gets the wrapper first, then the DSP flag, then the shared fee value.
     * The DSP flag is false when adjustments are null or empty or the flag is unset. With no
     * adjustments, finalFee stays null, so the shared state gets setFeesError even though the UI
     * was handed a wrapper.
     */
    private fun handleSuccessFeeResponse(feesJsonWrapper: FeesJsonWrapper) {
        val finalFeeWrapper = buildFeesInfoWrapper(feesJsonWrapper)
        feesLiveData.postValue(finalFeeWrapper)
        clickListCheckout.setDspCustomer(
            feesJsonWrapper.feeAdjustments?.firstOrNull()?.fee?.dspEnrolled == true
        )
        finalFeeWrapper.finalFee?.let {
            schedulingLiveData.setFeesValue(it.toDouble())
        } ?: run {
            schedulingLiveData.setFeesError()
        }
    }

    /**
     * Marks both the shared scheduling state and the fee UI as failed, so they do not disagree.
     */
    private fun handleErrorFeeResponse() {
        schedulingLiveData.setFeesError()
        feesLiveData.postValue(FeeInfoSealed.ErrorState)
    }

    /**
     * The modality is read when the wrapper is built, so the wrapper matches the fees just loaded.
     */
    private fun buildFeesInfoWrapper(feesJsonWrapper: FeesJsonWrapper): FeeInfoSealed.FeeInfoWrapper {
        return FeeInfoSealed.FeeInfoWrapper(feesJsonWrapper, clickListCheckout.getModalityType())
    }

    private fun updateCheckoutModality(modality: Modality) {
        clickListCheckout.setCheckoutModality(modality)
    }

    fun getLocation() {
        getAddressWithModality()
    }

    /**
     * A null address returns without posting any state. For SHIP, the old location is cleared
     * first so it is not kept while the new address is checked.
     */
    fun validateAddress(address: Address?, modality: Modality?) {
        val addressContract = buildAddressContract(address)
        if (addressContract ==  null) {
            return
        }
        if (clickListCheckout.getModalityType() == ModalityType.SHIP) {
            schedulingLiveData.clearLocation()
            checkShippingEligibility(addressContract, modality)
        } else {
            updateAddress(addressContract, modality, false)
        }
    }

    /**
     * Both present: the checkout modality is stored, then DELIVERY waits for a separate
     * eligibility result while other types are eligible at once, carrying the corrected flag. An
     * address without a modality is ineligible. No address gives AddressUnvalidated.
     */
    private fun updateAddress(address: AddressContract?, modality: Modality?, corrected: Boolean) {
        if (address != null && modality != null) {
            updateCheckoutModality(modality)
            if (clickListCheckout.getModalityType() == ModalityType.DELIVERY) {
                schedulingLiveData.postAddressState(
                    SchedulingLiveData.AddressState.WaitForEligibility(address)
                )
            } else {
                schedulingLiveData.postAddressState(
                    SchedulingLiveData.AddressState.AddressEligible(
                        address = address,
                        corrected = corrected
                    )
                )
            }
        } else if (address != null && modality == null) {
            schedulingLiveData.postAddressState(
                SchedulingLiveData.AddressState.AddressIneligible(address)
            )
        } else {
            schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.AddressUnvalidated)
        }
    }


    /**
     * The service is asked about the checkout's current modality type. The passed modality is only
     * used afterwards, in updateAddress.
     */
    private fun checkShippingEligibility(checkoutAddress: AddressContract, modality: Modality?) {
        viewModelScope.launch {
            schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Loading)
            val addressEligibilityResponse =
                addressValidationService.validateAddressForActiveModality(
                    address = checkoutAddress,
                    modality = clickListCheckout.getModalityType()
                )
            handleShippingEligibilityResponse(addressEligibilityResponse, modality, checkoutAddress)
        }
    }

    /**
     * A null response means the check failed and posts Error. An ineligible result keeps the
     * address the user gave. An eligible result uses the service's address, which may be
     * corrected.
     */
    private fun handleShippingEligibilityResponse(
        addressEligibilityResponse: AddressValidForModality?,
        modality: Modality?,
        checkoutAddress: AddressContract
    ) {
        if (addressEligibilityResponse != null) {
            if (addressEligibilityResponse.isEligible) {
                schedulingAnalyticsManager.fireVerifyAddressAnalytic(null, true)
                // The location is stored before the address state is posted.
                schedulingLiveData.setLocation(
                    addressEligibilityResponse.locationData.location
                )
                updateAddress(
                    addressEligibilityResponse.locationData.address,
                    modality,
                    addressEligibilityResponse.corrected
                )
            } else {
                schedulingLiveData.postAddressState(
                    SchedulingLiveData.AddressState.AddressIneligible(checkoutAddress)
                )
            }
        } else {
            onEligibilityError()
        }
    }

    private fun onEligibilityError() {
        schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Error)
    }

    /**
     * Loading is posted before branching; the SHIP path posts Loading again inside
     * checkShippingEligibility. No saved address leads to HasNoAddress.
     */
    private fun getAddressWithModality() {
        viewModelScope.launch {
            val addressPair =
                addressBookPreferences.lastAddressWithModalityOptions(clickListCheckout.getModalityType())

            val addressContract = buildAddressContract(addressPair?.first)
            val modality = addressPair?.second

            if (addressContract != null) {
                schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Loading)
                if (clickListCheckout.getModalityType() == ModalityType.SHIP) {
                    checkShippingEligibility(addressContract, modality)
                } else {
                    updateAddress(addressContract, modality, false)
                }
            } else {
                schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.HasNoAddress)
            }
        }
    }

    /**
     * Puts addressLine2 before streetAddress and drops null or blank lines. For example, "Apt 4"
     * and "12 Main St" give ["Apt 4", "12 Main St"], while a blank addressLine2 gives ["12 Main
     * St"]. A null address returns null.
     */
    private fun buildAddressContract(address: Address?): AddressContract? {
        return address?.let {
            AddressContract(
                listOf(address.addressLine2, address.streetAddress)
                    .mapNotNull { addressLine ->
                        if (addressLine.isNullOrBlank()) {
                            null
                        } else {
                            addressLine
                        }
                    },
                address.city,
                address.postalCode,
                address.state,
                address.countryCode
            )
        }
    }

    /**
     * The UI states the fee section can be in; FeeInfoWrapper carries the values derived from the
     * fee response.
     */
    sealed class FeeInfoSealed {
        data class FeeInfoWrapper(
            private val feesJsonWrapper: FeesJsonWrapper,
            private val modalityType: ModalityType
        ) : FeeInfoSealed() {
            /**
             * These are body properties, so they are not part of the data class equality or copy.
             */
            var finalFee: Double? = null
            var originalFee: Double? = null
            var promoName: String? = null
            var promoDetail: String? = null
            init {
                // Only the first adjustment is read; a null or empty list leaves every field null.
                feesJsonWrapper.feeAdjustments?.firstOrNull()?.let {
                    finalFee = it.finalPrice
                    originalFee = it.regularPrice
                    promoName = it.promotion?.name
                }
            }
        }
        object LoadingState : FeeInfoSealed()
        object ErrorState : FeeInfoSealed()
        object EmptyState : FeeInfoSealed()
    }

    /**
     * Removes the observeForever registration from initViewModel so the shared notifier no longer
     * calls into a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.deliveryInfoSetNotifierLD.removeObserver(deliveryInfoObserver)
    }
}
