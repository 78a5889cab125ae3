package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import dagger.Reusable

import javax.inject.Inject

/**
 * A custom-tab launch strategy that fetches the link to launch from bootstrap configurations
 * on every invocation of [buildUrl]. Therefore,
 * we do not need to reference the bootstrap value directly at any other point during
 * the lifetime of the [BootstrapCustomTabLaunchStrategy] object.
 *
 * @param context an application context to launch the navigation item with
 * @property configurationComponent the configuration component with which to get a bootstrap link
 */
@Reusable
class BootstrapCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val configurationComponent: ConfigurationComponent,
) : CustomTabLaunchStrategy(context = context) {

    /**
     * The cast throws ClassCastException for any NavItem that is not an ExternalBootstrapLink, so
     * this strategy must only be given those items.
     */
    override fun buildUrl(navItem: NavItem) = configurationComponent.getBootstrapFeatureValue(
        (navItem as ExternalBootstrapLink).bootstrapFeature,
    ).orEmpty()
}
