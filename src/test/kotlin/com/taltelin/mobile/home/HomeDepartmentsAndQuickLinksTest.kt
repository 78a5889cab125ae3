/*
 * Checks that home's department tiles, quick links and quick navigation start the right screens,
 * and that some of those screens, built from the very intents home sent, list the back end's
 * products. Each test gets its own back end from the field initializer, starts home through
 * HomeScreen.start with the stored pickup preference, and polls with HomeScreen.idleUntil, which
 * runs the main looper in 10 ms steps and fails after 30 s. A click here only records an intent in
 * home's shadow, and the test reads that intent at once. The shown helper forces layout on every
 * poll so that the rows get bound.
 */
package com.taltelin.mobile.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's shop all departments carousel (several tiles side by side), quick links and quick navigation open the screens they
 * name, and those show what the back end holds for the shopper's store (the weekly ad names it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeDepartmentsAndQuickLinksTest {

    /**
     * The initializer runs once per test instance, so every test sets the base URL property and
     * starts from an empty screen list before any activity is built; stopBackEnd needs this same
     * instance.
     */
    private val backEnd = HomeScreen.startBackEnd()

    /**
     * JUnit runs this even when a test fails, so the back end is waited on until quiet, the
     * screens are closed and the modality rows are cleared before the next test.
     */
    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /**
     * The theme is set on the activity from get() before setup() drives it through create, start
     * and resume, so it is in force when the layout is inflated.
     */
    private fun <T : Activity> start(activityClass: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(activityClass, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    /** The texts of the [textId] views of the list's rows, once there are [expected] of them. */
    private fun shown(list: RecyclerView, textId: Int, expected: Int): List<String> {
        // Holds the texts from the last poll; a list whose row count stays other than expected,
        // more rows included, fails with "timed out" instead of returning a prefix.
        var texts = emptyList<String>()
        HomeScreen.idleUntil {
            // A height spec of 0 is UNSPECIFIED mode, so the list measures at exactly 1080 px wide
            // with free height, then is laid out 4000 px tall so that rows bound since the last
            // poll become children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            // Rows without a textId view, or with no text, are dropped and don't count towards
            // expected.
            texts = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
            texts.size == expected
        }
        return texts
    }

    @Test
    fun aDepartmentShowsItsProductsAndTheTitleTheFullList() {
        val home = HomeScreen.start().get()
        val departments = home.findViewById<RecyclerView>(R.id.shop_department_recycler_view)
        // Tiles exist only once the departments have come back from the back end and been bound.
        HomeScreen.idleUntil { departments.childCount > 0 }
        // Each tile is as wide as its picture and name: a phone's width shows several side by side.
        departments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // Lays out at the measured height so each tile keeps the size it asked for.
        departments.layout(0, 0, 1080, departments.measuredHeight)
        // At least three tiles must end within the 1080 px width.
        assertTrue((0 until departments.childCount).count { departments.getChildAt(it).right <= 1080 } > 2)
        // Each name reads on its own: a space parts it from the next tile's name.
        val name = { i: Int -> departments.getChildAt(i).findViewById<TextView>(R.id.category_name) }
        (1 until departments.childCount).forEach {
            // The tile's left plus the name's left places the name in the list's coordinates; each
            // name must start strictly right of the previous name's end, so names that touch fail.
            assertTrue(departments.getChildAt(it).left + name(it).left > departments.getChildAt(it - 1).left + name(it - 1).right)
        }

        // Tile 1 must be Produce, as the argument checked below requires.
        departments.getChildAt(1).performClick()
        // nextStartedActivity pops the oldest intent not yet read, so this is the one the click
        // just sent.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(CategorySearchActivity::class.java.name, opened.component!!.className)
        // The category name must come through the intent's Args as the localized produce string,
        // not just the class.
        assertEquals(home.getString(R.string.shop_all_departments_produce), CategorySearchActivity.Args.from(opened).categoryName)
        // Built from home's own intent, so the screen reads exactly the arguments home wrote.
        val produce = start(CategorySearchActivity::class.java, opened)
        // The results list may not exist until the screen's content arrives; shown needs the view.
        HomeScreen.idleUntil { produce.findViewById<RecyclerView>(R.id.search_results_view) != null }
        // Order matters: both products, in this order, and nothing else.
        assertEquals(listOf("Bananas", "Gala Apples"), shown(produce.findViewById(R.id.search_results_view), R.id.enriched_product_title, 2))
        // The Frozen tile, too, lists what the catalogue sells in its department.
        departments.getChildAt(4).performClick()
        // Tile 4 is Frozen, the second department checked from the same home.
        val frozen = start(CategorySearchActivity::class.java, shadowOf(home).nextStartedActivity)
        HomeScreen.idleUntil { frozen.findViewById<RecyclerView>(R.id.search_results_view) != null }
        assertEquals(listOf("Frozen Sweet Peas 12 oz"), shown(frozen.findViewById(R.id.search_results_view), R.id.enriched_product_title, 1))

        // The separate link, not a tile, opens the full category list; only its class is checked.
        home.findViewById<View>(R.id.shop_all_departments).performClick()
        assertEquals(CategoryListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastPurchasesQuickLinkOpensMyPurchases() {
        val home = HomeScreen.start().get()
        val links = home.findViewById<RecyclerView>(R.id.quick_links_recycler)
        // Quick links appear only after the back end answers.
        HomeScreen.idleUntil { links.childCount > 0 }
        // single fails if no visible row, or more than one, carries the past purchases title, so
        // the link is found by its text rather than its position.
        val pastPurchases = (0 until links.childCount).map { links.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.quick_link_header).text == home.getString(R.string.quick_links_past_purchases_title)
        }

        // The row itself takes the click, not only its header.
        pastPurchases.performClick()
        assertEquals(MyPurchasesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun quickNavigationOpensCouponsWeeklyAdAndTheStoresSaleItems() {
        val home = HomeScreen.start().get()

        // Each quick navigation entry is clicked and its intent read before the next, so the
        // intents pair up in order.
        home.findViewById<View>(R.id.quick_nav_coupons).performClick()
        assertEquals(CouponActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.quick_nav_weekly_ads).performClick()
        val weeklyAd = shadowOf(home).nextStartedActivity
        // Besides the class, the ad body must name store 660/00101 and Pickup, which match
        // HomeScreen's stored preference with fallback fulfillment 66000101, as the intent carries
        // no store.
        assertEquals(WeeklyAdCircularsActivity::class.java.name, weeklyAd.component!!.className)
        // Started without a store, it shows the ad of the shopper's pickup store.
        assertEquals(
            home.getString(R.string.weekly_ad_store_template, "660/00101", "Pickup"),
            Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, weeklyAd).setup().get()
                .findViewById<TextView>(R.id.weekly_ad_circulars_body).text.toString()
        )

        // The sale items entry opens YellowTagItemsActivity.
        home.findViewById<View>(R.id.quick_nav_sale_items).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(YellowTagItemsActivity::class.java.name, opened.component!!.className)
        // This screen is built from home's intent without the theme that start sets.
        val saleItems = Robolectric.buildActivity(YellowTagItemsActivity::class.java, opened).setup().get()
        // text1 of each row holds the item's name.
        assertEquals(
            listOf("Taltelin Whole Milk 1 gal", "Honey Wheat Bread"),
            shown(saleItems.findViewById(R.id.yellow_tag_items_list), android.R.id.text1, 2)
        )
        // text2 holds the price in the same row order, so milk pairs with 2.99 and bread with
        // 2.50.
        assertEquals(
            listOf(saleItems.getString(R.string.yellow_tag_items_price, "2.99"), saleItems.getString(R.string.yellow_tag_items_price, "2.50")),
            shown(saleItems.findViewById(R.id.yellow_tag_items_list), android.R.id.text2, 2)
        )
    }

    @Test
    fun saleItemsAskAShopperWithoutAStoreToChooseOne() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The intent names only the class and this test never calls HomeScreen.start, so neither
        // the intent nor a stored preference from this test gives the screen a store.
        val saleItems = Robolectric.buildActivity(YellowTagItemsActivity::class.java, Intent(app, YellowTagItemsActivity::class.java))
            .setup().get()
        // The message view must read the no-store string.
        assertEquals(
            saleItems.getString(R.string.yellow_tag_items_no_store),
            saleItems.findViewById<TextView>(R.id.yellow_tag_items_message).text.toString()
        )
        // A missing adapter counts as zero rows, so either no adapter or an empty one passes.
        assertEquals(0, saleItems.findViewById<RecyclerView>(R.id.yellow_tag_items_list).adapter?.itemCount ?: 0)
    }
}
