/*
 * Checks home's banner eSpot: it shows with its image, an impression is reported through telemetry
 * when home is left after the banner was scrolled into view, and each tap opens the eSpot-only
 * search. A relay registered in the constructor collects every MakeAGoodImpressionScenario into a
 * queue that the test polls after pausing home. The test then resumes home, taps twice, compares
 * both intents and, once signed in, builds the search from the second intent and polls its results
 * until three titles show.
 */
package com.taltelin.mobile.home

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.telemetry.Metroid
import com.taltelin.bedrock.telemetry.ProcessingResult
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ViewStatus
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.home.search.EspotSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue

/**
 * Home shows the banner eSpot, and its image, the back end places for the shopper's division; leaving home reports
 * how long it was on screen once scrolled into view, and each tap opens the in-app search of that eSpot only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeESpotSectionTest {

    /**
     * A new back end for each test instance, stopped in stopBackEnd.
     */
    private val backEnd = HomeScreen.startBackEnd()

    /**
     * The relay adds to this and the test polls it; a LinkedBlockingQueue lets both sides use it
     * without further locking.
     */
    private val impressions = LinkedBlockingQueue<MakeAGoodImpressionScenario>()

    init {
        // Registered in the constructor, so the relay is listening before any home screen starts.
        Telemetry.relays.register(object : Relay {
            override fun customizeProcessing(setup: Relay.ProcessingSetup) {
                // Only MakeAGoodImpressionScenario is handled; the name and Metroid arguments are
                // ignored and each scenario is reported Processed.
                setup.handle(MakeAGoodImpressionScenario::class to { _: String, _: Metroid, scenario: MakeAGoodImpressionScenario ->
                    impressions += scenario
                    ProcessingResult.Processed()
                })
            }
        })
    }

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun showsTheDivisionsBannerTimesItAndOpensItsLink() {
        val controller = HomeScreen.start()
        val home = controller.get()
        val banner = home.findViewById<View>(R.id.home_banner_espot_root)
        val image = home.findViewById<ImageView>(R.id.home_banner_espot_image)
        // Both the visibility and a loaded drawable must hold, so the eSpot and its image have
        // both come from the back end.
        HomeScreen.idleUntil { banner.visibility == View.VISIBLE && image.drawable != null }

        // The banner sits below home's first screen: the shopper scrolls it into view.
        val scroll = home.findViewById<NestedScrollView>(R.id.home_scroll_view)
        // getDrawingRect gives the banner's own bounds, and offsetDescendantRectToMyCoords moves
        // them into the scroll view's coordinates, so top is where the banner sits in the scrolled
        // content.
        val bannerArea = Rect().also { banner.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(banner, it) }
        // Scrolls until the banner's top reaches the viewport's top, putting it on screen.
        scroll.scrollTo(0, bannerArea.top)
        // Pausing is what ends the on-screen time and triggers the report.
        controller.pause()
        HomeScreen.idleUntil { impressions.isNotEmpty() }
        // poll takes the first scenario; the cast fails unless monetization is MAGIKpm.True, and
        // single requires exactly one monetization.
        val seen = (impressions.poll()!!.monetization as MAGIKpm.True).monetizations.single()
        assertEquals("660-milk", seen.campaignId)
        // ViewStatus.End marks the impression closed by leaving home, not just started.
        assertTrue(seen.viewStatus is ViewStatus.End)

        // Tapped twice, it opens the in-app search of that eSpot each time, its parameters once.
        controller.resume()
        // Each click is followed at once by reading its intent, so list entry n is tap n's intent.
        val opened = (1..2).map {
            banner.performClick()
            shadowOf(home).nextStartedActivity
        }
        for (search in opened) {
            assertEquals(EspotSearchActivity::class.java.name, search.component!!.className)
            // Both intents must match the full URL exactly: a repeated tap must not add the query
            // parameters a second time.
            assertEquals(
                "https://www.frys.taltelin.com/search?query=milk&espotName=Milk&espotOnly=true&isFromRegulars=false",
                search.dataString
            )
        }
        // Signed in, the search runs at once and shows the catalog's milk.
        signInAsTheShopper(backEnd)
        // The second tap's intent is used, so it must work as well as the first; the theme is set
        // before setup.
        val search = Robolectric.buildActivity(EspotSearchActivity::class.java, opened[1])
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        // The toolbar title comes from the eSpot's name, Milk.
        assertEquals("Milk", search.findViewById<android.widget.Toolbar>(R.id.toolbar).title.toString())
        // Returns null while the results view is absent, and forces layout at 1080 px wide each
        // call so the rows get bound.
        fun titles() = search.findViewById<RecyclerView>(R.id.search_results_view)?.let { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.enriched_product_title)?.text?.toString() }
        }
        // runCatching swallows idleUntil's timeout, so a wrong list fails on the next line with
        // the titles shown instead of "timed out".
        runCatching { HomeScreen.idleUntil { titles()?.size == 3 } }
        // Three titles in exactly this order.
        assertEquals(listOf("Taltelin 2% Reduced Fat Milk 1 gal", "Taltelin Whole Milk 1 gal", "Oat Milk Original"), titles())
    }
}
