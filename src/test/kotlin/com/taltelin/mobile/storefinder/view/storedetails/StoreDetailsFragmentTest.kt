/*
 * Renders the store details fragment for stores parsed from JSON. It checks the labels, which
 * sections a fuel location hides, and that the weekly ad button reaches the click action.
 * DetailsTestApplication supplies the fragment's view model factory through the generated members
 * injector. That factory builds a StoreDetailsViewModel around a click action that records each
 * store whose weekly ad is opened, and the test reads that list back from the application.
 */
package com.taltelin.mobile.storefinder.view.storedetails

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import com.taltelin.mobile.storefinder.viewmodel.StoreDetailsViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Stands where the app's Dagger component will: the details' view model gets a recording click action. */
class DetailsTestApplication : Application(), HasAndroidInjector {
    /**
     * Filled by the click action in call order, one entry per weekly ad click.
     */
    val weeklyAdStores = mutableListOf<TaltelinStore>()

    private val clickAction = object : StoreLocatorClickAction {
        override suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore) {
            weeklyAdStores += taltelinStore
        }

        // Sale item clicks are ignored; no test here checks them.
        override suspend fun onSaleItemsClick(taltelinStore: TaltelinStore) {
        }
    }

    private val factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always returns a StoreDetailsViewModel, so the cast
        // holds only while the fragment asks for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StoreDetailsViewModel(Telemeter.default, setOf(clickAction)) as T
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        StoreDetailsFragment_MembersInjector.injectViewModelFactory(instance as StoreDetailsFragment, factory)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DetailsTestApplication::class)
class StoreDetailsFragmentTest {

    /**
     * Takes the same path as network data: Gson fills a StoreContract, then Store.from and
     * TaltelinStore.from map it. Only the location type and the departments JSON change between
     * calls.
     */
    private fun store(locationType: String, departments: String): TaltelinStore = TaltelinStore.from(
        Store.from(
            Gson().fromJson(
                """{"vanityName": "Taltelin Central", "divisionNumber": "660", "storeNumber": "00101", "phoneNumber": "6025550101",
                   "address": {"streetAddress": "1 Central Ave", "city": "Phoenix", "state": "AZ", "postalCode": "85004"},
                   "storeHours": [{"dayRange": "Mon-Sun", "openHours": "6am-11pm"}], "departments": $departments,
                   "locationType": "$locationType", "isOpen": true, "openText": "Open until 11pm"}""",
                StoreContract::class.java
            )
        )
    )

    /**
     * A banner store whose one department is the pharmacy, code 09, with its own phone, which the
     * first test expects in the pharmacy row.
     */
    private val store = store("BANNER_STORE", """[{"code": "09", "name": "Pharmacy", "phoneNumber": "6025550109", "isOpen": true}]""")

    private fun show(store: TaltelinStore): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StoreDetailsFragment.buildInstance(store)
        // commitNow adds the fragment at once, and idling the main looper then runs what it
        // posted, so requireView finds a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment.requireView()
    }

    @Test
    fun showsTheStoreAndOpensItsWeeklyAd() {
        val (activity, view) = show(store)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals("Taltelin Central", text(R.id.store_vanity_name))
        assertEquals("1 Central Ave", text(R.id.store_address1))
        assertEquals("Phoenix, AZ 85004", text(R.id.store_city_state_zip))
        assertEquals("00101", text(R.id.store_number))
        // The expected number is the department's phone, not the store's own phoneNumber, so the
        // pharmacy row must read from the department.
        assertEquals("6025550109", text(R.id.pharmacy_phone))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pharmacy_group).visibility)
        // The pharmacy phone stands under its label.
        assertTrue(view.findViewById<View>(R.id.pharmacy_phone_label).top < view.findViewById<View>(R.id.pharmacy_phone).top)

        view.findViewById<View>(R.id.quick_view_weekly_ad_button).performClick()
        // Lets the work posted by the click run before the recorded list is read.
        ShadowLooper.idleMainLooper()

        val application = activity.application as DetailsTestApplication
        // The JSON's division "660" and store number "00101" join to "66000101".
        assertEquals(listOf("66000101"), application.weeklyAdStores.map { it.divisionAndStoreNumber })
    }

    @Test
    fun aFuelStationShowsNeitherGeneralInformationNorPharmacy() {
        val (_, view) = show(store("SHELL", """[{"code": "FC", "name": "Fuel Center"}]"""))
        // isShown is false if the view or any ancestor is not visible, so a hidden section counts
        // as not shown whichever level hides it.
        fun shown(id: Int) = view.findViewById<View>(id).isShown

        assertFalse(shown(R.id.store_details_general_header))
        assertFalse(shown(R.id.store_number))
        assertFalse(shown(R.id.store_details_pharmacy_header))
        assertFalse(shown(R.id.pharmacy_phone_label))
        // The address still shows, so only the general and pharmacy sections are hidden, not the
        // whole screen.
        assertTrue(shown(R.id.store_address1))
    }
}
