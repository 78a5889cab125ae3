/*
 * Drives the store finder from the home screen's drawer, with the back end that HomeScreen starts.
 * One test searches 85004 twice, opens two stores and collects each one's sale items and weekly ad
 * text through saleItemsAndWeeklyAdOf. The other test, at a phone-sized configuration, taps the
 * Fuel and Stores tabs and the search box, checks the first rows of the hours and services lists
 * against their text, and searches a code that finds no place. Screens that a click started are
 * taken from Robolectric's started-activity queue, and rows forces a layout before the list's
 * children are read.
 */
package com.taltelin.mobile.storefinder.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drawer's store finder: a store found near a place opens its details, which read it open, and
 * whose sale items and weekly ad are that store's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StoreFinderTest {

    /**
     * Started as each test instance is built and stopped after each test.
     */
    private val backEnd: BackEndStandIn = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun aStoresDetailsOpenThatStoresSaleItemsAndWeeklyAd() {
        val home = HomeScreen.start().get()

        // The two stores give different sale lists, so the items follow the store opened rather
        // than one seen earlier.
        val camelback = saleItemsAndWeeklyAdOf(home, "Taltelin Camelback")
        assertEquals(listOf("Taltelin Whole Milk 1 gal", "Taltelin Large White Eggs 12 ct", "Honey Wheat Bread"), camelback.first)
        assertEquals("This week's savings at Taltelin Camelback (Pickup)", camelback.second)
        val roosevelt = saleItemsAndWeeklyAdOf(home, "Taltelin Roosevelt")
        assertEquals(listOf("Taltelin Whole Milk 1 gal", "Honey Wheat Bread"), roosevelt.first)
        assertEquals("This week's savings at Taltelin Roosevelt (Pickup)", roosevelt.second)
    }

    /**
     * At phone size the search and the Stores and Fuel tabs lie under the title, each tapped in turn, and a store's
     * hours and services are a line each, so the sections after them follow on.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun atPhoneSizeTheSearchAndTabsCanBeTappedAndAStoresHoursAreALineEach() {
        val home = HomeScreen.start().get()
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("STORES").performClick()
        val finder = startScreen(shadowOf(home).nextStartedActivity)
        val tabs = finder.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // Tab 1 is Fuel and tab 0 is Stores, as the title awaited after each tap shows.
        com.taltelin.mobile.esbg.tap(tabs.getTabAt(1)!!.view)
        HomeScreen.idleUntil { finder.title == finder.getString(R.string.store_finder_title_fuel) }
        com.taltelin.mobile.esbg.tap(tabs.getTabAt(0)!!.view)
        HomeScreen.idleUntil { finder.title == finder.getString(R.string.store_finder_title) }
        val search = finder.findViewById<SearchView>(R.id.store_finder_search)
        com.taltelin.mobile.esbg.tap(search)

        search.setQuery("85004", true)
        val stores = finder.findViewById<RecyclerView>(R.id.recycler_view)
        // rows lays the list out again on each check, so the store appears once the search answer
        // is bound.
        HomeScreen.idleUntil { rows(stores).any { it.findViewById<TextView>(R.id.store_name).text.toString() == "Taltelin Camelback" } }
        rows(stores).first { it.findViewById<TextView>(R.id.store_name).text.toString() == "Taltelin Camelback" }.performClick()
        // Waits until the first services row has a height, since heights exist only after layout;
        // the ?: 0 covers the list or row not being there yet.
        HomeScreen.idleUntil { (finder.findViewById<RecyclerView>(R.id.store_services_list)?.getChildAt(0)?.height ?: 0) > 0 }
        // Each pair is a list and the text view inside its rows. A first row exactly as tall as
        // its text adds no space around its line.
        for ((list, text) in listOf(R.id.store_hours_list to R.id.store_details_hour, R.id.store_services_list to R.id.store_details_service)) {
            val row = finder.findViewById<RecyclerView>(list).getChildAt(0)
            assertEquals(row.findViewById<View>(text).height, row.height)
        }

        // A search that names no place is answered with "Place not found", not as a failed connection.
        search.setQuery("00000", true)
        // Waits for a dialog that is showing and is not a ProgressDialog, so a progress dialog
        // shown during the search is not taken for the answer.
        HomeScreen.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it?.isShowing == true && it !is android.app.ProgressDialog } }
        assertTrue(com.taltelin.mobile.esbg.shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).contains("Place not found"))
        val shown = com.taltelin.mobile.esbg.shownTexts(finder.window.decorView)
        // The failure message carries every shown text, to show what appeared instead.
        assertFalse(shown.toString(), shown.contains(finder.getString(R.string.store_finder_network_error)))
    }

    /** From the drawer's Stores, finds the stores near 85004 and opens [name]'s sale items and weekly ad. */
    private fun saleItemsAndWeeklyAdOf(home: HomeActivity, name: String): Pair<List<String>, String> {
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("STORES").performClick()
        val finder = startScreen(shadowOf(home).nextStartedActivity)
        // The drawer's Stores entry must open StoreFinderActivity itself, not a subclass.
        assertEquals(StoreFinderActivity::class.java, finder.javaClass)
        finder.findViewById<SearchView>(R.id.store_finder_search).setQuery("85004", true)
        val stores = finder.findViewById<RecyclerView>(R.id.recycler_view)
        HomeScreen.idleUntil { rows(stores).any { it.findViewById<TextView>(R.id.store_name).text.toString() == name } }
        rows(stores).first { it.findViewById<TextView>(R.id.store_name).text.toString() == name }.performClick()
        // The details are ready once the sale items button is in the view tree; until then
        // findViewById returns null.
        HomeScreen.idleUntil { finder.findViewById<View>(R.id.quick_view_sale_items_button) != null }
        // The back end says the store is open: its hours read in the open ink, not as closed.
        val openText = finder.findViewById<TextView>(R.id.store_open_closed)
        assertEquals("Open until 11 PM", openText.text.toString())
        // Compared with the colour that inkPositive resolves to in the finder's own theme.
        assertEquals(finder.resolveColorAttribute(R.attr.inkPositive), openText.currentTextColor)

        finder.findViewById<View>(R.id.quick_view_sale_items_button).performClick()
        // The sale items and weekly ad intents are taken from the application's started-activity
        // queue through started.
        val saleItems = startScreen(started(YellowTagItemsActivity::class.java))
        val list = saleItems.findViewById<RecyclerView>(R.id.yellow_tag_items_list)
        HomeScreen.idleUntil { rows(list).isNotEmpty() }
        val names = rows(list).map { it.findViewById<TextView>(android.R.id.text1).text.toString() }

        finder.findViewById<View>(R.id.quick_view_weekly_ad_button).performClick()
        val weeklyAd = startScreen(started(WeeklyAdCircularsActivity::class.java))
        // Returns the sale item names first and the weekly ad text second.
        return names to weeklyAd.findViewById<TextView>(R.id.weekly_ad_circulars_body).text.toString()
    }

    /** The next screen of [screen]'s class the app started. */
    private fun started(screen: Class<*>): Intent {
        // Each pass pops one started intent. Intents of other classes popped along the way are
        // discarded until one of the wanted class turns up.
        var intent: Intent? = null
        HomeScreen.idleUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == screen.name
        }
        return intent!!
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measures the list at exactly 1080 px wide with an unspecified height, then lays it out
        // at 1080 by 4000. The RecyclerView then binds the rows that fit before its children are
        // read, and rows beyond 4000 px are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
