/*
 * Drives the pharmacy search of the pick-up step end to end against a local back end. Each test
 * starts that back end and points the app at it through the ApplicationModule base-URL property.
 * The test types a city, clicks search, and then runs each intent service the screen starts by
 * hand, idling the main looper between steps so the screen's callbacks run. The store picked from
 * the list makes the screen start a second activity, whose intent is captured and launched so its
 * promised date and time can be checked.
 */
package com.taltelin.mobile.pharmacy.addprescription

import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PickUpStoreIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The pick-up step's pharmacy search: a searched city lists its pharmacies, and the one picked
 * opens its details with the pharmacy's promise time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PickUpLocationSearchTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Fixes the pharmacy's current time, so the promised date and time asserted below do not
        // depend on the real clock.
        backEnd.setPharmacyNow("2026-06-09T10:10")
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // Cleared before the server stops, so a later test cannot inherit a URL that points at a
        // stopped server.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun aSearchedCityListsItsPharmaciesAndThePickedOneShowsItsPromiseTime() {
        val app = RuntimeEnvironment.getApplication()
        val model = AddPrescriptionModel(firstName = "Ann", lastName = "Lee", prescriptions = arrayListOf(
            AddPrescriptionDetail(action = AddPrescriptionDetailAction.NEWPRESCRIPTION, newMedName = "Amoxicillin", prescriberName = "Dr. Jones")))
        // The extra set to true asks the activity for the pharmacy search that this test drives.
        val search = start(PickUpInformationActivity.buildIntent(app, model).putExtra(PickUpInformationActivity.SEARCH_PHARMACY, true))

        search.findViewById<EditText>(R.id.pharmacy_add_transfer_search_location_text).setText("Phoenix")
        search.findViewById<TextView>(R.id.pharmacy_add_transfer_search_pharmacies).performClick()
        // The click only starts the store search service; runService does its work so the results
        // reach the screen.
        runService(PickUpStoreIntentService::class.java, waitForService(app))

        val list = search.findViewById<RecyclerView>(R.id.add_prescription_store_locations_list_items)
        // If the list never fills, waitFor returns after ten seconds without failing, and the
        // failure shows up on the lines below instead.
        waitFor { list.childCount > 1 }
        val store = list.getChildAt(0)
        assertEquals("Taltelin Camelback", store.findViewById<TextView>(R.id.add_prescription_prescription_store).text.toString())
        store.performClick()
        // Picking a store starts the promise-time request, and its answer makes the screen start
        // the details activity.
        runService(PromiseTimeIntentService::class.java, waitForService(app))

        var next: Intent? = null
        // Reading nextStartedActivity takes the intent off the recorded list, so it is kept in
        // next as soon as it is non-null.
        waitFor { next = shadowOf(search).nextStartedActivity; next != null }
        val details = start(next!!)
        assertEquals("Taltelin Camelback", details.findViewById<TextView>(R.id.add_prescription_prescription_store).text.toString())
        assertEquals("Tuesday, June 9", details.findViewById<TextView>(R.id.add_prescription_pharmacy_promised_date).text.toString())
        assertEquals("2:30 PM", details.findViewById<TextView>(R.id.add_prescription_pharmacy_promise_time).text.toString())
    }

    /**
     * The theme is set on the unstarted instance because setup runs create, start and resume, and
     * the layout is inflated with that theme.
     */
    private fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(PickUpInformationActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Returns the next started service, passing over any bootstrap features service.
     */
    private fun waitForService(app: android.app.Application): Intent {
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedService
                ?.takeUnless { it.component?.className == BootstrapFeaturesIntentService::class.java.name }
            started != null
        }
        return started!!
    }

    /**
     * Runs the intent service's work on the main thread: Robolectric's ResultReceiver answers on
     * the sending thread, not through the receiver's handler as Android does.
     */
    private fun <T : android.app.Service> runService(type: Class<T>, intent: Intent) {
        // Fails early if the screen started a different service from the one the caller expects.
        assertEquals(type.name, intent.component!!.className)
        val service = Robolectric.buildService(type, intent).create().get()
        // onHandleIntent is protected, so it is called by reflection, which runs the service's
        // work right here and not on a worker thread.
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
    }

    /**
     * Each pass idles the main looper so posted callbacks run, then sleeps 20 ms so background
     * work can go on. After ten seconds it returns without failing, and the assertion after the
     * call reports what is missing.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
