/*
 * Builds the fixed list of FAQ topics, each pairing a title string and an icon with an optional
 * link and an optional visibility policy. getTopics creates a new list on every call. It reads the
 * COVID link from the bootstrap configuration and the ship link from the current banner at that
 * moment. Visibility comes from one of three sources: the factory keyed by a bootstrap feature,
 * the shared storeless policy, or a composite of both.
 */
package com.taltelin.mobile.moreinfo.domain

import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory
import com.taltelin.mobile.navigation.HideIfStorelessVisibilityPolicy
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Utility to manage frequently asked questions by providing the topics.
 */
class FaqTopics @Inject internal constructor(
    private val configurationClient: ConfigurationClient,
    private val taltelinBanner: TaltelinBanner,
    private val factory: BootstrapVisibilityPolicyFactory,
    private val hideIfStorelessVisibilityPolicy: HideIfStorelessVisibilityPolicy
) {

    /**
     * returns the list of FAQ Topics
     */
    fun getTopics(): List<FaqListTopic> {
        // A fresh mutable list per call means callers never share an instance and the
        // configuration values are read anew each time. The order of the add calls is the order of
        // the result.
        return mutableListOf<FaqListTopic>().apply {
            add(FaqListTopic(R.string.faq_topic_general, R.drawable.ic_kb_nav_faq))
            // The COVID topic takes its URL from the bootstrap feature value and is governed by
            // both that feature's bootstrap policy and the storeless policy.
            add(FaqListTopic(R.string.faq_topic_covid_19,
                R.drawable.kds_icons_notification,
                configurationClient.getBootstrapFeatureValue(
                    BootstrapFeature.COVID_19_FAQ
                ),
                CompositeVisibilityPolicy(mutableListOf<VisibilityPolicy>().apply {
                    add(factory.get(BootstrapFeature.COVID_19_FAQ))
                    add(hideIfStorelessVisibilityPolicy)
                })
            ))
            add(FaqListTopic(R.string.faq_topic_registration, R.drawable.ic_kb_nav_sign_in))
            // Topics given only a named visibilityPolicy keep url null through the constructor
            // default.
            add(FaqListTopic(
                R.string.faq_topic_krogerpay,
                R.drawable.ic_kb_nav_taltelin_pay,
                visibilityPolicy = hideIfStorelessVisibilityPolicy
            ))
            add(FaqListTopic(
                R.string.faq_topic_clicklist_pickup,
                R.drawable.kds_icons_pickup,
                visibilityPolicy = hideIfStorelessVisibilityPolicy
            ))
            // Delivery combines the DELIVERY feature policy with the storeless policy, here built
            // with an immutable listOf.
            add(FaqListTopic(
                R.string.faq_topic_clicklist_delivery,
                R.drawable.kds_icons_delivery,
                visibilityPolicy = CompositeVisibilityPolicy(
                    listOf(
                        factory.get(BootstrapFeature.DELIVERY),
                        hideIfStorelessVisibilityPolicy
                    )
                )
            ))
            // Ship passes its URL positionally and sets no visibility policy. Like general,
            // registration, coupons, search and rewards, it carries a null policy.
            add(FaqListTopic(
                R.string.faq_topic_clicklist_ship,
                R.drawable.kds_icons_ship,
                getShipFaqUrl()
            ))
            add(FaqListTopic(
                R.string.faq_topic_weekly_ad,
                R.drawable.ic_kb_nav_weekly_ad,
                visibilityPolicy = hideIfStorelessVisibilityPolicy))
            add(FaqListTopic(
                R.string.faq_topic_yellowtag,
                R.drawable.ic_kb_nav_sale_item,
                visibilityPolicy = hideIfStorelessVisibilityPolicy))
            add(FaqListTopic(R.string.faq_topic_coupons, R.drawable.ic_kb_nav_coupons))
            add(FaqListTopic(R.string.faq_topic_search, R.drawable.ic_vector_search_grey))
            add(FaqListTopic(R.string.faq_topic_rewards, R.drawable.ic_kb_nav_rewards))
            add(FaqListTopic(
                R.string.faq_topic_lists,
                R.drawable.ic_kb_nav_list,
                visibilityPolicy = hideIfStorelessVisibilityPolicy))
            add(FaqListTopic(
                R.string.faq_topic_pharmacy,
                R.drawable.ic_kb_nav_rx,
                visibilityPolicy = hideIfStorelessVisibilityPolicy
            ))
            add(FaqListTopic(
                R.string.faq_topic_stores,
                R.drawable.ic_kb_nav_location,
                visibilityPolicy = hideIfStorelessVisibilityPolicy))
        }
    }

    private fun getShipFaqUrl(): String {
        return URL_PREFIX + taltelinBanner.bannerUrl + SHIP_URL + URL_ADOBE_SUFFIX
    }

    companion object {
        private const val URL_PREFIX = "https://www."
        /**
         * Begins with ? and so must stay last in the concatenation, after SHIP_URL.
         */
        private const val URL_ADOBE_SUFFIX = "?" +
            "adobe_mc=TS%3D1585322361%7CMCMID%3DYOUR_ADOBE_MCMID" +
            "%7CMCORGID%3DYOUR_ADOBE_ORG_ID%40AdobeOrg"
        /**
         * Starts with a slash because it is appended directly after the banner domain.
         */
        private const val SHIP_URL = "/hc/help/faqs/ways-to-shop/ship"
    }
}
