/*
 * Supplies the three tabs of the Best Customer Connect pager (scan, how it works, scan history)
 * and their titles, and reports each tab switch to analytics. Tab positions are fixed by the
 * companion constants, which both the fragment factory and the page listener share. The listener
 * keeps the previously shown tab so each switch event can name both the tab being left and the tab
 * being opened.
 */
package com.taltelin.mobile.bestCustomerConnect.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bestCustomerConnect.view.HowitWorksFragment
import com.taltelin.mobile.bestCustomerConnect.view.ScanFragment
import com.taltelin.mobile.bestCustomerConnect.view.ScanHistoryFragment
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * Only the visible tab's fragment is resumed because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT; the
 * other tabs stay at most started.
 */
class BestCustomerConnectPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val viewModel: BestCustomerConnectViewModel
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        private const val COUNT_BCC_TABS = 3

        private const val INDEX_SCAN = 0
        private const val INDEX_HOW_IT_WORKS = 1
        private const val INDEX_SCAN_HISTORY = 2
    }

    /**
     * Creates a fresh fragment per call; FragmentPagerAdapter calls this only when no fragment
     * already exists for the position, and any position outside 0 to 2 throws
     * IllegalStateException.
     */
    override fun getItem(position: Int): AbstractFragment {
        return when (position) {
            INDEX_SCAN -> ScanFragment()
            INDEX_HOW_IT_WORKS -> HowitWorksFragment()
            INDEX_SCAN_HISTORY -> ScanHistoryFragment()
            else -> error("Illegal position: $position")
        }
    }

    /**
     * Titles use the same string resources that getUsageContext reports, so the tab label and the
     * analytics context match.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            INDEX_SCAN -> context.getString(R.string.best_customer_connect_scan_code_title)
            INDEX_HOW_IT_WORKS -> context.getString(R.string.best_customer_connect_how_it_works_title)
            INDEX_SCAN_HISTORY -> context.getString(R.string.best_customer_connect_scan_history_title)
            else -> error("Illegal position: $position")
        }
    }

    override fun getCount() = COUNT_BCC_TABS

    /**
     * Takes effect only once the owner registers it on the ViewPager.
     */
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Starts at 0, so the first selection is reported as leaving the scan tab.
        var currentPage = 0
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // No Action, Required by PageChangeListener
        }

        // Page and component describe the tab being left and the usage context describes the new
        // tab; moving from 0 to 2 sends ScanCode, ScanCode and Custom(scan history title).
        override fun onPageSelected(position: Int) {
            viewModel.sendStartNavigateScenarioOnTabChange(
                pageName = getPageName(currentPage),
                componentName = getComponentName(currentPage),
                usageContext = getUsageContext(position)
            )
            // Must run after the event is sent; updating first would report the new tab as the one
            // being left.
            currentPage = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            // No Action, Required by PageChangeListener
        }

        // Unlike getItem, unknown indices fall back to the scan values instead of throwing.
        private fun getComponentName(page: Int): ComponentName {
            return when (page) {
                INDEX_HOW_IT_WORKS -> ComponentName.HowItWorks
                INDEX_SCAN_HISTORY -> ComponentName.ScannedItems
                else -> ComponentName.ScanCode
            }
        }

        private fun getPageName(page: Int): AnalyticsPageName {
            return when (page) {
                INDEX_HOW_IT_WORKS -> AnalyticsPageName.BestCustomerConnect.HowItWorks
                INDEX_SCAN_HISTORY -> AnalyticsPageName.BestCustomerConnect.History
                else -> AnalyticsPageName.BestCustomerConnect.ScanCode
            }
        }

        private fun getUsageContext(page: Int): UsageContext {
            val pageName = when (page) {
                INDEX_HOW_IT_WORKS -> context.getString(R.string.best_customer_connect_how_it_works_title)
                INDEX_SCAN_HISTORY -> context.getString(R.string.best_customer_connect_scan_history_title)
                else -> context.getString(R.string.best_customer_connect_scan_code_title)
            }
            return UsageContext.Custom(pageName)
        }
    }
}
