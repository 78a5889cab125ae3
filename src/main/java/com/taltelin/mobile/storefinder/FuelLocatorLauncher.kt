/*
 * Opens the store finder screen in its fuel-only mode whenever navigation invokes this launch
 * strategy. The nav item and bundle are not used.
 */
package com.taltelin.mobile.storefinder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/**
 * Launcher for the fuel finder flow.
 */
class FuelLocatorLauncher @Inject constructor(
    private val context: Context
) : LaunchStrategy {
    override fun launch(
        it: NavItem,
        bundle: Bundle?
    ) {
        // NEW_TASK is added because the injected context need not be an activity.
        context.startActivity(StoreFinderActivity.getIntentForFuelOnly(context).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
