package com.taltelin.mobile.pharmacy.easyfill

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragmentActivity
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.service.`is`.EasyFillIntentService
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Easy fill from the pharmacy home, without a sign-in: the last four digits of the shopper's
 * phone, the pharmacy's phone and their prescription numbers; another pharmacy's phone (Camelback's,
 * which doesn't hold them) is refused, two prescriptions Broadway's pharmacy holds are refilled at
 * the pick-up time offered, the back end keeps both refills and the confirmation names the pharmacy to pick up at, its hours and when.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class EasyFillTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        backEnd.addEasyFillPrescription("00004", "1000001", "5135551234", false)
        backEnd.addEasyFillPrescription("00004", "1000002", "5135551234", false)
        backEnd.setPharmacyNow("2026-06-09T16:10")
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun twoPrescriptionsOfAPhoneNumberAreRefilled() {
        val home = openPharmacyHomeFromDrawer()
        home.findViewById<View>(R.id.pharmacy_menu_easyfill_id).performClick()
        val entry = startScreen(nextScreen(home))
        assertTrue(entry is EasyFillFragmentActivity)
        val phone = entry.findViewById<EditText>(R.id.easyfill_phone_number_id)
        val submitButton = entry.findViewById<View>(R.id.easyfill_submit)
        phone.setText("513")
        val pharmacyPhone = entry.findViewById<EditText>(R.id.easyfill_pharmacy_phone_number_id)
        pharmacyPhone.setText("6025550109")
        rxNumber(entry, 0).setText("1000001")
        entry.findViewById<View>(R.id.easyfillAddAnotherPrescriptionId).performClick()
        rxNumber(entry, 1).setText("1000002")
        // not four digits: the field says so and Continue stays off
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.easyfill_customerPhoneError).visibility)
        assertFalse(submitButton.isEnabled)

        // Camelback's pharmacy, which doesn't hold these prescriptions: the error shows and the shopper stays
        phone.setText("1234")
        assertTrue(submitButton.isEnabled)
        submitButton.performClick()
        runService(entry, EasyFillIntentService::class.java)
        await { (entry as EasyFillFragmentActivity).supportFragmentManager.findFragmentByTag("AlertDialogWithListener") is AlertDialogFragment }
        assertEquals(null, shadowOf(entry).nextStartedActivity)

        pharmacyPhone.setText("5205550119")
        submitButton.performClick()
        runService(entry, EasyFillIntentService::class.java)
        await { shadowOf(entry).peekNextStartedActivity() != null }
        val submit = startScreen(shadowOf(entry).nextStartedActivity)
        assertTrue(submit is EasyFillSubmitFragmentActivity)
        assertEquals(2, submit.findViewById<ViewGroup>(R.id.prescriptionsParentLayoutId).childCount)

        submit.findViewById<View>(R.id.easyfill_submit).performClick()
        runService(submit, EasyFillIntentService::class.java)
        await { backEnd.easyFillRefills().size == 2 }
        assertEquals(listOf("1000001", "1000002"), backEnd.easyFillRefills().map { it.get("rxNumber").asString })
        assertFalse(backEnd.easyFillRefills()[0].get("promiseTime").asString.isEmpty())
        await { shadowOf(submit).peekNextStartedActivity() != null }
        val confirmation = startScreen(nextScreen(submit))
        assertTrue(confirmation is PharmacyConfirmationFragmentActivity)
        assertEquals("Taltelin Broadway", confirmation.findViewById<TextView>(R.id.pharmacyNameId).text.toString())
        // the pick-up time offered: four hours on at the half hour is past the 8 PM close, so half an hour after it
        // opens the next day, in the pharmacy's zone by its short name
        assertEquals("Ready after 06/10/2026 MST 8:30 AM", confirmation.findViewById<TextView>(R.id.promise_time_id).text.toString())
        // the pharmacy's hours as the back end sends them, 8 to 8 every day at Broadway, in one row
        assertEquals("Mon-Sun: 8:00am - 8:00pm", confirmation.findViewById<TextView>(R.id.pharmacyHoursId).text.toString())
        // it reads top down: the message, Done, then the pickup location's label, name, address, city and phone
        val tops = listOf(
            R.id.pharmacyConfirmationSuccessTextId, R.id.pharmacyConfirmationButton, R.id.pharmacy_label, R.id.pharmacyNameId,
            R.id.pharmacyAddressId, R.id.pharmacyCityStateZipId, R.id.pharmacy_phone_label, R.id.pharmacyPhoneNumberId
        ).map { IntArray(2).apply { confirmation.findViewById<View>(it).getLocationInWindow(this) }[1] }
        assertEquals(tops.sorted().distinct(), tops)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun asSoonAsPossibleAtClosingTimeIsReadyTheNextMorning() {
        backEnd.setPharmacyNow("2026-06-09T17:50")
        val home = openPharmacyHomeFromDrawer()
        home.findViewById<View>(R.id.pharmacy_menu_easyfill_id).performClick()
        val entry = startScreen(nextScreen(home))
        entry.findViewById<EditText>(R.id.easyfill_phone_number_id).setText("1234")
        entry.findViewById<EditText>(R.id.easyfill_pharmacy_phone_number_id).setText("5205550119")
        rxNumber(entry, 0).setText("1000001")
        tap(entry.findViewById(R.id.easyfill_submit))
        runService(entry, EasyFillIntentService::class.java)
        await { shadowOf(entry).peekNextStartedActivity() != null }
        val submit = startScreen(shadowOf(entry).nextStartedActivity)
        // two hours on, at the half hour, is 8 PM, when Broadway closes: half an hour after it opens the next day
        tap(submit.findViewById(R.id.pharmacy_promise_time_option_asap))
        tap(submit.findViewById(R.id.easyfill_submit))
        runService(submit, EasyFillIntentService::class.java)
        await { shadowOf(submit).peekNextStartedActivity() != null }
        val confirmation = startScreen(nextScreen(submit))
        assertEquals("Ready after 06/10/2026 MST 8:30 AM", confirmation.findViewById<TextView>(R.id.promise_time_id).text.toString())
    }

    private fun rxNumber(entry: android.app.Activity, index: Int): EditText =
        entry.findViewById<ViewGroup>(R.id.easyfill_prescriptions_dynamic_view_container_id).getChildAt(index)
            .findViewById(R.id.easyfill_scan_number_id)
}
