package com.taltelin.mobile.moreinfo

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper

/**
 * FAQ List Fragment Activity
 * There are two areas in this design:
 * primary pane - The List Fragment
 * secondary pane - The Detail Fragment
 * When in dual pane mode, both panes should be visible
 * When in single pane mode, only one pane should be visible
 */
class FaqFragmentActivity : AbstractMenuFragmentActivity(), FaqListFragment.FaqListFragmentHost {

    companion object {
        const val EXTRA_SKIP_ANALYTICS = "EXTRA_SKIP_ANALYTICS"
        private const val EXTRA_DUAL_PANE = "dualPane"
        private const val EXTRA_LAST_FAQ_TYPE_SELECTED = "lastFaqTypeSelected"
        private const val EXTRA_SELECTED_FAQ_OPTION = "selectedFaqOption"
    }

    /**
     * Saved in the bundle; null when nothing was selected, and the rotation path then opens position
     * 0.
     */
    private var selectedFaqOption: Int? = null
    /**
     * Set in onCreate on both paths, so it is initialized before processSelectedFaq or
     * onSaveInstanceState read it.
     */
    override lateinit var lastFaqSelected: String // will default to 'General'

    /**
     * Opens the detail screen for the FAQ at the given position.
     */
    override fun processSelectedFaq(skipAnalytics: Boolean, position: Int) {
        selectedFaqOption = position
        val intent =
            FaqDetailFragmentActivity.buildFaqDetailIntent(
                this,
                lastFaqSelected,
                skipAnalytics,
                position
            )
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val skipAnalytics: Boolean
        if (savedInstanceState == null) {
            skipAnalytics = intent.getBooleanExtra(EXTRA_SKIP_ANALYTICS, false)
            lastFaqSelected = intent.getStringExtra(EXTRA_LAST_FAQ_TYPE_SELECTED)
                ?: getString(R.string.faq_topic_general)
        } else {
            // Analytics are not suppressed on restore; only the first launch honours the intent
            // extra.
            skipAnalytics = false
            lastFaqSelected = savedInstanceState.getString(EXTRA_LAST_FAQ_TYPE_SELECTED, getString(R.string.faq_topic_general))
            selectedFaqOption = if (savedInstanceState.containsKey(EXTRA_SELECTED_FAQ_OPTION)) {
                savedInstanceState.getInt(EXTRA_SELECTED_FAQ_OPTION)
            } else {
                null
            }
            val lastEvenDualPane = savedInstanceState.getBoolean(EXTRA_DUAL_PANE)
            // Leaving dual-pane for single-pane: the saved fragments are cleared, the list is
            // shown alone, and the detail screen is reopened as its own activity.
            if (!FragmentHelper.isDualPane(this) && lastEvenDualPane) {
                // we've been rotated
                // remove fragments based on orientation and tag using helper class
                FragmentHelper.removeFragmentsByTag(
                    this,
                    "Secondary",
                    "Primary"
                )
                val faqListFragment = FaqListFragment()
                faqListFragment.skipAnalytics = true
                FragmentHelper.replaceFragmentInActivity(this, faqListFragment, "Primary")
                // Returns early so setupFormFactorForDualPane does not add a second pair of
                // fragments on top of the replaced list.
                processSelectedFaq(true, selectedFaqOption ?: 0)
                return
            }
        }
        FragmentHelper.setupFormFactorForDualPane(
            this,
            FaqListFragment().apply { this.skipAnalytics = skipAnalytics },
            FaqFragment.buildFaqFragment(lastFaqSelected, skipAnalytics)
        )
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        // save dual pane state
        savedInstanceState.putBoolean(EXTRA_DUAL_PANE, FragmentHelper.isDualPane(this))
        // The dual-pane flag stored above is compared on the next onCreate to detect a switch from
        // dual to single pane.
        savedInstanceState.putString(EXTRA_LAST_FAQ_TYPE_SELECTED, lastFaqSelected)
        selectedFaqOption?.let { savedInstanceState.putInt(EXTRA_SELECTED_FAQ_OPTION, it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.menu_fragment_container_toolbar
    }

    override fun getNavigationMenuSelectionId(): String {
        return "FAQS"
    }
}
