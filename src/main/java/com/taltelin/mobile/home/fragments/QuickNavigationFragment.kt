/*
 * Wires three tappable rows of the home quick-navigation layout to the coupon, sale-item and
 * weekly-ad screens, and records a start-navigate telemetry scenario before each launch.
 * onViewCreated installs the listeners once the layout named by getLayoutId is inflated. Each
 * listener passes its component and fixed item index to sendStartNavigateScenario, which reports
 * through the injected telemeter, and then starts the target activity. The telemeter must be
 * injected before any row is tapped.
 */
package com.taltelin.mobile.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

class QuickNavigationFragment : AbstractFragment() {

    /**
     * Each event carries one of these item indices as the row's position: coupons is 1, sale items
     * 2, weekly ads 3.
     */
    companion object {
        private const val ITEM_INDEX_NAV_COUPONS: Int = 1
        private const val ITEM_INDEX_NAV_SALE_ITEMS: Int = 2
        private const val ITEM_INDEX_NAV_WEEKLY_ADS: Int = 3
    }

    @Inject
    internal lateinit var telemeter: Telemeter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here because initListeners reads view!!, which is only non-null
        // once the view has been created.
        initListeners()
    }

    private fun initListeners() {
        view!!.findViewById<LinearLayout>(R.id.quick_nav_coupons)
            .setSafeOnClickListener {
                // Only the coupons row checks context: with a null context (fragment detached),
                // neither the event nor the launch happens, while the other two rows have no such
                // guard.
                context?.let {
                    sendStartNavigateScenario(ComponentName.Coupons, ITEM_INDEX_NAV_COUPONS)

                    startActivity(CouponActivity.build(it))
                }
            }

        view!!.findViewById<LinearLayout>(R.id.quick_nav_sale_items)
            .setSafeOnClickListener {
                sendStartNavigateScenario(ComponentName.SaleItems, ITEM_INDEX_NAV_SALE_ITEMS)

                startActivity(Intent(activity, YellowTagItemsActivity::class.java))
            }

        view!!.findViewById<LinearLayout>(R.id.quick_nav_weekly_ads)
            .setSafeOnClickListener {
                sendStartNavigateScenario(ComponentName.WeeklyAd, ITEM_INDEX_NAV_WEEKLY_ADS)

                startActivity(Intent(activity, WeeklyAdCircularsActivity::class.java))
            }
    }

    /**
     * Every event names the Home page, the same custom usage context and not leaving the app, so
     * only the component and the index differ between taps.
     */
    private fun sendStartNavigateScenario(componentName: ComponentName, itemIndex: Int) {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                componentName,
                UsageContext.Custom("browse special savings"),
                StartNavigateExitApp.IsNotLeavingApp,
                itemIndex
            )
        )
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_quick_navigation
}
