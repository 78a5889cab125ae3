/*
 * Opens an external nav item's link in a custom tab with the primary toolbar colour and the page
 * title shown. The address comes from buildUrl and passes through Visitor.appendToURL before
 * launch.
 */
package com.taltelin.mobile.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.adobe.mobile.Visitor
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.util.GUIUtil
import dagger.Reusable
import javax.inject.Inject

@Reusable
open class CustomTabLaunchStrategy @Inject constructor(
    private val context: Context
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        val url = Visitor.appendToURL(buildUrl(it))
        val customTabsIntent =
            CustomTabsIntent.Builder().setToolbarColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            ).setShowTitle(true).build()
        try {
            // NEW_TASK lets the injected Context, which need not be an Activity, start the tab.
            context.startActivity(
                customTabsIntent.intent
                    .setData(Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Runs when no installed app can handle the view intent, so the user sees a message
            // and nothing crashes.
            GUIUtil.displayMessage(context, context.getString(R.string.error_no_browser_client))
        }
    }

    /**
     * Open so subclasses can supply another address; by default it reads a string resource id held
     * by ExternalLink.
     */
    open fun buildUrl(it: NavItem): String =
        context.getString((it as ExternalLink).url)
}
