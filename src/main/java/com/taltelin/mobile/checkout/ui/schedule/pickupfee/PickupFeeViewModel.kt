/*
 * Passes the shared scheduling fee state to the fragment; feesData reads quoteFeeLiveData on each
 * access and stores nothing itself.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import javax.inject.Inject

class PickupFeeViewModel @Inject constructor(
    private val schedulingLiveData: SchedulingLiveData
) : ViewModel() {

    internal val feesData: LiveData<QuoteFeeInfoSealed>
        get() = schedulingLiveData.quoteFeeLiveData
}
