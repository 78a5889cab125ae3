package com.taltelin.mobile.home.quicklinks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/***
 * Simple data object to represent a "Quick Links Widget" in the [QuickLinksAdapter]
 */
data class QuickLink(
        @StringRes val title: Int,
        @StringRes val subText: Int,
        @DrawableRes val iconResId: Int,
        val id: QuickLinkId
)
