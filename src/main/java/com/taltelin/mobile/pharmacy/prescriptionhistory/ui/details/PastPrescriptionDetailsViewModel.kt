/*
 * Drives a screen that shows the details of one past prescription fill. init checks the patient
 * and record ids, asks the helper for the prescription detail inside viewModelScope, and hands the
 * result to handlePrescriptionDetailResult. That method turns a success into an ordered list of
 * label/value rows, or any failure into a generic error message, and posts it to detailsViewState.
 * The row builders share one pattern: each takes a field of the response and returns a wrapper, or
 * null when the field is missing or blank so the row is left out. Tapping a refill row posts a
 * destination built from that refill event to detailsDestination.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PhoneNumber
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RefillHistory
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionDetailResult
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for past fill details screen.
 */
class PastPrescriptionDetailsViewModel @Inject constructor(
    val context: Context,
    val taltelinContext: TaltelinContext,
    val helper: PrescriptionHistoryHelper,
    val historyAnalytics: PrescriptionHistoryAnalytics,
) : ViewModel() {

    /**
     * Resolved lazily, on the first detail build, from taltelinContext.
     */
    private val pharmacyUserRepo: PharmacyUserRepo by lazy {
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    }

    /**
     * Only this class writes the screen state; observers get the read-only detailsViewState view
     * of the same object.
     */
    private val _detailsViewState: MutableLiveData<DetailsViewState> = MutableLiveData()
    internal val detailsViewState: LiveData<DetailsViewState> = _detailsViewState

    /**
     * Holds the refill item whose fill details should open next; detailsDestination exposes it
     * read-only.
     */
    private val _detailsDestination: SingleLiveEvent<RecentPrescriptionItem> = SingleLiveEvent()
    internal val detailsDestination: LiveData<RecentPrescriptionItem> = _detailsDestination

    /**
     * Initialize the prescription details.
     *
     * @param patientId patient id
     * @param rxRecordNumber rx record number
     */
    fun init(patientId: String?, rxRecordNumber: String?) {
        // The analytics scenario fires before the id check, so it is sent even when init ends in a
        // failure state.
        historyAnalytics.fireInitAppScenario(AnalyticsPageName.Rx.PrescriptionHistoryDetails)
        // A null or empty id of either kind posts the generic error at once, and the helper is
        // never called.
        if (patientId.isNullOrEmpty() || rxRecordNumber.isNullOrEmpty()) {
            _detailsViewState.postValue(DetailsViewState.Failure(getStringFromResId(R.string.pharmacy_checkout_generic_error)))
            return
        }

        viewModelScope.launch {
            // postValue hands each value to the main thread, so if the detail result is posted
            // before Loading is dispatched, LiveData delivers only the later value.
            _detailsViewState.postValue(DetailsViewState.Loading)
            val fillDetailResult = helper.getPrescriptionDetail(patientId, rxRecordNumber)
            handlePrescriptionDetailResult(fillDetailResult)
        }
    }

    fun navigateToFillDetailsFromRefillEvent(item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent) {
        // Sends the refill event's 1-based analyticsPosition, taken from its place in the refill
        // history list, together with the fill screen title.
        historyAnalytics.fireStartNavigateForRefillHistory(item.analyticsPosition,
            getStringFromResId(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
        )
        _detailsDestination.postValue(RecentPrescriptionItem.buildFromRefillEvent(item))
    }

    private fun handlePrescriptionDetailResult(result: PrescriptionDetailResult) {
        // A result that is neither Success nor Failure posts nothing, and the screen stays in
        // whatever state it was last given.
        if (result is PrescriptionDetailResult.Success) {
            val detailItems = buildPrescriptionDetailList(result)
            _detailsViewState.postValue(DetailsViewState.Success(detailItems))
        } else if (result is PrescriptionDetailResult.Failure) {
            _detailsViewState.postValue(DetailsViewState.Failure(getStringFromResId(R.string.pharmacy_checkout_generic_error)))
        }
    }

    /**
     * Builds a list of prescription details to be displayed in the UI.
     *
     * @param result prescription detail result
     * @return list of detail items
     */
    private fun buildPrescriptionDetailList(result: PrescriptionDetailResult.Success): MutableList<PrescriptionHistoryDetailsViewModel.FillDetailItem> {
        // Rows are added in a fixed display order: patient, fulfillment type, prescriber, drug
        // name, Rx number, dosing, prescribed date, expiration, refills remaining, next refill,
        // fill location, then the refill history.
        val detailItems = mutableListOf<PrescriptionHistoryDetailsViewModel.FillDetailItem>()
        val detail: PrescriptionDetailResponse = result.prescriptionDetail

        detailItems.add(getPatientName(detail))
        // Reading pharmacyUserRepo here is the first use that resolves it; a null default profile
        // or a mailOrder value that is not true leaves out the fulfillment type row.
        if (pharmacyUserRepo.defaultProfile?.mailOrder == true) {
            detailItems.add(getFulfillmentType(detail.isRetail))
        }

        getPrescriberName(detail)?.let {
            detailItems.add(it)
        }
        detailItems.add(getPrescriptionName(detail))
        detailItems.add(getPrescriptionNumber(detail))

        getDosingInfo(detail)?.let {
            detailItems.add(it)
        }

        getPrescribedDate(detail)?.let {
            detailItems.add(it)
        }

        getRefillExpirationDueDate(detail)?.let {
            detailItems.add(it)
        }

        getRefillsRemainingCount(detail)?.let {
            detailItems.add(it)
        }

        getNextRefillDueDate(detail)?.let {
            detailItems.add(it)
        }

        // Fill location is shown only for retail fills; for other fills getFillLocation is not
        // called.
        if (detail.isRetail) {
            getFillLocation(detail)?.let {
                detailItems.add(it)
            }
        }

        // When there are refills, a header row comes first and then one event per refill; with
        // three refills the events get analytics positions 1, 2 and 3.
        if (!detail.refillHistory.isNullOrEmpty()) {
            detailItems.add(PrescriptionHistoryDetailsViewModel.FillDetailItem.Header(getStringFromResId(R.string.pharmacy_prescription_detail_refill_history_text)))
            detail.refillHistory.forEachIndexed { index, refillHistory ->
                detailItems.add(getRefillHistory(refillHistory, detail.rxNumber, detail.isRetail, index + 1))
            }
        }

        return detailItems
    }

    private fun getPatientName(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper =
        PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_patient_text), rxDetails.patientName)

    /**
     * The value reads as retail or mail order depending on isRetail, under the fulfillment type
     * label.
     */
    private fun getFulfillmentType(isRetail: Boolean): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper {
        val fulfillmentType = if (isRetail) {
            getStringFromResId(R.string.pharmacy_add_prescription_retail_order_text)
        } else {
            getStringFromResId(R.string.pharmacy_add_prescription_mail_order_text)
        }
        return PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_fulfillment_type_text), fulfillmentType)
    }

    /**
     * Returns null when the prescriber, the name or its non-blank text is missing, so the caller
     * skips the row.
     */
    private fun getPrescriberName(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        return rxDetails.prescriber?.fullName
            ?.takeIf { it.isNotBlank() }
            ?.let {
                PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
                    getStringFromResId(R.string.pharmacy_prescription_detail_prescriber_text),
                    it
                )
            }
    }

    private fun getPrescriptionName(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper =
        PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescription_name_text),
            rxDetails.drugName
        )

    private fun getPrescriptionNumber(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper =
        PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescription_number_text),
            rxDetails.rxNumber
        )

    /**
     * A null or blank drugDirections value produces no dosing row.
     */
    private fun getDosingInfo(rxDetail: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? =
        rxDetail.drugDirections?.takeIf { it.isNotBlank() }?.let {
            PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
                getStringFromResId(R.string.pharmacy_prescription_detail_dosing_text), rxDetail.drugDirections)
        }

    private fun getPrescribedDate(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        // Null or blank dates return null at once and produce no row; the same rule applies to the
        // expiration and next refill dates below.
        val prescribedDate = rxDetails.prescribedDate?.takeIf { it.isNotBlank() } ?: return null
        return PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescribed_date_text),
            prescribedDate
        )
    }

    private fun getRefillExpirationDueDate(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        val expirationDate = rxDetails.expirationDate?.takeIf { it.isNotBlank() } ?: return null
        return PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_refill_exp_text),
            expirationDate
        )
    }

    private fun getRefillsRemainingCount(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        // Only null skips this row; a count of 0 is still shown as "0".
        val remainingCount = rxDetails.refillsRemainingCount ?: return null
        return PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_remaining_text),
            remainingCount.toString()
        )
    }

    private fun getNextRefillDueDate(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        val nextRefillDueDate = rxDetails.nextRefillDueDate?.takeIf { it.isNotBlank() } ?: return null
        return PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_next_refill_text),
            nextRefillDueDate
        )
    }

    private fun getFillLocation(rxDetails: PrescriptionDetailResponse): PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper? {
        // The displayed text puts the pharmacy name, street line, and then city, state and zip, on
        // three lines.
        val fillLocation = rxDetails.pharmacyFillLocation
        val fillLocationAddress = fillLocation?.pharmacyAddress
        val locationDisplayed = (fillLocation?.pharmacyName + "\n"
                + fillLocationAddress?.address1 + "\n"
                + fillLocationAddress?.city + ", "
                + fillLocationAddress?.state + " "
                + fillLocationAddress?.zipCode)

        // The row is built only when a fill location exists and its address object has a non-empty
        // toString; the third argument is the formatted phone number, or null when the location
        // has none.
        return if (fillLocation != null && fillLocationAddress?.toString()?.isNotEmpty() == true) {
            PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper(
                getStringFromResId(R.string.pharmacy_prescription_detail_fill_location_text),
                locationDisplayed,
                formatPhoneNumber(fillLocation.pharmacyPhoneNumber)
            )
        } else {
            null
        }
    }

    private fun getRefillHistory(refillHistory: RefillHistory,
                                 rxNumber: String?,
                                 isRetail: Boolean,
                                 analyticsPosition: Int
    ): PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent {
        // A refill with no fill date is labelled with the order placed text in place of a date.
        val fillDate = refillHistory.fillDate
            ?: getStringFromResId(R.string.prescription_history_item_order_placed)
        val amountPaid = refillHistory.amountPaid
        // A null rxNumber becomes an empty string; the other refill fields are passed through as
        // they are, along with isRetail and the list position used for analytics.
        return (PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent(
            rxNumber.orEmpty(),
            fillDate,
            amountPaid,
            refillHistory.prescriptionName,
            refillHistory.quantity,
            refillHistory.supplyDays,
            refillHistory.requestMethod,
            refillHistory.insurers,
            refillHistory.detailsAddress,
            isRetail,
            analyticsPosition
        ))
    }

    /**
     * Joins the area code with the local number split after its third character; for example,
     * areaCode "555" and phoneNumber "1234567" give "(555) 123-4567".
     */
    private fun formatPhoneNumber(phoneNumber: PhoneNumber?): String? =
        phoneNumber?.let {
            "(${it.areaCode}) ${it.phoneNumber.substring(0, 3)}-${it.phoneNumber.substring(3)}"
        }

    /**
     * All labels and error messages are resolved through the injected context, so they follow that
     * context's current resources.
     */
    private fun getStringFromResId(@StringRes resId: Int): String = context.getString(resId)

    /**
     * Class representing the different states of the prescription details screen.
     */
    sealed class DetailsViewState {
        // Posted by init just before the detail request starts.
        object Loading : DetailsViewState()
        // Carries the ordered rows from buildPrescriptionDetailList.
        data class Success(val detailItems: List<PrescriptionHistoryDetailsViewModel.FillDetailItem>) : DetailsViewState()
        // Carries an already resolved message string, not a resource id.
        data class Failure(val errorMessage: String) : DetailsViewState()
    }
}
