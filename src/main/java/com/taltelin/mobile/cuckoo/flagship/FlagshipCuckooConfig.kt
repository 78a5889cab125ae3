/*
 * Holds the Cuckoo mocking switch and conditional mock codes in memory and writes every assignment
 * through to preferences, so values persist across launches; the init block reloads them,
 * defaulting to off and empty.
 */
package com.taltelin.mobile.cuckoo.flagship

import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Persists public flags related to the Cuckoo Platform.
 */
@Singleton
class FlagshipCuckooConfig
@Inject
constructor(private val preferencesManager: TaltelinPreferencesManager) : CuckooConfig {

    override var isMockingEnabled: Boolean = false
        set(value) {
            field = value
            // Runs on each assignment, including the reload in init.
            preferencesManager.setBoolean(CUCKOO_ENABLED_PREFS_KEY, value)
        }
    override var conditionalMockCodes: String = ""
        set(value) {
            field = value
            preferencesManager.setString(CUCKOO_CONDITIONAL_MOCKS_PREFS_KEY, value)
        }

    // Runs after the property initializers, so stored values replace the defaults; because these
    // assignments go through the setters, each reload writes the same value straight back.
    init {
        isMockingEnabled = preferencesManager.getBoolean(
            CUCKOO_ENABLED_PREFS_KEY,
            false
        )
        conditionalMockCodes = preferencesManager.getString(CUCKOO_CONDITIONAL_MOCKS_PREFS_KEY, "")
    }

    companion object {
        private const val CUCKOO_ENABLED_PREFS_KEY = "CUCKOO_ENABLED"
        private const val CUCKOO_CONDITIONAL_MOCKS_PREFS_KEY = "CUCKOO_CONDITIONAL_MOCKS"
    }
}
