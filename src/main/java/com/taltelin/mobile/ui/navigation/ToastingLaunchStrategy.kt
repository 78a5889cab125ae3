/*
 * Shows a short toast describing each launch request instead of navigating.
 */
package com.taltelin.mobile.ui.navigation

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import javax.inject.Inject

class ToastingLaunchStrategy @Inject constructor(
    private val context: Context
) : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {
        // Lists the item's class, id and bundle; a missing bundle prints as null.
        Toast.makeText(
            context,
            "${it::class.simpleName}, id:${it.id}, bundle:$bundle",
            Toast.LENGTH_SHORT
        ).show()
    }
}
