/*
 * Opens the weekly ad circulars screen from its navigation item, whatever item or bundle is
 * passed.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/**
 * Launches [WeeklyAdCircularsActivity]
 */
class WeeklyAdsLaunchStrategy @Inject constructor(
    private val context: Context
) : LaunchStrategy {

    /**
     * Neither argument is read, so each call starts the same screen.
     */
    override fun launch(it: NavItem, bundle: Bundle?) {
        // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP finishes activities
        // above an existing circulars instance instead of stacking another copy.
        context.startActivity(
            WeeklyAdCircularsActivity.build(context, null, true)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
