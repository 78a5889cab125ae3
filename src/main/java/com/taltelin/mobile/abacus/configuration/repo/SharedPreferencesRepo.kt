/*
 * Keeps string values in one private SharedPreferences file named by STORE_NAME, looked up from
 * the Context on every call rather than cached. Each write opens its own editor and calls
 * commit(), which writes synchronously before returning.
 */
package com.taltelin.mobile.abacus.configuration.repo

import android.content.Context
import android.content.SharedPreferences
import com.taltelin.mobile.abacus.configuration.Repo

/**
 * Defines functionality to store information to Android's Shared Preferences persistent storage.
 *
 */
class SharedPreferencesRepo(private val context: Context) : Repo {
    override fun exists(key: String): Boolean {
        return getPreferences().contains(key)
    }

    override fun get(key: String): String {
        // A missing key and a stored empty string both return "", so callers must use exists to
        // tell them apart.
        return getPreferences().getString(key, STRING_DEFAULT_VALUE) ?: STRING_DEFAULT_VALUE
    }

    override fun save(key: String, value: String) {
        val editor: SharedPreferences.Editor = getEditor()

        editor.putString(key, value)
        editor.commit()
    }

    override fun remove(key: String) {
        val editor: SharedPreferences.Editor = getEditor()

        editor.remove(key)
        editor.commit()
    }

    /**
     * All removals share one editor, so the whole list is written in a single commit.
     */
    override fun removeAll(keys: List<String>) {
        val editor: SharedPreferences.Editor = getEditor()

        for (key in keys) {
            editor.remove(key)
        }

        editor.commit()
    }

    /**
     * Each key goes through remove, so clearing N keys costs N separate commits.
     */
    override fun removeAll() {
        val keys: Set<String> = getAll().keys

        for (key in keys) {
            remove(key)
        }
    }

    override fun getAll(): Map<String, *> {
        return getPreferences().all
    }

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    }

    private fun getEditor(): SharedPreferences.Editor {
        return getPreferences().edit()
    }

    companion object {
        const val STORE_NAME = "com.taltelin.mobile.abacus"
        const val STRING_DEFAULT_VALUE = ""
    }
}
