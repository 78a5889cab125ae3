package com.taltelin.mobile.pharmacy.pharmlocator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pharmacy locators: a searched place lists the back end's pharmacy near it; in the locator a
 * tapped pharmacy opens its details, in the selector it goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyLocatorTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun aPharmacyFoundInTheLocatorOpensItsDetails() {
        val locator = start(PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(RuntimeEnvironment.getApplication()))
        tapFirstStoreFoundFor(locator, R.id.pharmacy_locator_id, "Tucson")

        val details = shadowOf(locator).nextStartedActivity
        assertEquals(StoreDetailFragmentActivity::class.java.name, details.component!!.className)
        val store = details.getParcelableExtra<TaltelinStore>(StoreDetailFragmentActivity.EXTRA_STORE)!!
        assertEquals("Taltelin Broadway", store.vanityName)
    }

    @Test
    fun aPharmacyChosenInTheSelectorGoesBackToTheCaller() {
        val selector = start(PharmacyStoreLocatorFragmentActivity.buildPharmacyStoreLocatorFragmentActivityIntent(RuntimeEnvironment.getApplication(), 3))
        tapFirstStoreFoundFor(selector, R.id.prescription_transfer_pharmacy_to_locator_id, "Tucson")

        assertTrue(selector.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals("Taltelin Broadway", TaltelinStore.readFromIntent(shadowOf(selector).resultIntent)!!.vanityName)
    }

    private fun tapFirstStoreFoundFor(activity: Activity, locatorId: Int, place: String) {
        val layout = activity.findViewById<android.view.View>(locatorId)
        layout.findViewById<EditText>(R.id.store_search_text).setText(place)
        layout.findViewById<android.view.View>(R.id.store_search_button).performClick()
        val list = layout.findViewById<ListView>(android.R.id.list)
        waitFor { list.adapter != null && list.adapter.count == 1 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }
}
