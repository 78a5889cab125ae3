// Plain stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, a service that is not rebuilt): it keeps keys, log lines and recorded exceptions in this process and writes them to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Crash report data of this process. */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new TreeMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public synchronized void setCustomKey(String key, boolean value) { customKeys.put(key, String.valueOf(value)); }

    public synchronized void log(String message) {
        logLines.add(message);
        Log.d(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w(TAG, "non-fatal", throwable);
    }

    public synchronized Map<String, String> getCustomKeys() { return Collections.unmodifiableMap(new TreeMap<>(customKeys)); }

    public synchronized List<Throwable> getRecordedExceptions() { return Collections.unmodifiableList(new ArrayList<>(recorded)); }
}
