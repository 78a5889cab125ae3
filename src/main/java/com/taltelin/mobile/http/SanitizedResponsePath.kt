@file:JvmName("SanitizedResponsePath")

package com.taltelin.mobile.http

import com.taltelin.mobile.context.TaltelinBanner
import okhttp3.HttpUrl

/** Stands for the banner key in a sanitized path. */
private const val BANNER_PLACEHOLDER = "{banner}"

/**
 * The path of the call this response answers, without host or query, and with the banner key
 * replaced by "{banner}", e.g. "/cart/v1/{banner}/carts": fit for error reports.
 */
fun Response<*, *>.getSanitizedResponsePath(banner: TaltelinBanner): String =
    getSanitizedResponsePath(this, banner)

@JvmName("sanitizedResponsePathOf")
fun getSanitizedResponsePath(response: Response<*, *>, banner: TaltelinBanner): String {
    val url = HttpUrl.parse(response.requestUrl()) ?: return ""
    return url.pathSegments().joinToString(separator = "/", prefix = "/") { segment ->
        if (segment.equals(banner.bannerKey, ignoreCase = true)) BANNER_PLACEHOLDER else segment
    }
}
