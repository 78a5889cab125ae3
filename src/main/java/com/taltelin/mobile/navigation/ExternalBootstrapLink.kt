/*
 * Wraps a navigation item as an external link, passing 0 as the second base argument, and carries
 * a bootstrap feature for callers to read.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.NavigationItem

class ExternalBootstrapLink(
    navigationItem: NavigationItem,
    val bootstrapFeature: BootstrapFeatureWrapper.BootstrapFeature
) : ExternalLink(navigationItem, 0)
