package com.taltelin.mobile.rewards.util

import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.context.TaltelinBanner

/** The fuel points program's terms and conditions on the banner's site. */
fun TaltelinBanner.fuelPointsTermsUrl(): String = BannerSiteUrl(this).baseUrl + "/fuelpoints/terms"
