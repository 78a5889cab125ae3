/*
 * Opens the store detail activity for stores built in code and checks what it shows and offers for
 * each store type. store builds a fully filled store with a pharmacy and a bakery, and each test
 * overrides only the type, the pharmacy phone, the departments or the pharmacy status. open sets
 * the theme before the activity is created and idles the main looper, so work posted during setup
 * has run. The banner test then clicks the weekly ad and checks both the activity it starts and
 * the item cache service request that names the store.
 */
package com.taltelin.mobile.storelocator.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.Department
import com.taltelin.mobile.store.model.Hours
import com.taltelin.mobile.store.model.StoreType
import com.taltelin.mobile.store.model.TaltelinStore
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
 * A store's details screen: the store's name, hours and departments; the weekly ad, offered for a
 * store of the banners, opens the ad and points the item cache at the store; a fuel station offers
 * neither the weekly ad nor the sale items, and without a pharmacy shows no pharmacy hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StoreDetailFragmentActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Arguments are passed by position to the store's constructor; its store number "00001" is
     * what the item cache request must carry later.
     */
    private fun store(
        type: StoreType, pharmacyPhone: String? = "6025550101",
        departments: List<Department> = listOf(pharmacy, Department("03", "Bakery", "Bakery", null, null, true, null)),
        pharmacyStatus: String? = "Open"
    ) = TaltelinStore(
        "frys", "660", "00001", null, 0.0, "Taltelin Camelback", "Taltelin Camelback", true, "6025550100", pharmacyPhone,
        Address("4724 N 20th St", null, null, "Phoenix", "AZ", "85016", null, null, null, null, null, null, null, null, null),
        listOf(Hours("Mon - Sun", "6 AM - 11 PM")), listOf(Hours("Mon - Fri", "9 AM - 9 PM")), setOf("09", "03"),
        departments, type, false, "Open", "Open until 11 PM", pharmacyStatus, "Open until 9 PM", "SM", false
    )

    private val pharmacy = Department("09", "Pharmacy", "Pharmacy", null, null, true, null)

    private fun open(store: TaltelinStore): StoreDetailFragmentActivity {
        val controller = Robolectric.buildActivity(
            StoreDetailFragmentActivity::class.java, StoreDetailFragmentActivity.buildStoreDetailIntent(app, store)
        )
        // The theme is set before setup creates the activity so its layout inflates with it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val details = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return details
    }

    @Test
    fun theWeeklyAdOfABannerStoreOpensAndPointsTheItemCacheAtTheStore() {
        val details = open(store(StoreType.BANNER_STORE))

        assertEquals("Taltelin Camelback", details.findViewById<TextView>(R.id.quick_view_store_name).text.toString())
        val hours = details.findViewById<ViewGroup>(R.id.store_details_store_hours_area)
            .findViewById<TextView>(R.id.store_locator_store_details_hour).text.toString()
        // The hour row joins the day range and the open hours with one space.
        assertEquals("Mon - Sun 6 AM - 11 PM", hours)
        val weeklyAd = details.findViewById<View>(R.id.quick_view_weeklyad_button)
        assertEquals(View.VISIBLE, weeklyAd.visibility)
        // The button shows the weekly ad's picture and word.
        assertEquals(weeklyAd, details.findViewById<View>(R.id.view_weekly_ads).parent)
        assertTrue((0 until (weeklyAd as ViewGroup).childCount).any {
            (weeklyAd.getChildAt(it) as? TextView)?.text.toString() == details.getString(R.string.store_details_weekly_ad)
        })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.quick_view_sale_items_button).visibility)

        weeklyAd.performClick()
        assertTrue(shadowOf(details).nextStartedActivity != null)
        // Clicking the ad both opens an activity and starts the item cache service; the extra must
        // hold this store's number.
        val cacheWork = nextStartedServiceAfterBootstrap(app)
        assertEquals(ItemCacheIntentService::class.java.name, cacheWork.component!!.className)
        assertEquals("00001", cacheWork.getStringExtra("EXTRA_STORE"))
    }

    @Test
    fun aFuelStationWithoutAPharmacyOffersNoWeeklyAdNorSaleItemsNorPharmacyHours() {
        // A null pharmacy phone with the default departments, which still include the pharmacy.
        val details = open(store(StoreType.SHELL, pharmacyPhone = null))

        assertEquals(View.GONE, details.findViewById<View>(R.id.quick_view_weeklyad_button).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.quick_view_sale_items_button).visibility)
        // isShown rather than visibility, so the label counts as hidden also when a parent hides
        // it.
        assertFalse(details.findViewById<View>(R.id.store_locator_pharmacy_details_hours_label).isShown)
    }

    @Test
    fun aPharmacyWithoutAnOpenStatusShowsItsDetails() {
        // Only the pharmacy department and a null pharmacy status; the test passes if the screen
        // still builds and shows the name.
        val details = open(store(StoreType.BANNER_STORE, departments = listOf(pharmacy), pharmacyStatus = null))

        assertEquals("Taltelin Camelback", details.findViewById<TextView>(R.id.quick_view_store_name).text.toString())
    }
}
