package com.taltelin.mobile.home

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.taltelin.bedrock.telemetry.Metroid
import com.taltelin.bedrock.telemetry.ProcessingResult
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ViewStatus
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue

/**
 * Home shows the banner eSpot, and its image, the back end places for the shopper's division; leaving home reports
 * how long it was on screen once scrolled into view, and a tap opens its link as a search of that eSpot only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeESpotSectionTest {

    private val backEnd = HomeScreen.startBackEnd()

    private val impressions = LinkedBlockingQueue<MakeAGoodImpressionScenario>()

    init {
        Telemetry.relays.register(object : Relay {
            override fun customizeProcessing(setup: Relay.ProcessingSetup) {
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
        HomeScreen.idleUntil { banner.visibility == View.VISIBLE && image.drawable != null }

        // The banner sits below home's first screen: the shopper scrolls it into view.
        val scroll = home.findViewById<NestedScrollView>(R.id.home_scroll_view)
        val bannerArea = Rect().also { banner.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(banner, it) }
        scroll.scrollTo(0, bannerArea.top)
        controller.pause()
        HomeScreen.idleUntil { impressions.isNotEmpty() }
        val seen = (impressions.poll()!!.monetization as MAGIKpm.True).monetizations.single()
        assertEquals("660-berries", seen.campaignId)
        assertTrue(seen.viewStatus is ViewStatus.End)

        controller.resume()
        banner.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(
            "https://www.frys.taltelin.com/search?query=berries&espotName=Berries&espotOnly=true&isFromRegulars=false",
            opened.dataString
        )
    }
}
