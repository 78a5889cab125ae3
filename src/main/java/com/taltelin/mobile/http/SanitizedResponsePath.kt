@file:JvmName("SanitizedResponsePath")

package com.taltelin.mobile.http

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventUtils

/**
 * The path of the call this response answers, without host or query, and with the banner key
 * replaced by "{banner}", e.g. "/cart/v1/{banner}/carts": fit for error reports
 * (see [ErrorEventUtils.stripUrl]).
 */
fun Response<*, *>.getSanitizedResponsePath(banner: TaltelinBanner): String =
    getSanitizedResponsePath(this, banner)

@JvmName("sanitizedResponsePathOf")
fun getSanitizedResponsePath(response: Response<*, *>, taltelinBannerProvider: TaltelinBanner): String =
    ErrorEventUtils.stripUrl(taltelinBannerProvider, response.requestUrl()).orEmpty()
