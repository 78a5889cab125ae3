/*
 * Remembers which error code has been seen for which experiment, as strings in one preference
 * string set under ABACUS_ERRORS; code 304 with experiment id "e1" is stored as "304e1". add reads
 * the set, appends and writes it back, so adding the same pair twice leaves one entry, and clear
 * drops the whole set.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

class ErrorCache @Inject constructor(private val sharedPreferencesManager: TaltelinPreferencesManager) {

    fun contains(errorCode: Int, experimentId: String): Boolean {
        val errorSet = sharedPreferencesManager.getStringSet(ABACUS_ERRORS, setOf())
        return errorSet.contains("$errorCode$experimentId")
    }

    fun add(errorCode: Int, experimentId: String) {
        val currentList = sharedPreferencesManager.getStringSet(ABACUS_ERRORS, setOf())
        val newSet = currentList + "$errorCode$experimentId"
        sharedPreferencesManager.setStringSet(
            ABACUS_ERRORS,
            newSet
        )
    }

    fun clear() {
        sharedPreferencesManager.remove(ABACUS_ERRORS)
    }

    companion object {
        const val ABACUS_ERRORS = "abacus_errors"
    }
}
