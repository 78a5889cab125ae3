/*
 * Stores and reads the chosen night mode as one integer preference under a single key. When
 * nothing has been stored, getPreferenceNightMode returns the MODE_NIGHT_NONE default instead.
 */
package com.taltelin.mobile.settings

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * Utility methods for Dark/Night Mode.
 */
object DarkModeUtil {

    private const val PREFERENCE_MODE_NIGHT = "MODE_NIGHT"
    private const val MODE_NIGHT_NONE = -100
    fun setPreferenceNightMode(taltelinContext: TaltelinContext, nightMode: Int) {
        taltelinContext.preferencesManager.setInteger(PREFERENCE_MODE_NIGHT, nightMode)
    }
    fun getPreferenceNightMode(preferencesManager: TaltelinPreferencesManager): Int {
        return preferencesManager.getInteger(PREFERENCE_MODE_NIGHT, MODE_NIGHT_NONE)
    }
}
