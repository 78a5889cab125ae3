/*
 * Keeps the app's preferences in one private SharedPreferences file named after the package. Each
 * getter falls back to a default when the key is absent, and each setter writes through a fresh
 * editor committed with apply().
 */
package com.taltelin.mobile.context.impl;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import java.util.HashSet;
import java.util.Set;

/**
 * {@link TaltelinPreferencesManager} kept in the application's default {@link SharedPreferences}.
 */
public class SharedPreferencesManager implements TaltelinPreferencesManager {

    /**
     * The one preferences file every method here reads and writes.
     */
    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        // Prefers the application context so the manager outlives any screen that built it, and
        // falls back to the given context when that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    @Override
    public boolean exists(String key) {
        // True for a value of any type stored under the key.
        return preferences.contains(key);
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void setString(String key, @Nullable String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value; a null value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defaultValue) {
        // Reading with a null default tells an absent key from a stored set, so the caller's
        // default is returned unchanged.
        Set<String> stored = preferences.getStringSet(key, null);
        // A copy, since the set SharedPreferences returns must not be changed.
        return stored == null ? defaultValue : new HashSet<>(stored);
    }

    @Override
    public void setStringSet(String key, @Nullable Set<String> value) {
        // A null set removes the key.
        preferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
