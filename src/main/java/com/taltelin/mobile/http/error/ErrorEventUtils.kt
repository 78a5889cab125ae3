package com.taltelin.mobile.http.error

import com.taltelin.mobile.context.TaltelinBanner
import okhttp3.HttpUrl

/**
 * Helpers for the error events that analytics and error reports record.
 */
object ErrorEventUtils {

    private const val BANNER_PLACEHOLDER = "{banner}"

    /**
     * The path of [url] without scheme, host or query, with the banner key replaced by
     * "{banner}", so that reports from every banner group together: for the banner "frys",
     * "https://api.example.com/stores/v1/frys/details?id=1" becomes "/stores/v1/{banner}/details".
     * Text that is not a URL is returned unchanged.
     */
    @JvmStatic
    fun stripUrl(banner: TaltelinBanner, url: String?): String? {
        val httpUrl = url?.let { HttpUrl.parse(it) } ?: return url
        return httpUrl.pathSegments().joinToString(separator = "/", prefix = "/") { segment ->
            if (segment.equals(banner.bannerKey, ignoreCase = true)) BANNER_PLACEHOLDER else segment
        }
    }
}
