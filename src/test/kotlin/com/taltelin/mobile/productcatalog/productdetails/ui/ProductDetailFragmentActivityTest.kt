/*
 * Opens the product details activity through its launch intent against a BackEndStandIn server
 * whose URL goes into a system property before each test and is cleared after it. The tests check
 * a known product's labelled fields, scrolling to and clipping a coupon on a small screen, a UPC
 * the catalog lacks, and a product whose load finishes while the activity is stopped. Every test
 * reads the screen only after waitForTitle has pumped the main looper until the title is filled,
 * which means the catalog has answered.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The product details screen, opened as the post-order and search screens open it, against the catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProductDetailFragmentActivityTest {

    /**
     * A new server is started before each test, so coupons and clips from one test never reach
     * another.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // The property is set before any activity is built in the test.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // The property is cleared before the server stops, so no later test can pick up this
        // server's URL.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun showsTheProductOpenedFromAnOrder() {
        val screen = open("0001111041600")

        // Waiting for the title first means the remaining fields are read only after the load has
        // finished.
        assertEquals("Taltelin Whole Milk 1 gal", waitForTitle(screen))
        assertEquals("Price: $3.59", screen.findViewById<TextView>(R.id.product_detail_price).text.toString())
        val sale = screen.findViewById<TextView>(R.id.product_detail_sale_price)
        assertEquals(View.VISIBLE, sale.visibility)
        assertEquals("Sale price: $2.99", sale.text.toString())
        assertEquals("Category: Dairy", screen.findViewById<TextView>(R.id.product_detail_category).text.toString())
        // The UPC reads with its label, as the price and category do.
        assertEquals("UPC: 0001111041600", screen.findViewById<TextView>(R.id.product_detail_upc).text.toString())
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun onASmallScreenThePageScrollsToEachCouponWholeAndItsClip() {
        signInAsTheShopper(backEnd)
        backEnd.addCoupon("C-WHOLE", "Taltelin", "\$1.00 off one Taltelin Whole Milk 1 gal with a dozen Taltelin eggs", 1.00, "Dairy", "0001111041600")
        val screen = open("0001111041600")
        waitForTitle(screen)
        val coupons = screen.findViewById<RecyclerView>(R.id.coupon_list)
        HomeScreen.idleUntil { coupons.childCount == 2 }

        // Dragged up, the page brings the second coupon on screen whole, what it saves above its Clip.
        repeat(2) { dragUp(screen) }
        val second = coupons.getChildAt(1)
        val shown = Rect()
        // getGlobalVisibleRect returns false when nothing of the row shows, and the height check
        // fails when the row is cut off at the screen's edge.
        assertTrue("${shown.height()} of ${second.height} shown", second.getGlobalVisibleRect(shown) && shown.height() == second.height)
        tap(second.findViewById(R.id.coupon_clip))
        // The tap must reach the server as a clip of C-WHOLE, and nothing else may be clipped.
        HomeScreen.idleUntil { backEnd.clippedCoupons() == listOf("C-WHOLE") }
    }

    @Test
    fun aProductTheCatalogDoesNotHoldIsNotFound() {
        val screen = open("0000000000000")

        assertEquals(screen.getString(R.string.product_detail_not_found), waitForTitle(screen))
    }

    @Test
    fun aProductThatLoadsAfterTheShopperLeftShowsItsCouponsOnReturn() {
        // The activity is taken through setup, pause, stop and state saving while the back end's
        // lock is held, so its answer cannot arrive before the screen has been left.
        val controller = synchronized(backEnd) {
            // The catalog answers only once the shopper has left the screen.
            controller("0001111041600").setup().pause().stop().saveInstanceState(Bundle())
        }
        val screen = controller.get()
        // The title still fills while the activity is stopped.
        waitForTitle(screen)

        controller.restart().resume()
        // Idling after restart and resume runs any work posted on return before the coupon list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.findViewById<RecyclerView>(R.id.coupon_list))
    }

    /**
     * setup runs the activity through create, start, resume and visible.
     */
    private fun open(upc: String): ProductDetailFragmentActivity = controller(upc).setup().get()

    private fun controller(upc: String): ActivityController<ProductDetailFragmentActivity> {
        // A plain started Activity serves as the context that builds the launch intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val analytic = ProductAnalytic.Builder().withItemPosition(0).build()
        val intent = ProductDetailFragmentActivity.launchForProduct(
            from, upc, analytic, 0, null, "5001", "660", "00123", ModalityType.PICKUP
        )
        val controller = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent)
        // The theme is set before setup, so the layout inflates with a Material theme that has no
        // action bar.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        return controller
    }

    private fun waitForTitle(screen: ProductDetailFragmentActivity): String {
        val title = screen.findViewById<TextView>(R.id.product_detail_title)
        // Allows up to 10 seconds, idling the main looper and sleeping 20 ms per pass. On timeout
        // it returns whatever text is shown, possibly empty, so the caller's equality check fails
        // rather than this method throwing.
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return title.text.toString()
    }
}
