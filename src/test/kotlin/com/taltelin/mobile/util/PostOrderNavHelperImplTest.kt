/*
 * Checks, under Robolectric, which screen each PostOrderNavHelperImpl call starts. A bare activity
 * acts as the caller, and its shadow hands back the intent it was asked to start, so nothing is
 * really launched.
 */
package com.taltelin.mobile.util

import android.app.Activity
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After an order, the post-order screens send the shopper on to the cart or to check in for the order. */
@RunWith(RobolectricTestRunner::class)
class PostOrderNavHelperImplTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val helper = PostOrderNavHelperImpl()

    @Test
    fun launchCartOpensTheCart() {
        helper.launchCart(activity)
        assertEquals(CartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun launchCheckInOpensCheckInForTheOrder() {
        helper.launchCheckIn("order-42", activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CheckInActivity::class.java.name, started.component!!.className)
        // The extra's key comes from CheckInActivity.buildIntent for the same order, so the check
        // holds whatever that key is called. single() fails if buildIntent ever adds a second
        // extra.
        assertEquals(CheckInActivity.buildIntent(activity, "order-42").extras!!.keySet().single().let { started.getStringExtra(it) }, "order-42")
    }
}
