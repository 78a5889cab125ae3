package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * The prescription history screen's state shared by its fragments: where the shopper goes next.
 */
class PrescriptionHistoryViewModel @Inject constructor() : ViewModel() {

    private val _refillDetailsDestination: SingleLiveEvent<RecentPrescriptionItem> = SingleLiveEvent()

    /** A fill whose details are to be shown, once. */
    val refillDetailsDestination: LiveData<RecentPrescriptionItem> = _refillDetailsDestination

    /** Opens the details of one fill of a prescription. */
    fun navigateToRefillDetails(item: RecentPrescriptionItem) {
        _refillDetailsDestination.postValue(item)
    }
}
