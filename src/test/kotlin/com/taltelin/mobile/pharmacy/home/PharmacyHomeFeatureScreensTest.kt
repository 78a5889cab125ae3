package com.taltelin.mobile.pharmacy.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.holdSignedInPatients
import com.taltelin.mobile.pharmacy.newnotifications.ui.NotificationsActivity
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.patient
import com.taltelin.mobile.pharmacy.pharmacysettings.PharmacySettingsActivity
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.service.`is`.PatientNotificationsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PrescriptionHistoryIntentService
import com.taltelin.mobile.pharmacy.startScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With the banner's new pharmacy screens on, the signed-in patient's pharmacy home opens the
 * prescription status tracker and the new notifications, each listing what the pharmacy holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyHomeFeatureScreensTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.addPharmacyPrescription("P100", "6001", "Amoxicillin 500 mg", "Jo", "Jones", "Three a day", "2026-10-15", 2, "00001")
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
        // 6001 gets a second, later fill marked Ready; the notification checked below names this
        // prescription as ready for pick up.
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-12-10", "Ready", 5.5, 30, 10, null)
        backEnd.addPharmacyPrescription("P100", "6002", "Lisinopril 10 mg", "Jo", "Jones", "Daily", "2026-09-01", 5, null)
        // The Shipped fill with a tracking link gives the tracker a second prescription to list.
        backEnd.fillPharmacyPrescription("P100", "6002", "2026-12-09", "Shipped", 3.0, 90, 90, "https://track.example/1")
        backEnd.setFeature("frys", null, "PharmacyRxTrackerV2", true)
        backEnd.setFeature("frys", null, "PharmacyNewNotifications", true)
        val app = RuntimeEnvironment.getApplication()
        // Building, creating and handling the intent in place runs the bootstrap fetch before
        // either test starts.
        Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theTrackerAndTheNewNotificationsListThePatientsFills() {
        holdSignedInPatients(patient("P100", "Ann", "Lee"))
        val home = openPharmacyHomeFromDrawer()
        val trackerItem = home.findViewById<View>(R.id.pharmacy_menu_rxtracker_id)
        // With the tracker flag on, the tracker item shows on the home.
        assertEquals(View.VISIBLE, trackerItem.visibility)
        trackerItem.performClick()
        val tracker = startScreen(nextScreen(home))
        assertTrue(tracker is RxTrackerActivity)
        runService(tracker, PrescriptionHistoryIntentService::class.java)
        // The null checks keep the wait from failing while the list or its adapter is not there
        // yet; a set adapter marks the history as loaded.
        await { tracker.findViewById<RecyclerView>(R.id.allItemsId)?.adapter != null }
        val fills = tracker.findViewById<RecyclerView>(R.id.allItemsId)
        // Rows not yet laid out have no view holder and are dropped by mapNotNull, so containsAll
        // checks whatever rows are bound, and the found names are printed if it fails.
        val names = (0 until fills.adapter!!.itemCount).mapNotNull {
            fills.findViewHolderForAdapterPosition(it)?.itemView
                ?.findViewById<TextView>(R.id.textview_pharmacy_prescription_name)?.text?.toString()
        }
        assertTrue(names.toString(), names.containsAll(listOf("Amoxicillin 500 mg", "Lisinopril 10 mg")))

        // The home activity is still at hand after starting the tracker, so its notifications item
        // is clicked directly.
        home.findViewById<View>(R.id.pharmacy_menu_notifications_id).performClick()
        val notifications = startScreen(nextScreen(home))
        assertTrue(notifications is NotificationsActivity)
        runService(notifications, PatientNotificationsIntentService::class.java)
        await { notifications.findViewById<RecyclerView>(R.id.allItemsId)?.adapter != null }
        val list = notifications.findViewById<RecyclerView>(R.id.allItemsId)
        // There is one notification for each of the two prescriptions, and the first row is the
        // ready amoxicillin.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Amoxicillin 500 mg is ready for pick up.", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.patientNotificationPrescriptionTextId).text.toString())
    }

    @Test
    fun theSettingsItemOpensThePharmacySettings() {
        // No patient is held here, so the settings item opens without a sign-in.
        val home = openPharmacyHomeFromDrawer()
        home.findViewById<View>(R.id.pharmacy_menu_settings_id).performClick()
        val settings = startScreen(nextScreen(home))
        assertTrue(settings is PharmacySettingsActivity)
        assertEquals("Pharmacy settings", settings.title.toString())
    }
}
