package com.taltelin.mobile.home.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.inStoreWithAnEmptyBag
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.viewmodel.EspotController
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.search.filter.SortAndFilterActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Product search from home: a searched term shows the catalog's matching products (to a new guest
 * too, once home has given them the store where they are, as products they can have in store), typing shows the catalog's suggestions,
 * the sort and department filter chosen on the filter screen reorder and narrow the results, and an
 * eSpot among the results opens its own search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SearchScreensTest {

    /**
     * Each test instance starts its own back end, and stopBackEnd releases it after every test.
     */
    private val backEnd: BackEndStandIn = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /** Home's search action, and the search screen it opens. */
    private fun openSearchFromHome(home: HomeActivity = HomeScreen.start().get()): BaseSearchActivity {
        val toolbar = home.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // The search item exists only once the toolbar menu has been inflated, so the action waits
        // for it.
        HomeScreen.idleUntil { toolbar.menu.findItem(R.id.home_menu_search) != null }
        toolbar.menu.performIdentifierAction(R.id.home_menu_search, 0)
        // The search screen is not started for the test: the intent home fired is read back,
        // checked to come from HOME and built by start.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SourceView.HOME, BaseSearchActivity.Args.from(opened).sourceView)
        return start(BaseSearchActivity::class.java, opened)
    }

    /**
     * The theme must be on the activity before setup runs onCreate, so it is set on the built but
     * not yet created instance.
     */
    private fun <T : Activity> start(activityClass: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(activityClass, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    /** Types [term] into the search bar, as the shopper does, and submits it when [submit]. */
    private fun type(search: Activity, term: String, submit: Boolean) {
        // With submit false the query only fills the field, as typing does; with true it is also
        // submitted.
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.taltelin_search_bar).setQuery(term, submit)
    }

    /** The texts of the [textId] views of the list's rows, once there are [expected] of them. */
    private fun shown(list: () -> RecyclerView?, textId: Int, expected: Int): List<String> {
        var texts = emptyList<String>()
        HomeScreen.idleUntil {
            val view = list() ?: return@idleUntil false
            // A height spec of 0 means UNSPECIFIED mode, so the list measures to its content at a
            // fixed width of 1080 pixels; layout then gives it 4000 pixels of height, and only
            // rows inside that are attached and read.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            view.layout(0, 0, 1080, 4000)
            texts = (0 until view.childCount).mapNotNull {
                view.getChildAt(it).findViewById<TextView>(textId)?.text?.toString()
            }
            // Polling stops once the count matches; texts keeps the rows of the last poll, and
            // those are what the method returns.
            texts.size == expected
        }
        return texts
    }

    private fun shownTitles(activity: Activity, expected: Int) =
        shown({ activity.findViewById(R.id.search_results_view) }, R.id.enriched_product_title, expected)

    /** Waits until the results show [expected], the titles in order, as a new search brings them. */
    private fun assertShownTitles(activity: Activity, expected: List<String>) {
        val titles = { shownTitles(activity, expected.size) }
        // A failed wait is swallowed so that the assertEquals below reports the titles actually
        // shown.
        runCatching { HomeScreen.idleUntil { titles() == expected } }
        assertEquals(expected, titles())
    }

    @Test
    fun searchFromHomeShowsTheCatalogsMatchingProductsAndRefusesAOneLetterTerm() {
        val search = openSearchFromHome()

        // "milk" matches three catalog products, listed in this order.
        type(search, "milk", submit = true)
        assertEquals(
            listOf("Taltelin 2% Reduced Fat Milk 1 gal", "Taltelin Whole Milk 1 gal", "Oat Milk Original"),
            shownTitles(search, 3)
        )
        type(search, "bread", submit = true)
        assertEquals(listOf("Taltelin White Sandwich Bread", "Honey Wheat Bread"), shownTitles(search, 2))

        // A one-letter term is refused with a toast, and the previous search's results stay on
        // screen.
        type(search, "b", submit = true)
        assertEquals(search.getString(R.string.multiple_lists_cfic_data_entered_error), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Taltelin White Sandwich Bread", "Honey Wheat Bread"), shownTitles(search, 2))

        // The field the shopper types in keeps a query to eight words.
        type(search, "one two three four five six seven eight nine", submit = false)
        // Nine words were typed and eight are kept; trim drops any whitespace around the text
        // before the comparison.
        assertEquals("one two three four five six seven eight", search.findViewById<TextView>(R.id.search_src_text).text.trim().toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSearchScreensUpButtonReadsOnTheBrandBarAndClosesTheScreen() {
        val home = HomeScreen.start().get()
        val departments = home.findViewById<RecyclerView>(R.id.shop_department_recycler_view)
        HomeScreen.idleUntil { departments.childCount > 0 }
        // The department at index 1 is tapped; the category search it starts is expected to hint
        // "Search Produce".
        tap(departments.getChildAt(1).findViewById(R.id.category_name))
        // Both the category search and home's product search go through the same checks of field,
        // bar and up button.
        for ((search, hint) in listOf(start(CategorySearchActivity::class.java, shadowOf(home).nextStartedActivity) to "Search Produce", openSearchFromHome(home) to "Search products")) {
            // The search field shows under the bar with what it searches, not only a search icon.
            val field = search.findViewById<View>(R.id.taltelin_search_bar).findViewById<TextView>(R.id.search_src_text)
            // The field must be shown and laid out with a width, not collapsed to an icon.
            assertTrue(field.isShown && field.width > 0)
            assertEquals(hint, field.hint.toString())
            val bar = search.findViewById<android.widget.Toolbar>(R.id.toolbar)
            // The bar reads the screen's name, not the app's.
            assertEquals(search.getString(R.string.home_menu_search), bar.title.toString())
            val brand = search.getColor(R.color.theme_app_bar_background)
            assertEquals(brand, (bar.background as ColorDrawable).color)
            // The bar's only ImageButton child is taken as its up button; single fails if there
            // are none or several.
            val up = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
            // NATIVE graphics mode makes drawing produce real pixels, and the centre pixel stands
            // for the icon's ink.
            val drawn = Bitmap.createBitmap(up.width, up.height, Bitmap.Config.ARGB_8888)
            up.draw(Canvas(drawn))
            val ink = drawn.getPixel(up.width / 2, up.height / 2)
            // Luminance runs from 0 to 1, so the icon must be brighter than the brand background
            // by more than half that scale.
            assertTrue(Color.luminance(ink) > Color.luminance(brand) + 0.5f)
            tap(up)
            // Tapping up must finish the search screen.
            assertTrue(search.isFinishing)
        }
    }

    @Test
    fun aNewGuestIsGivenTheStoreWhereTheyAreAndFindsItsProducts() {
        // Refusing the location prompt: home asks the guest to choose how they shop, nothing is kept.
        var home = HomeScreen.startAsNewGuest().get()
        // With the prompt refused, the defaulted-modality dialog is expected and the back end
        // keeps no active modality.
        HomeScreen.answerLocationPrompt(home, allow = false)
        val asked = HomeScreen.dialogView(home, DefaultedModalityDialogFragment.DEFAULTED_MODALITY_DIALOG)
        assertEquals("Choose how you're shopping", asked.findViewById<TextView>(R.id.header).text.toString())
        assertNull(backEnd.activeModality())

        // Allowing it by the Camelback store: the back end's modalities there, in store active.
        HomeScreen.placeDeviceAt(33.5100, -112.0480)
        home = HomeScreen.startAsNewGuest().get()
        HomeScreen.answerLocationPrompt(home, allow = true)
        val told = HomeScreen.dialogView(home, ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)
        assertEquals("You're shopping In Store", told.findViewById<TextView>(R.id.header).text.toString())
        assertEquals("Taltelin Camelback", told.findViewById<TextView>(R.id.fulfillment_address).text.toString())
        assertEquals("Also available: Pickup, Delivery and Ship", told.findViewById<TextView>(R.id.available_modalities_text).text.toString())
        // The back end reports the in-store modality as active by the time the awareness dialog
        // shows.
        assertEquals("IN_STORE 66000001", backEnd.activeModality())
        // The dialog is confirmed before search is opened from the same home activity.
        told.findViewById<View>(R.id.confirm_modality_button).performClick()

        // The store's products can be had in store: none is marked unavailable.
        val search = openSearchFromHome(home)
        type(search, "milk", submit = true)
        assertEquals(3, shownTitles(search, 3).size)
        // shownUnavailable counts only visible availability notes, so an empty list means no
        // result is marked.
        assertEquals(emptyList<String>(), shownUnavailable(search))
        type(search, "bread", submit = true)
        assertEquals(listOf("Taltelin White Sandwich Bread", "Honey Wheat Bread"), shownTitles(search, 2))
        assertEquals(emptyList<String>(), shownUnavailable(search))

        // A guest has no cart: no product offers Add to cart, and a tap on one opens its details.
        val results = search.findViewById<RecyclerView>(R.id.search_results_view)
        // Rows may hold an add button that is hidden; only buttons that are shown count against a
        // guest.
        assertEquals(emptyList<View>(), (0 until results.childCount).mapNotNull { results.getChildAt(it).findViewById<View>(R.id.enriched_product_add) }.filter { it.isShown })
        // A fresh layout pass is requested and waited for, so the rows have their positions before
        // one is tapped.
        results.requestLayout()
        HomeScreen.idleUntil { !results.isLayoutRequested }
        tap(results.getChildAt(0).findViewById(R.id.enriched_product_title))
        assertEquals(ProductDetailFragmentActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
        // Opening a product's details adds nothing: the active cart stays empty.
        assertEquals(emptyList<String>(), backEnd.cartLines("ACTIVE"))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aSignedInShopperInStoreAddsResultsToTheCartAndTheRowsShowHowMany() {
        // The shopper is signed in by giving the app's user manager component a user with
        // credentials before home starts.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("token", "refresh")))
        inStoreWithAnEmptyBag(backEnd)
        // startedActivity brings up home from an explicit intent, and search is opened from that
        // activity.
        val search = openSearchFromHome(startedActivity(Intent(app, HomeActivity::class.java)))
        type(search, "taltelin", submit = true)
        // "taltelin" matches four products.
        assertEquals(4, shownTitles(search, 4).size)
        val card = search.findViewById<View>(R.id.modality_card_container)
        // Waits until the ways-to-shop card reads In Store, the modality that
        // inStoreWithAnEmptyBag set up.
        HomeScreen.idleUntil { "In Store" in shownTexts(card) }
        val results = search.findViewById<RecyclerView>(R.id.search_results_view)
        results.requestLayout()
        HomeScreen.idleUntil { !results.isLayoutRequested }

        // Each tap puts one more in the in-store cart, and the row says how many it holds.
        val milk = results.getChildAt(0)
        // The first row is the milk, and its add button is tapped twice.
        repeat(2) { tap(milk.findViewById(R.id.enriched_product_add)) }
        // The active cart must hold exactly one line, the one two taps on the milk make; any
        // second line fails the match.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE") == listOf("0001111041700 2 IN_STORE") }
        // The row's texts in view order, with the count it holds shown as "Qty: 2".
        assertEquals(listOf("Taltelin 2% Reduced Fat Milk 1 gal", "$3.49", "Qty: 2", "Add to cart"), shownTexts(milk))

        // Scrolled to the end, the last result's Add to cart stands clear of the ways-to-shop card.
        repeat(3) { dragUp(search) }
        // After three upward drags on this short screen, the last attached row is expected to be
        // the bread.
        val bread = results.getChildAt(results.childCount - 1)
        assertEquals("Taltelin White Sandwich Bread", bread.findViewById<TextView>(R.id.enriched_product_title).text.toString())
        tap(bread.findViewById(R.id.enriched_product_add))
        // Adding the bread makes a second cart line beside the milk.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").size == 2 }
    }

    /** The availability notes the results show. */
    private fun shownUnavailable(search: Activity): List<String> {
        val list = search.findViewById<RecyclerView>(R.id.search_results_view)
        // mapNotNull skips rows without an availability view, such as an eSpot row, and hidden
        // notes are then filtered out.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.enriched_product_availability) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    @Test
    fun typingShowsTheCatalogsSuggestionsAndOneSearchesIt() {
        val search = openSearchFromHome()
        // The departments' header reads before the departments it heads.
        HomeScreen.idleUntil { "Dairy" in shownTexts(search.window.decorView) }
        // The window's texts are read in view order once the department list has shown.
        val landing = shownTexts(search.window.decorView)
        // The header must come before Dairy; the whole list is the message if it does not.
        assertTrue(landing.toString(), landing.indexOf("Shop by department") < landing.indexOf("Dairy"))

        // "whe" is typed without submitting, which asks for suggestions; one, in lower case, is
        // expected.
        type(search, "whe", submit = false)
        val suggestions = { search.findViewById<RecyclerView>(R.id.searchItems) }
        assertEquals(listOf("honey wheat bread"), shown(suggestions, R.id.searchItemTerm, 1))

        // Tapping the suggestion runs its search, which shows the one matching product.
        rowWithText(suggestions()!!, R.id.searchItemTerm, "honey wheat bread").performClick()
        assertEquals(listOf("Honey Wheat Bread"), shownTitles(search, 1))

        // Back on the landing, the previous searches read their header, then its Clear all, then the terms.
        type(search, "", submit = false)
        // Clearing the field returns to the landing, whose history now holds the suggestion that
        // was searched.
        val history = { search.findViewById<View>(R.id.searchItems)?.let(::shownTexts).orEmpty() }
        HomeScreen.idleUntil { "honey wheat bread" in history() }
        // The history section's texts, exactly and in this order.
        assertEquals(listOf("Previous searches", "Clear all", "honey wheat bread"), history())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSortAndADepartmentFilterReorderAndNarrowTheResults() {
        val search = openSearchFromHome()
        type(search, "taltelin", submit = true)
        assertEquals(4, shownTitles(search, 4).size)
        // No filter yet: no count beside "Sort and filter".
        val badge = { search.findViewById<android.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_filter_search).actionView!!
            .findViewById<TextView>(R.id.menu_filter_badge) }
        // The badge is looked up on each call so it reads the menu as it stands at that moment.
        assertEquals(View.GONE, badge().visibility)

        // The alphabetical sort, then the Bakery department.
        var filter = openFilters(search)
        // The rows lambda re-reads filter, so it follows the second filter screen once filter is
        // reassigned below.
        val rows = { filter.findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits for the sort section's header before the sort is chosen.
        shown(rows, R.id.sort_by_header, 1)
        // Gives the filter screen's first answer time to arrive before a choice is made.
        settle()
        filter.findViewById<View>(R.id.alphabetical).performClick()
        filter.findViewById<View>(R.id.applyButton).performClick()
        // Apply finishes the filter screen, and its result is then handed to the search screen.
        returnResult(search, filter)
        // The alphabetical sort lists the same four products in name order.
        assertShownTitles(
            search,
            listOf("Taltelin 2% Reduced Fat Milk 1 gal", "Taltelin Large White Eggs 12 ct",
                "Taltelin White Sandwich Bread", "Taltelin Whole Milk 1 gal")
        )

        filter = openFilters(search)
        settle()
        // The departments header is tapped to open the departments, then the Bakery row, whose
        // label counts one product.
        awaitRow(rows, R.id.header, filter.getString(R.string.filter_by_departments)).performClick()
        awaitRow(rows, R.id.category_name, "Bakery (1)").findViewById<View>(R.id.category_container).performClick()
        filter.findViewById<View>(R.id.applyButton).performClick()
        returnResult(search, filter)
        // The Bakery filter leaves one product, and the badge shows a count of 1.
        assertShownTitles(search, listOf("Taltelin White Sandwich Bread"))
        assertEquals(View.VISIBLE to "1", badge().let { it.visibility to it.text.toString() })
    }

    /**
     * Request code of the last openFilters call; returnResult passes it back, so openFilters must
     * run first.
     */
    private var filterRequestCode = 0

    private fun openFilters(search: BaseSearchActivity): SortAndFilterActivity {
        val menuItem = { search.findViewById<android.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_filter_search) }
        // The filter item is tapped only once the menu shows it.
        HomeScreen.idleUntil { menuItem()?.isVisible == true }
        tap(menuItem()!!.actionView!!.findViewById(R.id.menu_filter_label))
        // The filter screen is started for a result; its intent is built here and its request code
        // is kept for returnResult.
        val opened = shadowOf(search).nextStartedActivityForResult
        assertEquals(SortAndFilterActivity::class.java.name, opened.intent.component!!.className)
        filterRequestCode = opened.requestCode
        return start(SortAndFilterActivity::class.java, opened.intent)
    }

    /** Lets the filter screen's first answer (the filters the results offer) come back, as a shopper waits for it. */
    private fun settle() = repeat(100) {
        // One hundred rounds of 20 ms, about two seconds: idleFor advances the main looper's clock
        // and runs due tasks, while Thread.sleep gives other threads real time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun returnResult(search: BaseSearchActivity, filter: SortAndFilterActivity) {
        // Waits until the filter screen has finished, after apply has set its result.
        HomeScreen.idleUntil { filter.isFinishing }
        // The two activities are built separately, so the shadow's result code and intent are
        // passed by reflection; Activity's protected onActivityResult is made accessible, and
        // invoke dispatches to the search screen's override.
        val result = shadowOf(filter)
        // The result goes back to the search screen as Android hands it on when the filter screen closes.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(search, filterRequestCode, result.resultCode, result.resultIntent)
    }

    /** The row of the list whose [textId] view says [text], once the list shows it. */
    private fun awaitRow(list: () -> RecyclerView?, textId: Int, text: String): View {
        HomeScreen.idleUntil {
            val view = list() ?: return@idleUntil false
            // The same fixed measuring as in shown, repeated on each poll so newly bound rows are
            // attached.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            view.layout(0, 0, 1080, 4000)
            (0 until view.childCount).any { view.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() == text }
        }
        // rowWithText takes the first matching row, and first throws if the list no longer shows
        // it.
        return rowWithText(list()!!, textId, text)
    }

    @Test
    fun anESpotAmongTheResultsOpensItsOwnSearch() {
        val search = openSearchFromHome()
        type(search, "milk", submit = true)
        shownTitles(search, 3)
        val list = search.findViewById<RecyclerView>(R.id.search_results_view)
        // The eSpot row is the one child without a product title; single fails unless exactly one
        // such row is found.
        val espotRow = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.enriched_product_title) == null }
        espotRow.performClick()

        // The eSpot starts its search for a result; its intent must name EspotSearchActivity.
        val opened = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals(EspotSearchActivity::class.java.name, opened.component!!.className)
        val espotSearch = start(EspotSearchActivity::class.java, opened)
        assertEquals(listOf("Taltelin Whole Milk 1 gal"), shownTitles(espotSearch, 1))
        val bar = espotSearch.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // The bar takes the eSpot's title.
        assertEquals("Dairy deals", bar.title.toString())
        // The title reads on the brand bar.
        val title = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().single()
        // The bar's only TextView child is its title, and its colour must be far brighter than the
        // bar's background.
        assertTrue(Color.luminance(title.currentTextColor) > Color.luminance((bar.background as ColorDrawable).color) + 0.5f)
    }

    @Test
    fun eSpotBannersTakeTheirPositionsAndProductsFillTheRest() {
        val controller = EspotController()
        val espots = listOf(espot(1), espot(9), espot(null))
        // Of banners at positions 1, 9 and none, only the one at 1 is kept alongside three
        // products.
        controller.setESpots(EspotController.filterInvalidEspots(productCount = 3, eSpots = espots).toMutableList())
        assertEquals(1, controller.getEspotsCount())
        // Worked: with the banner at row 1, rows 0 to 3 map to product 0, the banner (marked -1
        // here), then products 1 and 2.
        assertEquals(listOf(0, -1, 1, 2), (0..3).map { if (controller.isEspotPosition(it)) -1 else controller.translateToProductPosition(it) })
    }

    private fun rowWithText(list: ViewGroup, textId: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first {
            // Rows whose view lacks textId give null and never match.
            it.findViewById<TextView>(textId)?.text?.toString() == text
        }

    /**
     * A null position is interpolated as the JSON literal null, so Gson builds an Espot without a
     * position.
     */
    private fun espot(position: Int?): Espot =
        Gson().fromJson("""{"imageUrl": "banner.png", "position": $position}""", Espot::class.java)
}
