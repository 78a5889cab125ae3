package com.taltelin.mobile.moreinfo

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.adobe.mobile.Visitor
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.moreinfo.domain.FaqTopics
import javax.inject.Inject

class FaqViewModel @Inject constructor(
    val topics: FaqTopics,
    private val telemeter: Telemeter,
    private val banner: ConfigurableBanner
) : ViewModel() {

    /**
     * The url is bannerized first and then passed to Visitor.appendToURL, the same order used for
     * the url logged in sendFaqStartNavigateScenario, so the logged and opened links match.
     */
    fun getConfiguredUrl(url: String): String = Visitor.appendToURL(BannerizeHelper.bannerizeUrl(url, banner))

    /**
     * @param usageContext the name of the faq topic to appear in analytics
     * @param url the topic url, non-null if the log messages navigates off app
     * @param position the position of the topic in the list of FAQ topics, 0-based
     * @param pageNameResId is a reference to the faq topic title. The name is used to identify the page in analytics.
     */
    fun sendFaqStartNavigateScenario(
        usageContext: String,
        url: String? = null,
        position: Int?,
        @StringRes pageNameResId: Int
    ) {
        // Topics whose title has no page mapping are not recorded at all.
        val pageName = getPageNameByTopicTitle(displayTopic = pageNameResId)
        if (pageName != null) {
            val tagUsageContext = UsageContext.Custom(usageContext)
            // A null url records the navigation as staying in the app; any url records it as
            // leaving, using the same bannerized and visitor-appended form that getConfiguredUrl
            // builds.
            val start = url?.let { urlString ->
                val modifiedURL = Visitor.appendToURL(BannerizeHelper.bannerizeUrl(urlString, banner))
                StartNavigateExitApp.IsLeavingApp(modifiedURL)
            } ?: StartNavigateExitApp.IsNotLeavingApp

            // Analytics records the position 1-based
            val tgtAppIndex = position?.plus(1)

            telemeter.record(
                StartNavigateScenario(
                    appView = pageName,
                    tgtAppName = ComponentName.FAQ,
                    tgtAppContext = tagUsageContext,
                    tgtAppLocation = start,
                    pageClickLocation = tgtAppIndex
                )
            )
        }
    }

    /**
     *
     * @param faqTopicTitleId is a reference to the faq topic title. The name is used to identify the page in analytics.
     */
    fun sendFaqInitAppScenario(@StringRes faqTopicTitleId: Int) {
        // Only titles mapped in getPageNameByTopicTitle produce an InitAppScenario; other ids
        // record nothing.
        val pageName = getPageNameByTopicTitle(displayTopic = faqTopicTitleId)
        if (pageName != null) {
            telemeter.record(
                InitAppScenario(
                    appView = pageName
                )
            )
        }
    }

    @Suppress("ComplexMethod")
    private fun getPageNameByTopicTitle(@StringRes displayTopic: Int): AnalyticsPageName? {
        // lookup pageName based on displayTopic
        return when (displayTopic) {
            R.string.faq_topic_clicklist_delivery -> AnalyticsPageName.FAQs.ClicklistDelivery
            R.string.faq_topic_clicklist_pickup -> AnalyticsPageName.FAQs.ClicklistPickup
            R.string.faq_topic_clicklist_ship -> AnalyticsPageName.FAQs.ClicklistShip
            R.string.faq_topic_coupons -> AnalyticsPageName.FAQs.Coupons
            R.string.faq_topic_covid_19 -> AnalyticsPageName.FAQs.FAQ // 'covid_19' faq mapped to the generic FAQ page
            R.string.faq_topic_general -> AnalyticsPageName.FAQs.General
            R.string.faq_topic_krogerpay -> AnalyticsPageName.FAQs.TaltelinPay
            R.string.faq_topic_lists -> AnalyticsPageName.FAQs.Lists
            R.string.faq_topic_pharmacy -> AnalyticsPageName.FAQs.MyPrescriptions
            R.string.faq_topic_registration -> AnalyticsPageName.FAQs.Registration
            R.string.faq_topic_rewards -> AnalyticsPageName.FAQs.Rewards
            R.string.faq_topic_search -> AnalyticsPageName.FAQs.Search
            R.string.faq_topic_stores -> AnalyticsPageName.FAQs.Stores
            R.string.faq_topic_weekly_ad -> AnalyticsPageName.FAQs.WeeklyAds
            R.string.faq_topic_yellowtag -> AnalyticsPageName.FAQs.SaleItems

            else -> null
        }
    }
}
