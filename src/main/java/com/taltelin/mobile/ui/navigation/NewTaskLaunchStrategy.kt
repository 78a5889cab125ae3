package com.taltelin.mobile.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Launches [activityClass] with the new task and clear top flags.
 *
 * This launch strategy will not launch when it's already selected.
 *
 * Note: The injectable [NewTaskLaunchStrategyFactory] is available to create instances
 * through dependency injection.
 *
 * @param [context] the [Context] for launching.
 * @param [selectedNavigationItem] the [SelectedNavigationItem] that indicates if the strategy
 * should launch or not.
 * @param [activityClass] which [Activity] this [LaunchStrategy] will start with.
 * @see [NewTaskLaunchStrategyFactory]
 */
class NewTaskLaunchStrategy(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem,
    private val activityClass: Class<out Activity>
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // Tapping the item that is already selected does nothing, so the current screen is not
        // restarted.
        if (it.id != selectedNavigationItem.id) {
            // NEW_TASK allows launching from a non-Activity context.
            val intent = Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Reuse a running instance and clear the Activities above it
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Extras are copied only when a bundle is given; a null bundle launches the activity
            // with no extras.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
