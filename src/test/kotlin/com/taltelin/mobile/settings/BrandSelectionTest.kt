/*
 * Drives the brand selection screen the way a shopper reaches it. HomeActivity is built and set
 * up, its drawer is opened and the tile tagged "MY_BRAND" is clicked, and the intent that click
 * started is used to build BrandSelectionActivity. The test reads tiles from the installed and
 * not-installed lists and checks what each tap starts. The server address reaches the app through
 * a system property, set after the server starts and cleared before it stops.
 */
package com.taltelin.mobile.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.BrandSelectionActivity
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drawer's brands entry lists the family's store apps: this one first, then the ones to
 * download; a tap on one not installed opens its store page, a tap on one installed opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BrandSelectionTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity is built and cleared in stopBackEnd, so one test's server
        // address does not carry into the next.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /**
     * Each call builds a fresh HomeActivity and brand screen, so a second call sees any
     * package-manager changes made since the first. The theme is set before setup because setup
     * runs the activity's creation, which inflates its views.
     */
    private fun openFromTheDrawer(): BrandSelectionActivity {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("MY_BRAND").performClick()
        // Robolectric records the started activity instead of running it, so its intent is taken
        // from the home's shadow and passed to a new controller.
        val started = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(BrandSelectionActivity::class.java, started)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
    }

    /** The tiles of a list of rows, by their logos' descriptions. */
    private fun tiles(brands: BrandSelectionActivity, listId: Int): List<View> {
        val list = brands.findViewById<LinearLayout>(listId)
        // Each child of the list is cast to a LinearLayout row, and each row's children are its
        // tiles. Rows are flattened in order, so index 0 is the first tile of the first row. A
        // child that is not a LinearLayout makes the cast throw.
        return (0 until list.childCount).map { list.getChildAt(it) as LinearLayout }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
    }

    /**
     * Reads the content description of the tile's logo, which the assertions use to name each
     * tile.
     */
    private fun View.description() = findViewById<View>(R.id.brand_tile_logo).contentDescription.toString()

    @Test
    fun aBrandToDownloadOpensItsStorePageAndAnInstalledOneOpensItsApp() {
        val brands = openFromTheDrawer()
        assertEquals("MY_BRAND", brands.navigationMenuAction.selectedId)
        assertEquals("Our family of stores", brands.title.toString())
        // At first only this app is installed, so it alone is in the installed list and the other
        // brand sits in the not-installed list.
        assertEquals(listOf("Open the Taltelin app"), tiles(brands, R.id.brands_installed).map { it.description() })
        val toDownload = tiles(brands, R.id.brands_not_installed)
        assertEquals(listOf("Download the Taltelin Northwest app"), toDownload.map { it.description() })

        toDownload.single().performClick()
        val store = shadowOf(brands).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.taltelin.northwest", store.dataString)

        // Once the other brand's app is installed, the screen offers to open it.
        val launcher = ComponentName("com.taltelin.northwest", "com.taltelin.northwest.Main")
        // Registers an activity in the other brand's package that answers MAIN with the LAUNCHER
        // category; after this the screen lists that brand as installed.
        shadowOf(brands.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The screen is opened anew so that its lists are built after the launcher was added.
        val again = openFromTheDrawer()
        val installed = tiles(again, R.id.brands_installed)
        assertEquals(
            listOf("Open the Taltelin app", "Open the Taltelin Northwest app"),
            installed.map { it.description() }
        )
        // With nothing left to download, the header of the not-installed list is hidden.
        assertEquals(View.GONE, again.findViewById<View>(R.id.brands_not_installed_header).visibility)
        installed[1].performClick()
        // The second installed tile starts an activity in the other brand's package.
        assertEquals("com.taltelin.northwest", shadowOf(again).nextStartedActivity.component!!.packageName)

        // This brand's own tile takes the shopper back.
        installed[0].performClick()
        assertTrue(again.isFinishing)
    }
}
