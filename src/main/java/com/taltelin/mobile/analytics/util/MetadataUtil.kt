/*
 * Gathers device, permission, time and Adobe or advertising identifiers to fill analytics metadata
 * fields. Construction first probes the WebView package and default user agent, then captures the
 * device model and OS release. Each SDK-backed getter wraps its call in runCatching, so a failure
 * yields null or a sentinel instead of an exception, and the getters need no particular call
 * order.
 */
package com.taltelin.mobile.analytics.util

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.analytics.AdobeSDKAdapter
import com.taltelin.mobile.telemetry.metrons.ApplicationFailure
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This class is responsible for encapsulating the logic for getting metadata from the system to
 * fill in the blanks of the metadata object.
 */
class MetadataUtil @Inject constructor(
    val applicationContext: Context
) {
    /**
     * Both results are discarded, and any exception, such as a missing WebView package, is caught
     * and passed to ApplicationFailure instead of escaping the init block.
     */
    init {
        // ping the webview package
        runCatching {
            applicationContext.packageManager.getPackageInfo(WEBVIEW_PACKAGE_NAME, 0)
            // ping web settings
            WebSettings.getDefaultUserAgent(applicationContext)
        }.onFailure {
            ApplicationFailure(it)
        }
    }

    val buildModel: String = Build.MODEL
    val buildReleaseVersion: String = VERSION.RELEASE

    /**
     * @return true if access to the specified [permission] has been granted
     * @param permission refers to an Android permission string defined in Manifest.permission
     */
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(applicationContext, permission) == PERMISSION_GRANTED

    fun getAdobeAudienceManagerBlob() = runCatching {
        AdobeSDKAdapter.getAdobeAudienceManagerBlob(applicationContext)
    }.getOrNull()

    fun getAdobeAudienceManagerLocationHint() = runCatching {
        AdobeSDKAdapter.getAdobeAudienceManagerLocationHint(applicationContext)
    }.getOrNull()

    fun getAdobeTrackingIdentifier() = runCatching {
        Analytics.getTrackingIdentifier()
    }.getOrNull()

    /**
     * A null result means either that there is no advertising ID or that the lookup threw, and
     * callers cannot tell which.
     */
    fun getDeviceID() = runCatching {
        AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)?.id
    }.getOrNull()

    /**
     * Background is checked first because that permission exists only from Android 10 (Q). Below Q
     * that branch is skipped, so a device on API 28 with fine location granted reports Foreground.
     */
    fun getLocationPermission() = when {
        SDK_INT >= VERSION_CODES.Q && isGranted(permission.ACCESS_BACKGROUND_LOCATION) ->
            MetaData.AllowLocation.Background
        isGranted(permission.ACCESS_COARSE_LOCATION) ||
            isGranted(permission.ACCESS_FINE_LOCATION) -> MetaData.AllowLocation.Foreground
        else -> MetaData.AllowLocation.Blocked
    }

    fun getMarketingCloudID() = runCatching {
        Visitor.getMarketingCloudId()
    }.getOrNull()

    /**
     * -1 marks a failed lookup, so callers should treat a negative value as unknown.
     */
    fun getTimeSinceLaunchSeconds() = runCatching {
        AdobeSDKAdapter.getTimeSinceLaunch(applicationContext)
    }.getOrDefault(-1L)

    fun getCurrentTimeMillis() = System.currentTimeMillis()

    fun getCurrentTimeIso8601(): String =
        DateTimeFormatter.ISO_INSTANT.format(Instant.now())

    /**
     * The current offset, including daylight saving, is truncated to whole hours: +5:30 is
     * 19,800,000 ms, which toHours turns into 5, reported as 5.0.
     */
    fun getTimezone() = TimeUnit.MILLISECONDS.toHours(
        TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
    ).toDouble()

    fun getAnalyticsSdkVersion() = "11.1.0"

    companion object {
        private const val WEBVIEW_PACKAGE_NAME = "com.google.android.webview"
    }
}
