/*
 * Static logging calls at five levels, verbose to error, each with and without a throwable,
 * passing straight to the platform logger; the private constructor keeps the class from being
 * instantiated.
 */
package com.taltelin.mobile.util.log;

/**
 * The app's logger; each call goes to {@link android.util.Log} with the same level, tag and
 * message. A null message is logged as the text "null".
 */
public final class Log {

    private Log() {
    }

    public static void v(String tag, String message) {
        // A String argument binds to String.valueOf(Object), so a null message becomes "null"; the
        // char[] overload, which throws on null, is never chosen.
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void v(String tag, String message, Throwable throwable) {
        // The throwable is passed on unchanged, and the platform logger appends its stack trace to
        // the message.
        android.util.Log.v(tag, String.valueOf(message), throwable);
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable throwable) {
        android.util.Log.d(tag, String.valueOf(message), throwable);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message, Throwable throwable) {
        android.util.Log.i(tag, String.valueOf(message), throwable);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(message), throwable);
    }
}
