package com.taltelin.mobile.analytics

import android.content.Context
import android.os.Process
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Reads the analytics values that come from the Adobe Mobile SDK and the app's launch.
 */
object AdobeSDKAdapter {

    /**
     * The Audience Manager profile blob. The Adobe SDK here has no Audience Manager, so there is
     * none.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getAdobeAudienceManagerBlob(context: Context): String? = null

    /**
     * The Audience Manager location hint. The Adobe SDK here has no Audience Manager, so there is
     * none.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getAdobeAudienceManagerLocationHint(context: Context): String? = null

    /**
     * Whole seconds since the app's process started.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getTimeSinceLaunch(context: Context): Long =
        TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
}
