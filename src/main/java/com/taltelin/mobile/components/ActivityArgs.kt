package com.taltelin.mobile.components

import android.content.Context
import android.content.Intent

/**
 * Component that wraps up the activity launch args.
 *
 */
interface ActivityArgs {

    fun intent(activity: Context): Intent

    /**
     * Implementers only supply intent(); this starts whatever it builds.
     */
    fun launch(activity: Context) {
        activity.startActivity(
            intent(activity)
        )
    }
}
