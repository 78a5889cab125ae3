/*
 * Opens a SharedPreferences file, private to the app, under its own name, from the context the
 * rewards module passes.
 */
package com.taltelin.mobile.rewards.util

import android.content.Context

/**
 * The rewards program's own preferences file.
 */
class RewardsPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(REWARDS_PREFS_KEY, Context.MODE_PRIVATE)

    companion object {
        private const val REWARDS_PREFS_KEY = "rewards_preferences"
    }
}
