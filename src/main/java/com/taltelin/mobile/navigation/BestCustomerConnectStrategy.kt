/*
 * Starts the best customer connect screen for a nav item, building the intent from the injected
 * context and starting it with task flags.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import javax.inject.Inject

/**
 * Launches the [BestCustomerConnectActivity].
 */
class BestCustomerConnectStrategy @Inject constructor(
    private val context: Context,
) : LaunchStrategy {
    /**
     * Neither navItem nor bundle is read, so every call starts the same screen with no extras.
     */
    override fun launch(navItem: NavItem, bundle: Bundle?) {
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP closes activities above
        // an existing instance in the task instead of stacking a duplicate.
        context.startActivity(
            BestCustomerConnectActivity(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        )
    }
}
