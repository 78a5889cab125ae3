package com.taltelin.mobile.esbg

import android.content.Intent
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.navigation.ScanBagGoLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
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

/** The scan-bag-go navigation item opens the scan-bag-go home, in in-store mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SbgHomeTestApplication::class)
class SbgHomeLaunchTest {

    private val app = RuntimeEnvironment.getApplication() as SbgHomeTestApplication
    private val strategy = ScanBagGoLaunchStrategy(app, app.selectedNavigationItem)
    private val item = NavItem(NavigationItem(EnhancedSbgHomeActivity.SCAN_BAG_GO_ID, launchStrategy = strategy))

    @Test
    fun theScanBagGoItemOpensTheHomeInInStoreMode() {
        item.launch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EnhancedSbgHomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        val controller = Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = controller.setup().get()

        assertEquals("Fry's Food Scan, Bag, Go", home.binding.sbgToolbarTitle.text.toString())
        assertTrue(app.inStoreComponentUtils.isInStoreActive)
        assertEquals(EnhancedSbgHomeActivity.SCAN_BAG_GO_ID, app.selectedNavigationItem.id)

        item.launch()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
