/*
 * Keeps the preferred store as a Gson JSON string under one preferences key. Each read parses the
 * saved string again, with no copy held in memory, and setting null removes the key. The lifecycle
 * hooks do nothing, and the component lists no dependencies.
 */
package com.taltelin.mobile.store.impl

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject

/**
 * The app's [StoreManagerComponent]: the preferred store is kept as JSON in the app's preferences.
 */
class DefaultStoreManagerComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : StoreManagerComponent {

    private val gson = Gson()

    /** A stored value that no longer parses reads as no preferred store. */
    override fun getPreferredStore(): TaltelinStore? {
        // With no saved value, null is returned before any parsing.
        val json = preferencesManager.getString(PREFERRED_STORE, null) ?: return null
        return try {
            gson.fromJson(json, TaltelinStore::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    override fun setPreferredStore(store: TaltelinStore?) {
        if (store == null) {
            // Removing the key, rather than saving a null, makes the next read return null at the
            // first check.
            preferencesManager.remove(PREFERRED_STORE)
        } else {
            preferencesManager.setString(PREFERRED_STORE, gson.toJson(store))
        }
    }

    override fun onCreate(taltelinContext: TaltelinContext?) {
    }

    override fun onLoad(taltelinContext: TaltelinContext?) {
    }

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    private companion object {
        const val PREFERRED_STORE = "PREFERRED_STORE"
    }
}
