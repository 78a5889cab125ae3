package com.taltelin.mobile.ui.navigation

import androidx.annotation.StringRes

/**
 * A destination outside the app, opened at the address in the string resource [url].
 */
open class ExternalLink(
    navigationItem: NavigationItem,
    @StringRes val url: Int
) : NavItem(navigationItem)
