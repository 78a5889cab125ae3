/*
 * Builds the ordered list of label and value rows for one prescription fill and publishes it
 * through LiveData for the screen to render. init takes a RecentPrescriptionItem and runs each
 * field through a private builder that either turns it into a titled row or returns null to drop
 * it. It inserts a payment header before the cost rows, fires the fill-details page analytics and
 * then posts the list. Every title comes from string resources through the injected context, and
 * FillDetailItem is the sealed row type the list holds.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.extensions.or
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.ShippingAddress
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import javax.inject.Inject

class PrescriptionHistoryDetailsViewModel @Inject constructor(
    private val context: Context,
    private val historyAnalytics: PrescriptionHistoryAnalytics
) : ViewModel() {

    /**
     * Mutable backing holder that only init writes to; observers see it through the read-only
     * fillDetailsList.
     */
    private val _fillDetailsList = MutableLiveData<List<FillDetailItem>>()
    internal val fillDetailsList: LiveData<List<FillDetailItem>> = _fillDetailsList

    /**
     * Row order is fixed here: name, fill date, status, shipping address, quantity, supply,
     * request method, payment header, insurers, patient pay. The date, status, address and
     * insurers rows are skipped when their builder returns null, so an item with none of them
     * yields seven rows. Because postValue is used, the list reaches observers on the main thread
     * later, and repeated calls before then deliver only the last list.
     */
    fun init(item: RecentPrescriptionItem) {
        val fillEventDetails = mutableListOf<FillDetailItem>()
        fillEventDetails.add(getPrescriptionName(item))
        getFillDate(item)?.let { fillEventDetails.add(it) }
        getStatus(item)?.let { fillEventDetails.add(it) }
        getShippingAddress(item)?.let { fillEventDetails.add(it) }
        fillEventDetails.add(getQuantity(item))
        fillEventDetails.add(getSupply(item))
        fillEventDetails.add(getRequestMethod(item))
        fillEventDetails.add(FillDetailItem.Header(getString(R.string.pharmacy_prescription_fill_details_payment_details_text)))
        getInsurers(item)?.let { fillEventDetails.add(it) }
        fillEventDetails.add(getPatientPay(item))
        // Analytics fires once per init call, before the list is posted.
        historyAnalytics.fireInitAppScenario(AnalyticsPageName.Rx.FillDetails)
        _fillDetailsList.postValue(fillEventDetails)
    }

    private fun getPrescriptionName(fillEvent: RecentPrescriptionItem) =
            FillDetailItem.DetailsItemWrapper(
                    title = getString(R.string.pharmacy_prescription_fill_details_prescription_text),
                    body = fillEvent.rxName
            )

    private fun getFillDate(fillEvent: RecentPrescriptionItem) =
            fillEvent.lastFillDate?.let { fillDate ->
                FillDetailItem.DetailsItemWrapper(
                        title = getString(R.string.pharmacy_prescription_detail_item_filldate_text),
                        body = fillDate
                )
            }

    private fun getStatus(fillEvent: RecentPrescriptionItem): FillDetailItem.DetailsItemWrapper? =
            fillEvent.status?.let { status ->
                FillDetailItem.DetailsItemWrapper(
                        title = getString(R.string.pharmacy_prescription_fill_details_status_text),
                        body = status
                )
            }

    /**
     * The row appears only for non-retail fills whose address, rendered by
     * ShippingAddress.toString, is not blank. Missing shipping info or a missing address also
     * yields null.
     */
    private fun getShippingAddress(fillEvent: RecentPrescriptionItem): FillDetailItem.DetailsItemWrapper? =
            fillEvent.shippingInfo?.shippingAddress?.toString()?.let { shippingAddress ->
                if (!fillEvent.isRetail && shippingAddress.isNotBlank()) {
                    FillDetailItem.DetailsItemWrapper(
                            title = getString(R.string.pharmacy_prescription_fill_details_shipping_address_text),
                            body = shippingAddress
                    )
                } else null
            }

    private fun getQuantity(fillEvent: RecentPrescriptionItem) =
        FillDetailItem.DetailsItemWrapper(
                title = getString(R.string.pharmacy_prescription_detail_item_quantity_text),
                body = fillEvent.quantity
        )

    /**
     * A numeric supply is formatted through a plural resource. For example, "30" parses to 30,
     * which selects the plural form for 30 and fills in 30. A non-numeric value such as "N/A"
     * fails toIntOrNull, so the raw string is passed to or as the fallback.
     */
    private fun getSupply(fillEvent: RecentPrescriptionItem) =
        FillDetailItem.DetailsItemWrapper(
                title = getString(R.string.pharmacy_prescription_detail_item_supply_text),
                body = fillEvent.supply.toIntOrNull()?.let { supply ->
                    context.resources.getQuantityString(
                            R.plurals.pharmacy_prescription_detail_item_supply_value, supply, supply
                    )
                }.or(fillEvent.supply)
        )

    private fun getRequestMethod(fillEvent: RecentPrescriptionItem) =
        FillDetailItem.DetailsItemWrapper(
                title = getString(R.string.pharmacy_prescription_detail_item_requestmethod_text),
                body = fillEvent.requestMethod
        )

    /**
     * Empty or whitespace-only insurer text drops the row entirely rather than showing an empty
     * value.
     */
    private fun getInsurers(fillEvent: RecentPrescriptionItem) =
            fillEvent.insurers.takeIf(String::isNotBlank)?.let { insurers ->
                FillDetailItem.DetailsItemWrapper(
                        title = getString(R.string.pharmacy_prescription_detail_item_insurers_text),
                        body = insurers
                )
            }

    /**
     * A present patientPay is formatted with the dollar-sign resource. When it is null, the TBD
     * resource text is passed to or as the fallback, so this row is included in every list.
     */
    private fun getPatientPay(fillEvent: RecentPrescriptionItem) =
        FillDetailItem.DetailsItemWrapper(
                title = getString(R.string.pharmacy_prescription_detail_item_cost_text),
                body = fillEvent.patientPay?.let { patientPay ->
                    context.getString(R.string.prescription_history_dollar_sign, patientPay)
                }.or(getString(R.string.pharmacy_rx_tracker_footer_total_amount_tbd))
        )

    /**
     * Shared resource lookup for every row title, resolved through the injected context.
     */
    private fun getString(@StringRes stringResId: Int): String =
            context.getString(stringResId)

    /**
     * Row types the details list can hold. init only produces Header and DetailsItemWrapper, and
     * nothing in this class builds a RefillEvent.
     */
    sealed class FillDetailItem {
        data class Header(val headerText: String) : FillDetailItem()
        // phoneNum defaults to null, and no row built in this class sets it.
        data class DetailsItemWrapper(val title: String,
                                      val body: String,
                                      val phoneNum: String? = null) : FillDetailItem()
        data class RefillEvent(val rxNumber: String,
                               val fillDate: String,
                               val amountPaid: String,
                               val rxName: String,
                               val quantity: String,
                               val supply: String,
                               val requestedMethod: String,
                               val insurer: List<String>?,
                               val shippingAddress: ShippingAddress?,
                               val isRetail: Boolean,
                               val analyticsPosition: Int) : FillDetailItem()
    }
}
