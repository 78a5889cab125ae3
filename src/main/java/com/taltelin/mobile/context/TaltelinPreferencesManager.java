package com.taltelin.mobile.context;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * The app's stored preferences: small values kept across launches under string keys.
 */
public interface TaltelinPreferencesManager {

    /** @return true when a value is stored under the key */
    boolean exists(String key);

    /** @return the stored string, or "" when there is none */
    String getString(String key);

    /** @return the stored string, or the default when there is none */
    String getString(String key, @Nullable String defaultValue);

    void setString(String key, @Nullable String value);

    /** @return the stored flag, or false when there is none */
    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void setBoolean(String key, boolean value);

    int getInteger(String key, int defaultValue);

    void setInteger(String key, int value);

    long getLong(String key, long defaultValue);

    void setLong(String key, long value);

    Set<String> getStringSet(String key, @Nullable Set<String> defaultValue);

    void setStringSet(String key, @Nullable Set<String> value);

    /** Removes the value stored under the key, if any. */
    void remove(String key);
}
