/*
 * Goes from a search screen opened from the cart, through its scan button and the scanner, to the
 * product details screen, following each started activity by intent. After each scan the scanner
 * must be finishing and the product screen's title must fill. The test scans a code the catalog
 * knows and one it doesn't, against a BackEndStandIn whose URL is set before each test and cleared
 * after it.
 */
package com.taltelin.mobile.scan

import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.inStoreWithAnEmptyBag
import com.taltelin.mobile.esbg.scanCode
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.esbg.waitFor
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.home.search.util.SourceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From search's scan button, the shopper holds a product's code up to the camera and its product opens; a code the
 * catalog doesn't know opens as not found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SplitWindowCaptureTest {

    /**
     * The Robolectric application, used to build the search intent and to look up the not-found
     * string.
     */
    private val app = RuntimeEnvironment.getApplication()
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

    private fun scanFromSearch(code: String): TextView {
        // Each call starts a new search screen, so both scans take the same path from the
        // beginning.
        val search: BaseSearchActivity = startedActivity(BaseSearchActivity.Args(SourceView.CART).intent(app))
        search.binding.toolbarSearchItem.searchScan.performClick()
        // The scanner is built from the intent the scan button started.
        val scanner: SplitWindowCaptureActivity = startedActivity(shadowOf(search).nextStartedActivity)
        scanCode(scanner, code)
        // The scanner must already be finishing before the product screen is built.
        assertTrue(scanner.isFinishing)
        // The product screen is built from the intent the scanner started when it read the code.
        val product: ProductDetailFragmentActivity = startedActivity(shadowOf(scanner).nextStartedActivity)
        val title = product.findViewById<TextView>(R.id.product_detail_title)
        // The title stays empty until the catalog answers.
        waitFor { title.text.isNotEmpty() }
        return title
    }

    @Test
    fun aScannedCodeOpensItsProductAndAnUnknownOneSaysNotFound() {
        // Runs before any scan.
        inStoreWithAnEmptyBag(backEnd)
        // The scanned code must open the whole milk product.
        assertEquals("Taltelin Whole Milk 1 gal", scanFromSearch("011110416005").text.toString())
        // An unknown code still opens the product screen, with the not-found text as its title.
        assertEquals(app.getString(R.string.product_detail_not_found), scanFromSearch("012345678905").text.toString())
    }
}
