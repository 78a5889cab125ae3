package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatient
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The prescription history screen's state shared by its fragments: the account's patients, the
 * chosen patient's past prescriptions, and where the shopper goes next.
 */
class PrescriptionHistoryViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val helper: PrescriptionHistoryHelper
) : ViewModel() {

    private val _patients = MutableLiveData<List<PrescriptionHistoryPatient>>()

    /** The account's patients, the one whose history shows selected. */
    val patients: LiveData<List<PrescriptionHistoryPatient>> = _patients

    private val _historyViewState = MutableLiveData<HistoryViewState>()

    /** The chosen patient's past prescriptions, as they load. */
    val historyViewState: LiveData<HistoryViewState> = _historyViewState

    private var historyJob: Job? = null

    private val _pastPrescriptionDestination: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()

    /** A past prescription whose details are to be shown, once: the patient's and its record number. */
    val pastPrescriptionDestination: LiveData<Pair<String, String>> = _pastPrescriptionDestination

    private val _refillDetailsDestination: SingleLiveEvent<RecentPrescriptionItem> = SingleLiveEvent()

    /** A fill whose details are to be shown, once. */
    val refillDetailsDestination: LiveData<RecentPrescriptionItem> = _refillDetailsDestination

    /** Shows the history of the patient in use, unless a patient is already chosen. */
    fun init() {
        if (_patients.value == null) {
            selectPatient(PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).patientProfileCacheBeingUsed?.patientNumber)
        }
    }

    /** Chooses the patient whose past prescriptions show, and loads them. */
    fun selectPatient(patientNumber: String?) {
        val profiles = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).patientProfiles.orEmpty()
        _patients.value = profiles.map { PrescriptionHistoryPatient.build(it, patientNumber) }
        historyJob?.cancel()
        if (patientNumber == null) {
            return
        }
        _historyViewState.value = HistoryViewState.Loading
        historyJob = viewModelScope.launch {
            val past = helper.getPastPrescriptions(patientNumber)
            if (!isActive) return@launch
            _historyViewState.value = past?.let { HistoryViewState.Success(it) } ?: HistoryViewState.Failure
        }
    }

    /** Opens the details of the chosen patient's past prescription. */
    fun navigateToPastPrescription(prescription: PrescriptionHistory) {
        val patient = _patients.value?.firstOrNull { it.selected } ?: return
        _pastPrescriptionDestination.value = patient.patientNumber to prescription.prescriptionId.rxRecordNumber
    }

    /** Opens the details of one fill of a prescription. */
    fun navigateToRefillDetails(item: RecentPrescriptionItem) {
        _refillDetailsDestination.postValue(item)
    }

    /** The states of the chosen patient's past prescriptions. */
    sealed class HistoryViewState {
        object Loading : HistoryViewState()
        data class Success(val pastPrescriptions: List<PrescriptionHistory>) : HistoryViewState()
        object Failure : HistoryViewState()
    }
}
