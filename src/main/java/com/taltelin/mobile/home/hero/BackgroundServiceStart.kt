package com.taltelin.mobile.home.hero

import android.app.ActivityManager
import androidx.fragment.app.Fragment

/**
 * Whether the app's process may start a background service now: since Android O a service can
 * be started only while the app is in the foreground, otherwise startService throws.
 */
internal fun Fragment.isRunningAppProcessValidToStartBackgroundService(): Boolean {
    val processInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(processInfo)
    return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
