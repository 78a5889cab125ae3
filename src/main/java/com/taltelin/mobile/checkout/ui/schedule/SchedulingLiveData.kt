package com.taltelin.mobile.checkout.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the scheduling step's parts share while the shopper picks a slot: the checkout address and
 * its delivery eligibility, the slot picked (also held by the checkout session), the fee, and
 * whether the shopper may go on.
 */
@Singleton
class SchedulingLiveData @Inject constructor(
    private val clickListCheckout: ClickListCheckout
) {

    /** Where the checkout address stands: missing, being checked, eligible or not. */
    sealed class AddressState {
        object Loading : AddressState()
        object HasNoAddress : AddressState()
        object AddressUnvalidated : AddressState()
        object Error : AddressState()
        data class WaitForEligibility(val addressContract: AddressContract) : AddressState()
        data class AddressIneligible(val addressContract: AddressContract) : AddressState()

        /** An address that may be used; [corrected] when the service corrected what was entered. */
        class AddressEligible(
            addressContract: AddressContract? = null,
            address: AddressContract? = null,
            val corrected: Boolean = false
        ) : AddressState() {
            val addressContract: AddressContract = requireNotNull(addressContract ?: address)
        }
    }

    private val addressState = MutableLiveData<AddressState>()
    val addressStateLD: LiveData<AddressState> = addressState

    private val checkoutAddress = MutableLiveData<AddressContract>()

    /** The address the last address state named. */
    val checkoutAddressLiveData: LiveData<AddressContract> = checkoutAddress

    private val location = MutableLiveData<Location?>()

    /** Where the checkout address is on the map, when the address service placed it; null when cleared. */
    val locationLD: LiveData<Location?> = location

    private val schedulingSlot = MutableLiveData<SchedulingSlot>()
    val schedulingSlotLD: LiveData<SchedulingSlot> = schedulingSlot

    private val deliveryInfoSetNotifier = MutableLiveData<Boolean>()

    /** True when the delivery provider and slots are known (fees may be read), false when not. */
    val deliveryInfoSetNotifierLD: LiveData<Boolean> = deliveryInfoSetNotifier

    private val instacartOrder = MutableLiveData<Boolean>()
    val instacartOrderLD: LiveData<Boolean> = instacartOrder

    private val quoteFee = MutableLiveData<QuoteFeeInfoSealed>()
    val quoteFeeLiveData: LiveData<QuoteFeeInfoSealed> = quoteFee

    private val fees = MutableLiveData<Double?>()

    /** The slot fee; null after a fee error. */
    val feesLD: LiveData<Double?> = fees

    private val timeSlotsError = MutableLiveData<Boolean>()

    /** Set when no slot can be offered; true when the address is the cause. */
    val timeSlotsErrorLD: LiveData<Boolean> = timeSlotsError

    private val termsAccepted = MutableLiveData(false)

    /** Whether "I agree to the delivery terms" is ticked: while the terms show, checkout goes on only then. */
    val termsAndConditionsLD: LiveData<Boolean> = termsAccepted

    private val touchlessDelivery = MutableLiveData(false)
    val touchlessDeliveryLD: LiveData<Boolean> = touchlessDelivery

    fun postAddressState(state: AddressState) {
        when (state) {
            is AddressState.WaitForEligibility -> checkoutAddress.postValue(state.addressContract)
            is AddressState.AddressEligible -> checkoutAddress.postValue(state.addressContract)
            is AddressState.AddressIneligible -> checkoutAddress.postValue(state.addressContract)
            else -> Unit
        }
        addressState.postValue(state)
    }

    /** The slot the shopper picked, kept on the checkout session too. */
    fun setLocation(location: Location) {
        this.location.postValue(location)
    }

    fun clearLocation() {
        location.postValue(null)
    }

    fun setSchedulingSlots(slot: SchedulingSlot) {
        clickListCheckout.schedulingSlot = slot
        schedulingSlot.postValue(slot)
    }

    fun postSetDeliveryInfoNotifier(isSet: Boolean = true) {
        deliveryInfoSetNotifier.postValue(isSet)
    }

    fun postInstacartOrder(isInstacart: Boolean) {
        instacartOrder.postValue(isInstacart)
    }

    /** The pickup fee of the quoted window picked, or where the quotes stand. */
    fun setQuoteFee(state: QuoteFeeInfoSealed) {
        quoteFee.postValue(state)
    }

    fun setFeesValue(fee: Double) {
        fees.postValue(fee)
    }

    fun setFeesError() {
        fees.postValue(null)
    }

    fun setTimeSlotsError(addressError: Boolean = false) {
        timeSlotsError.postValue(addressError)
    }

    fun setTermsAndConditionsCheck(isChecked: Boolean) {
        termsAccepted.postValue(isChecked)
    }

    fun setTouchlessDeliveryCheck(isChecked: Boolean) {
        touchlessDelivery.postValue(isChecked)
    }
}
