/*
 * Pairs the injected Context with a package name to build an ExternalAppLaunchStrategy for that
 * app.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import javax.inject.Inject

class ExternalAppLaunchStrategyFactory @Inject constructor(
    private val context: Context
) {
    fun get(packageName: String) = ExternalAppLaunchStrategy(
        context,
        packageName
    )
}
