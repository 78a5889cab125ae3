package com.taltelin.mobile.ui.navigation.drawer

import androidx.annotation.StringRes

/**
 * A section of the navigation drawer: sections show in the order of [id], under the header
 * [title] (none when null); [analyticsHeaderName] names the section in analytics.
 */
data class Group(
    val id: Int,
    @StringRes val title: Int?,
    val analyticsHeaderName: String,
)
