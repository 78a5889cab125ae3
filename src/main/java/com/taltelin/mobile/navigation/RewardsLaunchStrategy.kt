/*
 * Implements LaunchStrategy by starting RewardsLandingActivity from the injected Context.
 * FLAG_ACTIVITY_NEW_TASK is added so the start also works when that Context is not an Activity.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

class RewardsLaunchStrategy @Inject constructor(
    private val context: Context,
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        context.startActivity(
            Intent(context, RewardsLandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
