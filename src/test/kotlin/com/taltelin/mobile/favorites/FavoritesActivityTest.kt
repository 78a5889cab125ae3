/*
 * UI tests of the favorites screen reached from a search that finds nothing, run under
 * Robolectric. favoritesFromAnEmptySearch drives home, then search, then "Start my cart", then
 * favorites. It builds each activity from the intent the one before started and keeps the search
 * activity in a field for later checks. The signed-in test signs in first, checks the search's
 * modality card and adds two products, polling the back end's active cart. The signed-out test
 * checks the sign-in prompt and that there is no product list. It also checks that the prompt's
 * button starts authentication and leaves the cart empty.
 */
package com.taltelin.mobile.favorites

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * "Start my cart" on a search that found nothing opens the favorites: a signed-in shopper's items
 * bought before, each added to the cart from there; a signed-out shopper is asked to sign in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FavoritesActivityTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /**
     * The theme is set before setup() runs onCreate, so the layouts inflate with it.
     */
    private fun <T : Activity> start(activityClass: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(activityClass, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    /** The search screen [favoritesFromAnEmptySearch] opened. */
    private lateinit var search: BaseSearchActivity

    /** Home's search for a term the catalog lacks, and the favorites its "Start my cart" opens. */
    private fun favoritesFromAnEmptySearch(): FavoritesActivity {
        val home = HomeScreen.start().get()
        val toolbar = home.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // Waits until the toolbar's menu holds the search item; before that,
        // performIdentifierAction finds nothing to run.
        HomeScreen.idleUntil { toolbar.menu.findItem(R.id.home_menu_search) != null }
        toolbar.menu.performIdentifierAction(R.id.home_menu_search, 0)
        search = start(BaseSearchActivity::class.java, shadowOf(home).nextStartedActivity)
        // Passing true submits the query at once.
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.taltelin_search_bar).setQuery("caviar", true)
        var startMyCart: View? = null
        // Looked up again on every poll until it is found and visible; the var keeps the last
        // lookup for the asserts below.
        HomeScreen.idleUntil {
            startMyCart = search.findViewById<RecyclerView>(R.id.search_results_view)?.findViewById(R.id.txtStartMyCart)
            startMyCart?.visibility == View.VISIBLE
        }
        assertEquals(search.getString(R.string.search_empty_start_my_cart), (startMyCart as TextView).text.toString())
        startMyCart!!.performClick()
        // The favorites screen is built from the intent the search started when "Start my cart"
        // was clicked.
        val favorites = start(FavoritesActivity::class.java, shadowOf(search).nextStartedActivity)
        assertEquals(
            favorites.getString(R.string.favorites_from_empty_search),
            favorites.findViewById<TextView>(R.id.favorites_message).text.toString()
        )
        return favorites
    }

    @Test
    fun aSignedInShopperAddsItemsBoughtBeforeToTheCart() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("token", "refresh")))
        val favorites = favoritesFromAnEmptySearch()
        // The search's card names the way the shopper shops before what that way offers them.
        val card = search.findViewById<View>(R.id.modality_card_container)
        // The card's text fills in after start, so the test waits for the second line before
        // checking the order.
        HomeScreen.idleUntil { "Pickup at a store near you" in shownTexts(card) }
        assertEquals(listOf("Pickup", "Pickup at a store near you"), shownTexts(card))
        // The card lies over the foot of the results: no empty band stands between them.
        val results = search.findViewById<View>(R.id.search_results)
        // The results' bottom edge is their screen top plus height; for example, a top of 200 and
        // a height of 1500 give 1700, and the card must start at or above it.
        val resultsFoot = IntArray(2).also { results.getLocationOnScreen(it) }[1] + results.height
        val cardTop = IntArray(2).also { card.getLocationOnScreen(it) }[1]
        assertTrue("results end at $resultsFoot, the card starts at $cardTop", resultsFoot >= cardTop)

        val list = favorites.findViewById<RecyclerView>(R.id.product_list)
        fun row(title: String): View? {
            // The list is measured 1080 px wide with unbounded height, then laid out 4000 px tall,
            // so it creates rows for the items that fit in that height; row() only finds rows
            // among those.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.enriched_product_title)?.text == title }
        }
        HomeScreen.idleUntil { row("Taltelin 2% Reduced Fat Milk 1 gal") != null && row("Bananas") != null }
        row("Taltelin 2% Reduced Fat Milk 1 gal")!!.findViewById<View>(R.id.enriched_product_add).performClick()
        // Cart lines read as UPC, quantity and modality; after the first add, the milk line must
        // be the only one.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE") == listOf("0001111041700 1 PICKUP") }
        row("Bananas")!!.findViewById<View>(R.id.enriched_product_add).performClick()
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").size == 2 }

        // Sorting makes the check independent of the order in which the back end lists the lines.
        assertEquals(listOf("0000000004011 1 PICKUP", "0001111041700 1 PICKUP"), backEnd.cartLines("ACTIVE").sorted())
    }

    @Test
    fun aSignedOutShopperIsAskedToSignIn() {
        val favorites = favoritesFromAnEmptySearch()
        // Idling lets the favorites screen settle into its signed-out state before its views are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(
            favorites.getString(R.string.favorites_sign_in_instructions),
            favorites.findViewById<TextView>(R.id.loginText).text.toString()
        )
        // The signed-out layout has no product list at all.
        assertNull(favorites.findViewById<View>(R.id.product_list))
        // The prompt says why before its button.
        assertEquals(
            listOf(favorites.getString(R.string.favorites_sign_in_instructions), "Sign in"),
            shownTexts(favorites.findViewById<View>(R.id.loginText).parent as View)
        )
        favorites.findViewById<View>(R.id.login_button).performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(favorites).nextStartedActivity.component!!.className)
        // Nothing was added to the active cart on the signed-out path.
        assertEquals(emptyList<String>(), backEnd.cartLines("ACTIVE"))
    }
}
