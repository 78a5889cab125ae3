package com.taltelin.mobile.pharmacy.prescriptionhistory

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.ShippingAddress
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.ShippingInfo
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fill of the prescription history opens its details in the history screen: one row a detail,
 * the shipping address only for a mail-order fill, the cost to be determined while unknown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PrescriptionHistoryDetailsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aMailOrderFillShowsWhereItWasShippedAndWhatItCost() {
        val rows = details(fill(isRetail = false, patientPay = "12.50"))
        assertEquals("Amoxicillin", rows[app.getString(R.string.pharmacy_prescription_fill_details_prescription_text)])
        assertEquals("1 Main St\nPhoenix AZ 85004", rows[app.getString(R.string.pharmacy_prescription_fill_details_shipping_address_text)])
        assertEquals(app.getString(R.string.prescription_history_dollar_sign, "12.50"),
            rows[app.getString(R.string.pharmacy_prescription_detail_item_cost_text)])
    }

    @Test
    fun aRetailFillHasNoShippingRowAndAnUnknownCostIsToBeDetermined() {
        val rows = details(fill(isRetail = true, patientPay = null))
        assertFalse(rows.containsKey(app.getString(R.string.pharmacy_prescription_fill_details_shipping_address_text)))
        assertEquals(app.getString(R.string.pharmacy_rx_tracker_footer_total_amount_tbd),
            rows[app.getString(R.string.pharmacy_prescription_detail_item_cost_text)])
    }

    private fun fill(isRetail: Boolean, patientPay: String?) = RecentPrescriptionItem(
        rxName = "Amoxicillin", lastFillDate = "01/02/2026", status = "Filled",
        shippingInfo = ShippingInfo(ShippingAddress("1 Main St", null, "Phoenix", "AZ", "85004")),
        isRetail = isRetail, quantity = "30", supply = "30", requestMethod = "Online",
        insurers = "Acme Health", patientPay = patientPay)

    /** Opens the item's details in the history screen and reads its rows, title to body. */
    private fun details(item: RecentPrescriptionItem): Map<String, String> {
        val controller = Robolectric.buildActivity(PrescriptionHistoryActivity::class.java, PrescriptionHistoryActivity.build(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, PrescriptionHistoryDetailsFragment.build(item), PrescriptionHistoryDetailsFragment.TAG)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.ph_fill_details_recycler)
        val adapter = list.adapter!!
        assertTrue(adapter.itemCount > 0)
        val rows = mutableMapOf<String, String>()
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val title = holder.itemView.findViewById<TextView>(R.id.ph_fill_title) ?: continue
            rows[title.text.toString()] = holder.itemView.findViewById<TextView>(R.id.ph_fill_body).text.toString()
        }
        return rows
    }
}
