package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Measures common to every legacy scenario: the app, the device, the user's session and the store.
 */
data class Metadata(
    @JvmField val abTest: List<AnalyticsObject.ABTest>,
    @JvmField val adobeAudienceManagerBlob: String?,
    @JvmField val adobeAudienceManagerLocationHint: String?,
    @JvmField val adobeTrackingIdentifier: String?,
    @JvmField val allowLocation: AnalyticsObject.LocationPermission,
    @JvmField val appID: String,
    @JvmField val appVersion: String,
    @JvmField val bannerName: String,
    @JvmField val browserHeight: Int,
    @JvmField val browserWidth: Int,
    @JvmField val buildNumber: String?,
    @JvmField val buildType: AnalyticsObject.BuildType,
    @JvmField val carrierName: String,
    @JvmField val colorDepth: Int,
    @JvmField val connectionType: AnalyticsObject.ConnectionType,
    @JvmField val destinationDivisionNumber: String?,
    @JvmField val destinationStoreNumber: String?,
    @JvmField val deviceID: String?,
    @JvmField val deviceModel: String,
    @JvmField val deviceOS: String,
    @JvmField val deviceType: AnalyticsObject.DeviceType,
    @JvmField val environment: AnalyticsObject.Environment,
    @JvmField val firebaseAppInstanceID: String?,
    @JvmField val friendlyStoreNumber: String?,
    @JvmField val inStoreMode: Boolean,
    @JvmField val storelessExperience: Boolean,
    @JvmField val loginState: Boolean,
    @JvmField val marketingCloudVisitorID: String?,
    @JvmField val modalityType: AnalyticsObject.ModalityType,
    @JvmField val orderModifyMode: Boolean,
    @JvmField val pid: String,
    @JvmField val preferredDivisionNumber: String?,
    @JvmField val preferredStoreNumber: String?,
    @JvmField val scanBagGo: Boolean,
    @JvmField val timeSinceLaunch: Int,
    @JvmField val timestamp: Long,
    @JvmField val timestampISO8601: String,
    @JvmField val timezone: Int
) {
    /**
     * The metadata as the legacy scenarios send it, by the same rules as [Scenario.parameters].
     */
    val parameters: Map<String, Any?>
        get() = publicFieldParameters(this)
}
