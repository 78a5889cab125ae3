package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem

import javax.inject.Inject

/**
 * Helper class extending base class [CustomTabLaunchStrategy] to enable bannerization of
 * specific nav items.
 */
class BannerizedCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val banner: TaltelinBanner,
) : CustomTabLaunchStrategy(context) {

    /**
     * Bannerizes each nav item url that will be launched in a custom-tab.
     *
     * @param navItem [NavItem] the specific nav-item needing a bannerized url applied
     *
     * @return [String] the bannerized url for the caller
     */
    override fun buildUrl(navItem: NavItem) = super.buildUrl(navItem).bannerize(banner)
}
