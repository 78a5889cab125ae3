/*
 * Handles a tap on a promotion image by trimming its link, sending a hero click scenario to
 * analytics, and opening the link with a view intent through the held context. Blank links and
 * links that no activity can open are recorded to the telemeter instead. The caller sets context
 * and inStoreMode before calling handle. With no context, analytics is still sent but nothing
 * opens.
 */
package com.taltelin.mobile.promotion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.HeroClickScenario
import com.taltelin.mobile.promotion.domain.PromotionImage
import javax.inject.Inject

class HeroHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val telemeter: Telemeter
) {

    var context: Context? = null
    var inStoreMode = false

    /**
     * Calls analytics and opens hero item
     */
    fun handle(promo: PromotionImage, position: Int) {
        // The trimmed link decides validity, goes to analytics and is what gets parsed and
        // opened.
        val linkTrimmed = trimLink(promo.link)
        if (linkTrimmed.isNotBlank()) {
            val pages = if (inStoreMode) AnalyticsPageName.HomePages.InStore else AnalyticsPageName.HomePages.Home
            // The position goes out one-based, so index 0 is reported as 1.
            analyticsManager.sendScenarioAnalytics(HeroClickScenario(promo.caption, pages, position + 1, linkTrimmed))
            try {
                context?.let {
                    val uri = Uri.parse(linkTrimmed)
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } catch (e: ActivityNotFoundException) {
                logBadLinkError(promo)
            }
        } else {
            logBadLinkError(promo)
        }
    }

    // Strips leading and trailing control and space characters; a missing link becomes empty
    private fun trimLink(link: String?): String = link?.trim { it <= ' ' } ?: ""

    private fun logBadLinkError(promo: PromotionImage) {
        // Records the raw link rather than the trimmed one.
        telemeter.record("Unable to handle link: ${promo.link} from promo image")
    }
}
