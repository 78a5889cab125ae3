/*
 * Shows the answers for one FAQ topic on a single-pane screen that has a back button and no bottom
 * navigation. On first launch it reads the topic, list position and analytics flag from the launch
 * Intent and adds a FaqFragment for that topic. On recreation it restores topic and position from
 * saved state instead. If the recreated screen now uses the dual-pane layout, it starts the home
 * screen and then FaqFragmentActivity with the same topic and position. Callers build launch
 * Intents through the companion factories, and a deep link's path parameter is mapped to a topic
 * string first.
 */
package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.HomeActivity

/**
 * Handles selection of Faq details item
 */
 class FaqDetailFragmentActivity : AbstractMenuFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        hideBottomNavigation()

        // A null bundle means a fresh launch; otherwise the activity is being recreated and no new
        // fragment is added here.
        if (savedInstanceState == null) {
            readExtrasFromIntent()
            addFaqFragment()
        } else {
            selectedFaqTopic = savedInstanceState.getString(EXTRA_LAST_FAQ_TYPE_SELECTED)
            // getInt returns 0 when the key is absent, so the position is never null after this
            // and the let below always adds it.
            selectedFaqPosition = savedInstanceState.getInt(EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED)

            // In a dual-pane configuration, the restored topic and position go to the FAQ list
            // screen, started on top of the home screen, with analytics suppressed.
            if (FragmentHelper.isDualPane(this)) {
                // reload the FaqFragmentActivity
                startActivity(HomeActivity.buildHomeActivityIntent(this))

                val faqIntent = Intent(this, FaqFragmentActivity::class.java).apply {
                    putExtra(EXTRA_LAST_FAQ_TYPE_SELECTED, selectedFaqTopic)
                    selectedFaqPosition?.let { putExtra(EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED, it) }
                    putExtra("EXTRA_SKIP_ANALYTICS", true)
                }
                startActivity(faqIntent)
            }
        }
    }

    private fun addFaqFragment() {
        val faqDetails = FaqFragment.buildFaqFragment(selectedFaqTopic, skipAnalytics)
        FragmentHelper.replaceFragmentInActivity(this, faqDetails, "Primary")
    }

    private fun readExtrasFromIntent() {
        val intent = intent
        selectedFaqTopic = intent.getStringExtra(EXTRA_LAST_FAQ_TYPE_SELECTED)
        // A missing position defaults to 0, and the analytics flag defaults to false, so analytics
        // are sent unless the caller opts out.
        selectedFaqPosition = intent.getIntExtra(EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED, 0)
        skipAnalytics = intent.getBooleanExtra("EXTRA_SKIP_ANALYTICS", false)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString(EXTRA_LAST_FAQ_TYPE_SELECTED, selectedFaqTopic)
        savedInstanceState.putInt(
            EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED,
            selectedFaqPosition ?: 0)
    }

    /**
     * The home item is the back button installed in onCreate, and selecting it closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun getLayoutId(): Int = R.layout.menu_fragment_container

    override fun getNavigationMenuSelectionId(): String = "FAQS"

    private var selectedFaqTopic: String? = null

    private var selectedFaqPosition: Int? = null

    private var skipAnalytics = false

    companion object {
        const val EXTRA_LAST_FAQ_TYPE_SELECTED = "lastFaqTypeSelected"
        private const val EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED = "lastFaqTypePositionSelected"

        private const val TOPIC_PATH_PARAM = "topic"

        /**
         * Factory method for creating an Intent for FaqDetailFragmentActivity.
         *
         * @param context the context, generally the calling Activity Context.
         * @param faqTopic the key identifying the selected Topic. Required.
         * @param skipAnalytics flag set to true for this Activity to not signal any analytics.
         * @return ready to launch Intent for FaqDetailFragmentActivity.
         */
        fun buildFaqDetailIntent(
            context: Context,
            faqTopic: String,
            skipAnalytics: Boolean = false,
            faqOptionPosition: Int? = null
        ): Intent =
            Intent(context, FaqDetailFragmentActivity::class.java)
                .putExtra(EXTRA_LAST_FAQ_TYPE_SELECTED, faqTopic)
                .putExtra("EXTRA_SKIP_ANALYTICS", skipAnalytics)
                .putExtra(EXTRA_LAST_FAQ_TYPE_POSITION_SELECTED, faqOptionPosition)

        /**
         * Builds the FAQ detail Intent for a deep link, resolving the topic from the
         * "topic" path parameter (falls back to the general topic).
         */
        fun buildDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            val topicExtra = parameterValues[TOPIC_PATH_PARAM]
            // The resolved string text becomes the topic extra, not the path key. For example,
            // "rewards" yields the text of R.string.faq_topic_rewards, and a missing parameter
            // yields the general topic text.
            val faqTopic = context.getString(getTopicResId(topicExtra))
            return buildFaqDetailIntent(context, faqTopic)
        }

        @StringRes
        private fun getTopicResId(topic: String?): Int {
            // Matching is exact and case-sensitive, so "Rewards" or an unknown key such as
            // "billing" falls to the else branch and returns the general topic.
            return when (topic) {
                "pickup" -> R.string.faq_topic_clicklist_pickup
                "delivery" -> R.string.faq_topic_clicklist_delivery
                "general" -> R.string.faq_topic_general
                "krogerpay" -> R.string.faq_topic_krogerpay
                "lists" -> R.string.faq_topic_lists
                "rewards" -> R.string.faq_topic_rewards
                "registration" -> R.string.faq_topic_registration
                "search" -> R.string.faq_topic_search
                "weeklyad" -> R.string.faq_topic_weekly_ad
                "yellowtag" -> R.string.faq_topic_yellowtag
                "stores" -> R.string.faq_topic_stores
                "coupons" -> R.string.faq_topic_coupons
                "pharmacy" -> R.string.faq_topic_pharmacy
                else -> R.string.faq_topic_general
            }
        }
    }
}
