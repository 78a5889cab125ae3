/*
 * Exercises the prescription history screens under Robolectric against a BackEndStandIn server
 * that each test starts fresh and stops afterwards, with its base URL handed to the app through a
 * system property. The first test seeds an account holder and a child patient with prescriptions
 * and fills, and turns the feature on through the bootstrap service. It then signs in and clicks
 * its way from the pharmacy home to the patient list, the past prescriptions, one prescription's
 * details and one fill's details, then backs out. The other two tests need no server data: they
 * build a fill item by hand, show it in the details fragment, and read its rows. The helpers turn
 * a details list into a map from each row's title to its body, so assertions look a row up by its
 * label.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.signInFromPharmacyHome
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.ShippingAddress
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.ShippingInfo
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The prescription history (the PharmacyNewHistory feature on), from the pharmacy home: the
 * account's patients, a chosen patient's past prescriptions, a past prescription's details with
 * its fills, and a fill's details. A fill's details show one row a detail, the shipping address
 * only for a mail-order fill, the cost to be determined while unknown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PrescriptionHistoryDetailsTest {

    /**
     * Application context used to resolve every expected string, so assertions follow the app's
     * own resources rather than hard-coded copy.
     */
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        // A new server per test keeps accounts, prescriptions and feature flags seeded by one test
        // out of the next.
        backEnd = BackEndStandIn.start()
        // Set before any screen or service is built in the test, so the app's requests reach this
        // server.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // Cleared before the server stops so no later code can pick up the address of a stopped
        // server.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun aPatientsHistoryOpensAPastPrescriptionAndOneOfItsFills() {
        // The token and the security answer "Rover" are the ones the sign-in below supplies.
        backEnd.addPharmacyAccount("web-token", "ann@example.com", "Your first pet's name?", "Rover", "P100", "Ann", "Lee", "05/06/1980")
        // the account holder's profile as the pharmacy signed them in: its date of birth, no more
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        // A second patient under the same account; the history later lists this patient after the
        // account holder.
        backEnd.signInPharmacyPatient("P101", "Max", "Lee", "02/03/2015")
        backEnd.setPharmacyPatientProfile("P101", "02/03/2015", "CHILD", false)
        // Prescription 6001 gets two fills below, and both become its past rows; 6002's single
        // fill is "In Progress", so it stays out of the past list.
        backEnd.addPharmacyPrescription("P101", "6001", "Amoxicillin 500 mg", "Jo", "Jones",
            "Take one capsule three times a day", "2026-10-15", 2, "00001")
        backEnd.fillPharmacyPrescription("P101", "6001", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
        backEnd.fillPharmacyPrescription("P101", "6001", "2026-12-01", "Picked Up", 5.5, 30, 10, null)
        backEnd.addPharmacyPrescription("P101", "6002", "Lisinopril 10 mg", "Jo", "Jones", "Daily", "2026-09-01", 5, "00001")
        backEnd.fillPharmacyPrescription("P101", "6002", "2026-12-10", "In Progress", 3.0, 90, 90, null)
        // The feature must be on before the bootstrap runs, because the bootstrap is what loads
        // the features into the app.
        backEnd.setFeature("frys", null, "PharmacyNewHistory", true)
        // handleIntent runs the service's work in place, so the features are loaded before the
        // pharmacy home is opened.
        Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()

        // nextScreen picks up the activity the menu click launches, and startScreen brings it up
        // so its views can be found.
        val home = signInFromPharmacyHome(openPharmacyHomeFromDrawer(), "web-token", "Rover")
        home.findViewById<View>(R.id.pharmacy_menu_prescription_history_id).performClick()
        val history = startScreen(nextScreen(home))
        assertTrue(history is PrescriptionHistoryActivity)
        // the account holder's history first: no past prescriptions
        val message = history.findViewById<TextView>(R.id.ph_history_message)
        // The history loads asynchronously, so the message is only read once it turns visible.
        await { message.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.pharmacy_prescription_history_past_none_exist_text), message.text.toString())

        val patients = history.findViewById<RecyclerView>(R.id.ph_patient_list)
        // The account holder's row comes first, then Max Lee; clicking position 1 selects Max.
        assertEquals(listOf("Ann Lee", "Max Lee"), rowTexts(patients, android.R.id.text1))
        patients.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val past = history.findViewById<RecyclerView>(R.id.ph_past_prescription_list)
        // Two rows: the two "Picked Up" fills of 6001. The "In Progress" fill of 6002 is not
        // counted.
        await { past.adapter!!.itemCount == 2 }
        // The selected patient's row is a CheckedTextView that stays checked after the click.
        assertTrue((patients.findViewHolderForAdapterPosition(1)!!.itemView as CheckedTextView).isChecked)
        // the fill under way is not past
        assertEquals(listOf("Amoxicillin 500 mg", "Amoxicillin 500 mg"), rowTexts(past, android.R.id.text1))
        // The newest fill (2026-12-01) is on top and shows its date without a leading zero, as
        // 12/1/2026.
        assertEquals(app.getString(R.string.pharmacy_prescription_history_filled_on_text, "12/1/2026"),
            rowTexts(past, android.R.id.text2)[0])

        // Opens the newest past row, which is prescription 6001.
        past.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val prescription = awaitRows(history)
        val toolbar = history.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // the bar reads each screen's own title
        assertEquals(app.getString(R.string.pharmacy_rx_tracker_detail_header_label_text), toolbar.title.toString())
        assertEquals("Max Lee", prescription[app.getString(R.string.pharmacy_prescription_detail_patient_text)])
        assertEquals("Jo Jones", prescription[app.getString(R.string.pharmacy_prescription_detail_prescriber_text)])
        assertEquals("6001", prescription[app.getString(R.string.pharmacy_prescription_detail_prescription_number_text)])
        // Remaining refills as the detail screen reads them from the server, after the two fills
        // seeded above.
        assertEquals("1", prescription[app.getString(R.string.pharmacy_prescription_detail_remaining_text)])
        val list = history.findViewById<RecyclerView>(R.id.ph_fill_details_recycler)
        // Fill rows are recognised by their amount view, unlike the title and body rows in the
        // same list.
        val fills = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .filter { it.findViewById<TextView>(R.id.ph_presc_detail_amt) != null }
        // Fills run oldest first here (10.0 from 2026-11-01, then 5.5 from 2026-12-01), each
        // formatted with two decimals. The past list above runs the other way.
        assertEquals(listOf("$10.00", "$5.50"), fills.map { it.findViewById<TextView>(R.id.ph_presc_detail_amt).text.toString() })

        // fills[1] is the 2026-12-01 fill, costing $5.50.
        fills[1].performClick()
        // Both details screens use the same recycler id, so the test waits for the fill fragment's
        // view by tag. Without this, awaitRows could read the prescription's rows that are still
        // on screen.
        await { (history as PrescriptionHistoryActivity).supportFragmentManager
            .findFragmentByTag(PrescriptionHistoryDetailsFragment.TAG)?.view != null }
        val fill = awaitRows(history)
        assertEquals(app.getString(R.string.pharmacy_prescription_detail_item_fill_screen_title_text), toolbar.title.toString())
        // The fill screen pads the month and day (12/01/2026), unlike the 12/1/2026 in the past
        // list.
        assertEquals("12/01/2026", fill[app.getString(R.string.pharmacy_prescription_detail_item_filldate_text)])
        assertEquals("$5.50", fill[app.getString(R.string.pharmacy_prescription_detail_item_cost_text)])

        // Back from the details, the toolbar's menu button and the history's title show again.
        repeat(2) { history.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        // The two back presses lead from the fill details, through the prescription details, to
        // the history itself. Idling the main looper after each press lets the fragment pop finish
        // before the toolbar is read.
        assertEquals("Open menu", toolbar.navigationContentDescription)
        assertEquals(app.getString(R.string.action_bar_pharmacy_prescription_history), toolbar.title.toString())
    }

    @Test
    fun aMailOrderFillShowsWhereItWasShippedAndWhatItCost() {
        // A mail-order fill whose patient pay is known.
        val rows = details(fill(isRetail = false, patientPay = "12.50"))
        assertEquals("Amoxicillin", rows[app.getString(R.string.pharmacy_prescription_fill_details_prescription_text)])
        // Address lines are joined by a newline: the null second street line is left out, and
        // city, state and zip share the last line.
        assertEquals("1 Main St\nPhoenix AZ 85004", rows[app.getString(R.string.pharmacy_prescription_fill_details_shipping_address_text)])
        // The cost is the raw patient pay string put through the dollar-sign format, not a
        // re-parsed number.
        assertEquals(app.getString(R.string.prescription_history_dollar_sign, "12.50"),
            rows[app.getString(R.string.pharmacy_prescription_detail_item_cost_text)])
    }

    @Test
    fun aRetailFillHasNoShippingRowAndAnUnknownCostIsToBeDetermined() {
        // Both fills carry the same shipping info, so the missing shipping row here comes only
        // from isRetail being true.
        val rows = details(fill(isRetail = true, patientPay = null))
        assertFalse(rows.containsKey(app.getString(R.string.pharmacy_prescription_fill_details_shipping_address_text)))
        // A null patient pay turns the cost row into the "to be determined" text instead of an
        // amount.
        assertEquals(app.getString(R.string.pharmacy_rx_tracker_footer_total_amount_tbd),
            rows[app.getString(R.string.pharmacy_prescription_detail_item_cost_text)])
    }

    /**
     * Every item built here has a shipping address and the same drug and dates; only the retail
     * flag and the patient pay vary.
     */
    private fun fill(isRetail: Boolean, patientPay: String?) = RecentPrescriptionItem(
        rxName = "Amoxicillin", lastFillDate = "01/02/2026", status = "Filled",
        shippingInfo = ShippingInfo(ShippingAddress("1 Main St", null, "Phoenix", "AZ", "85004")),
        isRetail = isRetail, quantity = "30", supply = "30", requestMethod = "Online",
        insurers = "Acme Health", patientPay = patientPay)

    /** The text of the view [id] in each of the list's rows. */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        // Throws when a position has no bound holder, so this works only while every row of the
        // list is laid out.
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /** The details list the history screen shows once it is filled, title to body. */
    private fun awaitRows(history: Activity): Map<String, String> {
        // Null-safe because the recycler may not be inflated yet when polling starts; the wait
        // ends at the first non-empty adapter.
        await { (history.findViewById<RecyclerView>(R.id.ph_fill_details_recycler)?.adapter?.itemCount ?: 0) > 0 }
        val list = history.findViewById<RecyclerView>(R.id.ph_fill_details_recycler)
        // Keeps only the rows with a title view. If two rows share a title, associate keeps the
        // later one's body.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .filter { it.findViewById<TextView>(R.id.ph_fill_title) != null }
            .associate { it.findViewById<TextView>(R.id.ph_fill_title).text.toString() to it.findViewById<TextView>(R.id.ph_fill_body).text.toString() }
    }

    /** Opens the item's details in the history screen and reads its rows, title to body. */
    private fun details(item: RecentPrescriptionItem): Map<String, String> {
        // Starts the history activity directly from its intent, with no sign-in or server data.
        val controller = Robolectric.buildActivity(PrescriptionHistoryActivity::class.java, PrescriptionHistoryActivity.build(app))
        // The theme is set on the not-yet-created activity so that setup's onCreate inflates with
        // it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        // commitNow attaches the fragment synchronously; the idle that follows runs whatever the
        // fragment posts to the main looper.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, PrescriptionHistoryDetailsFragment.build(item), PrescriptionHistoryDetailsFragment.TAG)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.ph_fill_details_recycler)
        val adapter = list.adapter!!
        assertTrue(adapter.itemCount > 0)
        val rows = mutableMapOf<String, String>()
        for (position in 0 until adapter.itemCount) {
            // Creating and binding each holder by hand reads every row, including ones off screen,
            // with no reliance on layout.
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // Rows without a title view, such as headers, are skipped.
            val title = holder.itemView.findViewById<TextView>(R.id.ph_fill_title) ?: continue
            // A repeated title overwrites the earlier row's body.
            rows[title.text.toString()] = holder.itemView.findViewById<TextView>(R.id.ph_fill_body).text.toString()
        }
        return rows
    }
}
