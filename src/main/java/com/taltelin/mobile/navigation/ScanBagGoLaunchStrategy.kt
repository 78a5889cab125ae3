/*
 * Opens EnhancedSbgHomeActivity for a nav item unless that item's id equals
 * SelectedNavigationItem's id, so choosing the entry that is already selected starts nothing.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import javax.inject.Inject

class ScanBagGoLaunchStrategy @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem,
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        if (it.id != selectedNavigationItem.id) {
            // NEW_TASK lets a non-Activity Context start the screen. With CLEAR_TOP, if an
            // instance is already in the task, the activities above it are closed rather than a
            // second copy being stacked on top.
            context.startActivity(
                EnhancedSbgHomeActivity.newInstance(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
