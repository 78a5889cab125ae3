package com.taltelin.mobile.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/**
 * Opens the installed app [packageName]; when it is not installed, opens its store page instead.
 *
 * @see [ExternalAppLaunchStrategyFactory]
 */
class ExternalAppLaunchStrategy @Inject constructor(
    private val context: Context,
    private val packageName: String
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No store app either: the web page of the store listing.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
