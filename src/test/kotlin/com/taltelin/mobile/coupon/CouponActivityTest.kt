/*
 * Builds the coupons activity from an intent that lists three tab types and asks for a back
 * button, then checks that the tab titles follow the requested order and that the first tab starts
 * selected. Selecting the home menu item, the id the up arrow sends, must finish the activity.
 */
package com.taltelin.mobile.coupon

import android.view.MenuItem
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.view.CouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/**
 * The coupon search redirect opens the coupons screen with its three tabs, the first selected;
 * the shopper goes back with the up arrow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CouponActivityTest {

    @Test
    fun showsTheRequestedTabsAndGoesBackWithUp() {
        val app = RuntimeEnvironment.getApplication()
        val intent = CouponActivity.build(
            app,
            listOf(CouponTabType.AllCoupons, CouponTabType.Browse, CouponTabType.MyCoupons),
            showBackButton = true,
        )
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()

        val tabs = coupons.findViewById<TabLayout>(R.id.coupon_tabs)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("All Coupons", "Browse", "My Coupons"), titles)
        assertEquals(0, tabs.selectedTabPosition)

        // RoboMenuItem supplies an item carrying only this id, which is enough for
        // onOptionsItemSelected to match it without a real toolbar.
        val up: MenuItem = RoboMenuItem(android.R.id.home)
        coupons.onOptionsItemSelected(up)
        assertTrue(coupons.isFinishing)
    }
}
