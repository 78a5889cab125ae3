/*
 * Drives the store locator and pharmacy locator screens end to end against the back end that
 * HomeScreen.startBackEnd starts, typing searches and reading the rows the lists show. search
 * waits for the toolbar's search item, expands it and submits the query. shownStores measures and
 * lays out the list by hand until the expected number of bound rows appear, then returns them in
 * order. The first test follows one locator through several searches, a tapped row and the fuel
 * tab, so each step depends on the state the step before it left.
 */
package com.taltelin.mobile.storelocator

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The store locator: a place or postal code searched from its toolbar lists the stores near it
 * in the bottom sheet, nearest first with their distance; a tapped store shows its details, and a
 * postal code that names no place says so. The pharmacy locator lists only pharmacies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StoreLocatorSearchTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() {
        // This flag is kept outside the activity and survives between tests; clearing it keeps a
        // test that selected the fuel tab from narrowing the next test's list.
        StoreLocatorCache.fuelLocationsOnly = false
        HomeScreen.stopBackEnd(backEnd)
    }

    private fun search(locator: StoreLocatorFragmentActivity, query: String) {
        val toolbar = locator.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // The search item may not be in the menu yet right after setup, so the query waits for it.
        HomeScreen.idleUntil { toolbar.menu.findItem(R.id.menu_search) != null }
        val item = toolbar.menu.findItem(R.id.menu_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, true)
    }

    /** The names of the stores the list shows, once there are [expected] of them. */
    private fun shownStores(locator: StoreLocatorFragmentActivity, expected: Int): List<View> {
        // Overwritten on every round of the wait, so what is returned is the set of rows that met
        // the condition.
        var rows = emptyList<View>()
        HomeScreen.idleUntil {
            val list = locator.findViewById<RecyclerView>(R.id.stores_list_recycler_view) ?: return@idleUntil false
            // Measured at an exact width of 1080 pixels and laid out 4000 pixels tall so the list
            // creates and binds a row for each store; childCount counts only rows it created.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            rows = (0 until list.childCount).map { list.getChildAt(it) }
            // A row whose name is still empty is not bound yet, so the wait goes on until every
            // row shows its store.
            rows.size == expected && rows.all { it.findViewById<TextView>(R.id.store_name).text.isNotEmpty() }
        }
        return rows
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun postalCodesListTheStoresNearThemAndOneOpensItsDetails() {
        val locator = Robolectric.buildActivity(
            StoreLocatorFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StoreLocatorFragmentActivity::class.java)
        ).apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

        // This first search is expected to list a single store.
        search(locator, "85719")
        val tucson = shownStores(locator, 1)
        assertEquals("Taltelin Broadway", text(tucson[0], R.id.store_name))

        search(locator, "85004")
        // The order checked is nearest first, as the class comment says.
        val phoenix = shownStores(locator, 4)
        assertEquals(
            listOf("Taltelin Roosevelt", "Taltelin Fuel Indian School", "Taltelin Distribution Center", "Taltelin Camelback"),
            phoenix.map { text(it, R.id.store_name) }
        )
        val distance = text(phoenix[0], R.id.store_distance)
        // The distance must be digits, a point, one digit and " mi", for example "2.4 mi"; the
        // text itself is the failure message.
        assertTrue(distance, distance.matches(Regex("\\d+\\.\\d mi")))

        phoenix[3].performClick()
        // Tapping the fourth row opens its details in the same activity, and the wait ends once
        // the quick view name is filled.
        HomeScreen.idleUntil { locator.findViewById<TextView>(R.id.quick_view_store_name)?.text?.isNotEmpty() == true }
        assertEquals("Taltelin Camelback", locator.findViewById<TextView>(R.id.quick_view_store_name).text.toString())

        // A search from the store's details lists the stores again, and the fuel tab then the fuel stations.
        search(locator, "85004")
        shownStores(locator, 4)
        // Tab index 1 is the fuel tab; the same four stores narrow to the two fuel locations.
        locator.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val fuel = shownStores(locator, 2)
        assertEquals(listOf("Taltelin Fuel Indian School", "Taltelin Camelback"), fuel.map { text(it, R.id.store_name) })

        // A postal code with no place gets an alert dialog with that string, not an empty list.
        search(locator, "00000")
        HomeScreen.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            locator.getString(R.string.store_locator_no_long_lat_found),
            shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString()
        )
    }

    @Test
    fun thePharmacyLocatorListsOnlyPharmacies() {
        val app = RuntimeEnvironment.getApplication()
        val locator = Robolectric.buildActivity(
            PharmacyStoreLocatorFragmentActivity::class.java,
            PharmacyStoreLocatorFragmentActivity.buildPharmacyStoreLocatorFragmentActivityIntent(app, 3)
        ).apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

        locator.findViewById<android.widget.EditText>(R.id.store_search_text).setText("85004")
        locator.findViewById<View>(R.id.store_search_button).performClick()
        val list = locator.findViewById<android.widget.ListView>(android.R.id.list)
        // The adapter is set only once results arrive, so the wait checks both that it exists and
        // that it has rows.
        HomeScreen.idleUntil { list.adapter != null && list.adapter.count > 0 }
        // Of the four stores listed near this postal code on the general locator, only one appears
        // here.
        assertEquals(listOf("Taltelin Camelback"), (0 until list.adapter.count).map {
            (list.adapter.getItem(it) as com.taltelin.mobile.store.model.TaltelinStore).vanityName
        })
    }
}
