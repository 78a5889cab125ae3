package com.taltelin.mobile.store

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject

/**
 * Keeps the user's preferred store, in the preferences so it outlives the app.
 */
class StoreManagerComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /** @return the preferred store, or null when none was chosen (or it can't be read) */
    fun getPreferredStore(): TaltelinStore? {
        val json = preferencesManager.getString(PREFERRED_STORE_KEY, null) ?: return null
        return try {
            GSON.fromJson(json, TaltelinStore::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** Makes the store the preferred one. */
    fun setPreferredStore(store: TaltelinStore) {
        preferencesManager.setString(PREFERRED_STORE_KEY, GSON.toJson(store))
    }

    private companion object {
        const val PREFERRED_STORE_KEY = "PREFERRED_STORE"
        val GSON = Gson()
    }
}
