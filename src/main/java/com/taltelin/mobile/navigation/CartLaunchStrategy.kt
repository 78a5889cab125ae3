/*
 * Opens the cart screen from a navigation item and tags the launch for analytics as coming from
 * the more menu or from bottom navigation.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

class CartLaunchStrategy @Inject constructor(
    private val context: Context
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // A null bundle, or one without the MORE_MENU key, counts as bottom navigation, because
        // getBoolean falls back to false.
        val isMoreMenu = bundle?.getBoolean("MORE_MENU") ?: false
        val intent = CartActivity.buildIntent(
            context,
            if (isMoreMenu) {
                ViewCartComponent.Menubar
            } else {
                ViewCartComponent.BottomNavigation
            },
            if (isMoreMenu) {
                AnalyticsPageName.Menubar.More
            } else {
                AnalyticsPageName.Menubar.BottomNavigation
            }
        )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NEW_TASK lets startActivity run from a Context that is not an Activity. CLEAR_TOP clears
        // any activities above an existing cart screen in the task.
        context.startActivity(intent)
    }
}
