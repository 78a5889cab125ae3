package com.taltelin.mobile.pharmacy.pharmlocator

import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The pharmacy locators: a searched place lists the back end's pharmacy near it; in the locator
 * (from the drawer's pharmacy) a tapped pharmacy opens its details, whose sale items are that
 * store's and whose drawer's Stores opens the store finder; in the selector, opened by easy fill's
 * pharmacy icon, it goes back to easy fill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
class PharmacyLocatorTest {

    private lateinit var backEnd: BackEndStandIn

    /** What the row of the last store tapped read, top to bottom. */
    private var tappedRow = emptyList<String>()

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
    fun aPharmacyFoundFromTheDrawerOpensItsDetailsAndTheStoresOwnSaleItems() {
        val pharmacyHome = openPharmacyHomeFromDrawer()
        pharmacyHome.findViewById<View>(R.id.pharmacy_menu_pharmacy_locator_id).performClick()
        val locator = startScreen(shadowOf(pharmacyHome).nextStartedActivity)
        assertTrue(locator is PharmacyLocatorFragmentActivity)
        // Before any search the locator asks for a place.
        assertEquals(locator.getString(R.string.store_locator_search_prompt),
            locator.findViewById<TextView>(android.R.id.empty).text.toString())
        // Its field says what to enter, and the search button sits at the field's end, on its line.
        val field = locator.findViewById<EditText>(R.id.store_search_text)
        assertEquals(locator.getString(R.string.store_locator_search_hint), field.hint?.toString())
        val button = locator.findViewById<View>(R.id.store_search_button)
        val (fieldAt, buttonAt) = listOf(field, button).map { v -> IntArray(2).also { v.getLocationOnScreen(it) } }
        assertTrue(buttonAt[0] >= fieldAt[0] + field.width && buttonAt[1] < fieldAt[1] + field.height && fieldAt[1] < buttonAt[1] + button.height)

        // A place the back end does not know: the locator says so and lists nothing.
        search(locator, R.id.pharmacy_locator_id, "Atlantis")
        val notFound = locator.getString(R.string.store_locator_no_long_lat_found)
        await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == notFound }
        assertEquals(null, locator.findViewById<ListView>(android.R.id.list).adapter)

        assertEquals(
            listOf("Taltelin Whole Milk 1 gal", "Taltelin Large White Eggs 12 ct", "Honey Wheat Bread"),
            saleItemsOfTheFirstPharmacyIn(locator, "Phoenix", "Taltelin Camelback", "6025550109", "9 AM - 9 PM")
        )
        // Its row read the pharmacy's name and distance, address, phones and open status, none of the details' labels or buttons.
        assertEquals(
            listOf("Taltelin Camelback", "4.5 mi", "4724 N 20th St", "Phoenix, AZ 85016", "6025550100", "Open until 11 PM",
                "Pharmacy", "6025550109", "Open until 9 PM"),
            tappedRow
        )
        assertEquals(
            listOf("Taltelin Whole Milk 1 gal", "Honey Wheat Bread", "Bananas"),
            saleItemsOfTheFirstPharmacyIn(locator, "Tucson", "Taltelin Broadway", "5205550119", "8 AM - 8 PM")
        )
    }

    @Test
    fun refusingLocationEndsTheSearchForIt() {
        val pharmacyHome = openPharmacyHomeFromDrawer()
        tap(pharmacyHome.findViewById(R.id.pharmacy_menu_pharmacy_locator_id))
        val locator = startScreen(shadowOf(pharmacyHome).nextStartedActivity)
        val locations = locator.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The shopper denies the locator's location prompt.
        val asked = shadowOf(locator).lastRequestedPermission
        shadowOf(locator.application).denyPermissions(*asked.requestedPermissions)
        locator.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        val finding = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(locator.getString(R.string.store_locator_finding_current_location), shadowOf(finding).message.toString())
        await { !finding.isShowing }
        assertEquals(locator.getString(R.string.store_locator_search_prompt),
            locator.findViewById<TextView>(android.R.id.empty).text.toString())
    }

    /** Finds [place]'s pharmacies, opens the first one's details (named [name], its pharmacy's [phone] and [hours]) and its sale items. */
    private fun saleItemsOfTheFirstPharmacyIn(locator: Activity, place: String, name: String, phone: String, hours: String): List<String> {
        tapFirstStoreFoundFor(locator, R.id.pharmacy_locator_id, place)
        val details = startScreen(shadowOf(locator).nextStartedActivity)
        assertEquals(name, details.findViewById<TextView>(R.id.quick_view_store_name).text.toString())
        // The details read the name first and each label just above its value.
        val texts = readTopDown(details.findViewById(R.id.details_scrolling_view))
        assertEquals(name, texts.first())
        // No blank line between the street and the city: the store has no second address line.
        assertEquals(details.findViewById<View>(R.id.store_address1).bottom, details.findViewById<View>(R.id.store_citystatezip).top)
        val hoursIn = { id: Int -> details.findViewById<ViewGroup>(id).findViewById<TextView>(R.id.store_locator_store_details_hour) }
        listOf(
            R.string.store_details_address to details.findViewById<TextView>(R.id.store_address1),
            R.string.store_details_phone to details.findViewById(R.id.store_phone),
            R.string.store_details_hours to hoursIn(R.id.store_details_store_hours_area),
            R.string.store_details_pharmacy_phone to details.findViewById(R.id.store_pharmacy_phone),
            R.string.store_details_pharmacy_hours to hoursIn(R.id.store_details_pharmacy_hours_area)
        ).forEach { (label, value) -> assertEquals(value.text.toString(), texts[texts.indexOf(details.getString(label)) + 1]) }
        // The pharmacy's own phone and hours, as the store's details give them.
        assertEquals(phone, details.findViewById<TextView>(R.id.store_pharmacy_phone).text.toString())
        assertEquals("Mon-Sun $hours", details.findViewById<android.view.ViewGroup>(R.id.store_details_pharmacy_hours_area)
            .findViewById<TextView>(R.id.store_locator_store_details_hour).text.toString())
        // The details are no entry of the drawer: its Stores opens the store finder.
        (details as AbstractMenuFragmentActivity).openNavigationDrawer()
        tap(details.window.decorView.findViewWithTag("STORES"))
        assertEquals(StoreFinderActivity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
        details.findViewById<View>(R.id.quick_view_sale_items_button).performClick()
        val saleItems = startScreen(shadowOf(details).nextStartedActivity)
        val list = saleItems.findViewById<RecyclerView>(R.id.yellow_tag_items_list)
        await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            list.childCount > 0
        }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
    }

    @Test
    fun aPharmacyChosenInTheSelectorGoesBackToEasyFill() {
        val home = openPharmacyHomeFromDrawer()
        home.findViewById<View>(R.id.pharmacy_menu_easyfill_id).performClick()
        val easyFill = startScreen(nextScreen(home)) as EasyFillFragmentActivity
        tap(easyFill.findViewById(R.id.easyFillFindLocationId))
        val request = shadowOf(easyFill).nextStartedActivityForResult
        val selector = startScreen(request.intent)
        tapFirstStoreFoundFor(selector, R.id.prescription_transfer_pharmacy_to_locator_id, "Tucson")

        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals("Taltelin Broadway", TaltelinStore.readFromIntent(shadowOf(selector).resultIntent)!!.vanityName)
        shadowOf(easyFill).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).resultIntent)
        assertEquals("(520) 555-0119", easyFill.findViewById<TextView>(R.id.easyfill_pharmacy_phone_number_id).text.toString())
    }

    private fun search(activity: Activity, locatorId: Int, place: String) {
        val layout = activity.findViewById<android.view.View>(locatorId)
        layout.findViewById<EditText>(R.id.store_search_text).setText(place)
        tap(layout.findViewById(R.id.store_search_button))
    }

    private fun tapFirstStoreFoundFor(activity: Activity, locatorId: Int, place: String) {
        val list = activity.findViewById<android.view.View>(locatorId).findViewById<ListView>(android.R.id.list)
        val before = list.adapter
        search(activity, locatorId, place)
        await { list.adapter != null && list.adapter !== before && list.adapter.count == 1 && list.childCount == 1 }
        tappedRow = readTopDown(list.adapter.getView(0, null, list))
        // what the locator started before (its location permission prompt) is passed over
        shadowOf(activity).clearNextStartedActivities()
        tap(list.getChildAt(0).findViewById(R.id.store_vanityname))
        // The list picks a row a moment after the finger lifts.
        await { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
    }

    /** The texts [view] shows at a phone's width, top to bottom and left to right. */
    private fun readTopDown(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, 1080, view.measuredHeight)
        fun shown(v: View, x: Int, y: Int): List<Triple<Int, Int, String>> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { v.getChildAt(it).let { c -> shown(c, x + c.left, y + c.top) } }
            v is TextView && v.text.isNotEmpty() -> listOf(Triple(y, x, v.text.toString()))
            else -> emptyList()
        }
        return shown(view, 0, 0).sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }
}
