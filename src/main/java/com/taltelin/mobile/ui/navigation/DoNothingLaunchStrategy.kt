/*
 * Launch strategy whose launch call ignores the item and bundle.
 */
package com.taltelin.mobile.ui.navigation

import android.os.Bundle

object DoNothingLaunchStrategy : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
    }
}
