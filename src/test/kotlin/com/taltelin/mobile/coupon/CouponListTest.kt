package com.taltelin.mobile.coupon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The coupons screen the drawer opens lists the coupon service's coupons; a signed-in shopper
 * clips two and unclips one, and My Coupons shows what is left on the card; a signed-out one is
 * told to sign in, and is shown nothing of the card of a shopper who signed out before. A product's
 * details show its coupons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CouponListTest {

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

    private fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun Activity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.coupon_list) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.descriptions() = rows().map { it.text(R.id.coupon_description) }

    /** Taps the clip button of the coupon described as [description], and waits for the list to show [clipText] on it. */
    private fun Activity.clip(description: String, clipText: String) {
        rows().first { it.text(R.id.coupon_description) == description }.findViewById<View>(R.id.coupon_clip).performClick()
        waitFor { rows().any { it.text(R.id.coupon_description) == description && it.text(R.id.coupon_clip) == clipText } }
    }

    /** The app's user manager, which signs the shopper out. */
    private fun users() = (RuntimeEnvironment.getApplication() as MyApplication).taltelinContext
        .getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent

    @Test
    fun aSignedInShopperClipsTwoCouponsAndUnclipsOne() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        signInAsTheShopper(backEnd)
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup().get()
        waitFor { coupons.rows().size == 3 }
        assertEquals(
            listOf("$0.50 off one Taltelin milk, 1 gal", "$0.75 off one Honey Wheat Bread", "$0.40 off one dozen Taltelin eggs"),
            coupons.descriptions()
        )
        assertEquals("Save $0.50", coupons.rows().first().text(R.id.coupon_savings))

        coupons.clip("$0.50 off one Taltelin milk, 1 gal", "Unclip")
        coupons.clip("$0.40 off one dozen Taltelin eggs", "Unclip")
        assertEquals(listOf("C-MILK", "C-EGGS"), backEnd.clippedCoupons())
        coupons.clip("$0.50 off one Taltelin milk, 1 gal", "Clip")
        assertEquals(listOf("C-EGGS"), backEnd.clippedCoupons())

        val tabs = coupons.findViewById<TabLayout>(R.id.coupon_tabs)
        tabs.getTabAt(1)!!.select()
        waitFor { coupons.rows().size == 1 }
        assertEquals(listOf("$0.40 off one dozen Taltelin eggs"), coupons.descriptions())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSignedOutShopperIsToldToSignInAndNothingIsClipped() {
        val app = RuntimeEnvironment.getApplication()
        // A shopper clips the eggs coupon and signs out on this phone.
        signInAsTheShopper(backEnd)
        val before = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup()
        waitFor { before.get().rows().size == 3 }
        tap(before.get().rows().last().findViewById(R.id.coupon_clip))
        waitFor { before.get().rows().last().text(R.id.coupon_clip) == "Unclip" }
        before.pause().stop().destroy()
        users().updateUser(null)
        assertEquals(listOf("C-EGGS"), backEnd.clippedCoupons())

        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup().get()
        waitFor { coupons.rows().size == 3 }
        // The card is the signed-out shopper's no more: no coupon reads as on it.
        assertEquals(listOf("Clip", "Clip", "Clip"), coupons.rows().map { it.text(R.id.coupon_clip) })
        tap(coupons.rows().first().findViewById(R.id.coupon_clip))
        val message = coupons.findViewById<TextView>(R.id.coupon_list_message)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Sign in to clip coupons to your card.", message.text.toString())
        assertEquals(listOf("C-EGGS"), backEnd.clippedCoupons())

        // My Coupons asks them to sign in to see their card, rather than saying it holds none.
        tap(coupons.findViewById<TabLayout>(R.id.coupon_tabs).getTabAt(1)!!.view)
        waitFor { coupons.findViewById<TextView>(R.id.coupon_list_message)?.text.toString() != "" }
        assertEquals(listOf("All Coupons", "My Coupons", "Sign in to see the coupons on your card."), shownTexts(coupons.findViewById(android.R.id.content)))
    }

    @Test
    fun aProductsDetailsShowItsCoupons() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup().get()
        val intent = ProductDetailFragmentActivity.launchForProduct(host, "0007225000123", null, 0, null, null, "660", "00001", null)
        val controller = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val details = controller.setup().get()
        waitFor { details.rows().isNotEmpty() }
        assertEquals(listOf("$0.75 off one Honey Wheat Bread"), details.descriptions())
    }
}
