package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject

/**
 * The banner's web site, which the web pages the app links to (a receipt's invoice, …) are under.
 *
 * @property baseUrl the site's address (https://www. and the banner's host)
 */
class BannerSiteUrl @Inject constructor(banner: TaltelinBanner) {
    val baseUrl: String = "https://www." + banner.bannerUrl
}
