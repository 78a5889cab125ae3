/*
 * Starts the home destination for a navigation item, picking the in-store map screen or
 * HomeActivity from InStoreSwitcher on each launch. Launching is skipped when the item is already
 * selected, and the chosen intent gets task flags before it is started from the injected context.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import javax.inject.Inject

/**
 * Launches the home or in-store map if active.
 */
public class HomeLaunchStrategy @Inject public constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem,
    private val inStoreSwitcher: InStoreSwitcher
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        // Tapping the already selected item does nothing, so the current screen is not restarted.
        if (it.id != selectedNavigationItem.id) {
            // NEW_TASK lets startActivity run from a non-Activity Context, and CLEAR_TOP reuses an
            // existing instance.
            val intent =
                (if (inStoreSwitcher.isHomePageMapActive()) {
                    InStoreMapActivity.MapArgs(false).intent(context)
                } else {
                    Intent(context, HomeActivity::class.java)
                })
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
