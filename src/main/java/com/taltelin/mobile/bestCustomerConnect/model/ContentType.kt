/*
 * Classifies a scan URL into one of a fixed set of content types.
 */
package com.taltelin.mobile.bestCustomerConnect.model

import java.util.Locale

enum class ContentType {
    COUPON, RECIPE, ARTICLE, UNKNOWN;
    companion object {
        /**
         * Returns the first constant name found case-insensitively in the URL, uppercased;
         * "x/Recipe/7" gives RECIPE, no match gives UNKNOWN.
         */
        fun fromUrl(scanUrl: String) = (values().firstOrNull {scanUrl.contains(it.name, true)} ?: UNKNOWN).name.toUpperCase(Locale.getDefault())
    }
}
