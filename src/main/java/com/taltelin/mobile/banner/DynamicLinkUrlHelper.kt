package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import java.util.Locale
import javax.inject.Inject

/**
 * The host of the banner's links that the app opens itself (scanned codes, dynamic links):
 * "www." and the banner's domain in production, the environment's name and the domain elsewhere.
 */
class DynamicLinkUrlHelper @Inject constructor(
    private val banner: TaltelinBanner,
    private val environmentResolver: EnvironmentResolver
) {
    val dynamicLinkHost: String
        get() = if (environmentResolver.isProduction) {
            "www.${banner.bannerUrl}"
        } else {
            "${environmentResolver.environment.name.lowercase(Locale.US)}.${banner.bannerUrl}"
        }
}
