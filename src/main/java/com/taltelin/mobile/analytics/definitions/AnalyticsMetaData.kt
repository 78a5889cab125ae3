package com.taltelin.mobile.analytics.definitions

import com.taltelin.analytics.DefinitionWrapper
import com.taltelin.analytics.LegacyDefinitionWrapper
import com.taltelin.analytics.definitions.Abtest
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.analytics.transform.toAnalyticsMetaDataModalityType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Metadata
import com.taltelin.mobile.modality.ModalityType

/**
 * Analytics metadata measuring variables used to measure common data that is used across all interactions.
 *
 * @property deviceID the device identifier.
 * @property deviceModel the model of the user's device.
 * @property deviceOS the OS name and version on the user's device.
 * @property deviceType the type of device the user is using.
 * @property environment The target environment in which the application has been built.
 * @property guid global user ID.
 * @property loginState whether or not the user is logged in.
 * @property modalityType modality type chosen by user.
 * @property orderModifyMode whether or not the user is currently modifying an existing cart.
 * @property pid personal ID for all data.
 * @property timeSinceLaunch how long has it been since first app launch.
 * @property timestamp Epoch UNIX time.
 * @property timestampISO8601 timestamp in ISO format.
 * @property timezone time zone the user is currently in.
 * @property abTest AB test details in this interaction.
 * @property adobeAudienceManagerBlob a Blob string for Adobe Audience Manager.
 * @property adobeAudienceManagerLocationHint a location hint for Adobe Audience Manager.
 * @property adobeTrackingIdentifier ECID, visitor ID.
 * @property allowLocation do we have Location permission.
 * @property appID application Id from device.
 * @property appVersion version of the application.
 * @property buildNumber build number of the device.
 * @property buildType build type of the device.
 * @property campaignID campaign ID.
 * @property carrierName carrier name of the mobile device.
 * @property colorDepth number of bits per pixel for the active color screen.
 * @property connectionType connection type.
 * @property destinationDivisionNumber first 2 digits of destination storenumber.
 * @property destinationStoreNumber 5-digit store internal ID for directly selected store.
 * @property inStoreMode are we in-store?
 * @property marketingCloudVisitorID marketing cloud visitor ID.
 * @property preferredDivisionNumber first 2 digits of preferred store number.
 * @property preferredStoreNumber 5 digit store internal ID for preferred store.
 * @property scanBagGo in scan-bag-go mode.
 */
data class AnalyticsMetaData(
    val analyticsSdkVersion: String,
    val bannerName: String,
    val browserHeight: Long,
    val browserWidth: Long,
    val deviceID: String?,
    val deviceModel: String,
    val deviceOS: String,
    val deviceType: MetaData.DeviceType,
    val environment: MetaData.Environment,
    val guid: String?,
    val loginState: Boolean,
    val modalityType: ModalityType,
    val orderModifyMode: Boolean,
    val pid: String,
    val timeSinceLaunch: Long,
    val timestamp: Long,
    val timestampISO8601: String,
    val timezone: Double,
    val abTest: List<AbacusHelper.AnalyticsABTest>,
    val adobeAudienceManagerBlob: String?,
    val adobeAudienceManagerLocationHint: String?,
    val adobeTrackingIdentifier: String?,
    val allowLocation: MetaData.AllowLocation,
    val appID: String,
    val appVersion: String,
    val buildNumber: String?,
    val buildType: MetaData.BuildType,
    val campaignID: String?,
    val carrierName: String,
    val colorDepth: Long,
    val connectionType: MetaData.ConnectionType,
    val destinationDivisionNumber: String?,
    val destinationStoreNumber: String?,
    val inStoreMode: Boolean,
    val marketingCloudVisitorID: String?,
    val preferredDivisionNumber: String?,
    val preferredStoreNumber: String?,
    val scanBagGo: Boolean,
    val storelessExperience: Boolean
) : DefinitionWrapper, LegacyDefinitionWrapper {

    /**
     * Rebuilt on every read, so each access reflects the current property values but allocates a
     * new MetaData. devicePlatform and source are fixed here rather than taken from the
     * constructor. The guid property is sent as firebaseAppInstanceID, while deviceID and
     * storelessExperience are not passed to this model at all.
     */
    override val definition: MetaData
        get() = MetaData(
            analyticsSdkVersion = analyticsSdkVersion,
            appID = appID,
            bannerName = bannerName,
            browserHeight = browserHeight,
            browserWidth = browserWidth,
            deviceModel = deviceModel,
            deviceOS = deviceOS,
            devicePlatform = MetaData.DevicePlatform.Android,
            deviceType = deviceType,
            environment = environment,
            loginState = loginState,
            modalityType = modalityType.toAnalyticsMetaDataModalityType(),
            orderModifyMode = orderModifyMode,
            pid = pid,
            source = MetaData.Source.BannerApp,
            timeSinceLaunch = timeSinceLaunch,
            timestamp = timestamp,
            timestampISO8601 = timestampISO8601,
            timezone = timezone,

            abTest = abTest.map {
                // Only testOrigin, testId and testVersion are copied into each Abtest; an empty
                // abTest list yields an empty list, not null.
                Abtest(
                    testOrigin = it.testOrigin,
                    testId = it.testId,
                    testVersion = it.testVersion
                )
            },
            adobeAudienceManagerBlob = adobeAudienceManagerBlob,
            adobeAudienceManagerLocationHint = adobeAudienceManagerLocationHint,
            adobeTrackingIdentifier = adobeTrackingIdentifier,
            appVersion = appVersion,
            allowLocation = allowLocation,
            buildNumber = buildNumber,
            buildType = buildType,
            campaignID = campaignID,
            carrierName = carrierName,
            colorDepth = colorDepth,
            connectionType = connectionType,
            destinationDivisionNumber = destinationDivisionNumber,
            destinationStoreNumber = destinationStoreNumber,
            firebaseAppInstanceID = guid,
            inStoreMode = inStoreMode,
            marketingCloudVisitorID = marketingCloudVisitorID,
            preferredDivisionNumber = preferredDivisionNumber,
            preferredStoreNumber = preferredStoreNumber,
            scanBagGo = scanBagGo
        )

    /**
     * Rebuilt on every read, like definition; each access yields a new Metadata, so callers should
     * read it once per event. Narrowing happens here: browserHeight, browserWidth, colorDepth and
     * timeSinceLaunch go from Long to Int with Kotlin's toInt(), which keeps the low 32 bits, so a
     * value above Int.MAX_VALUE wraps to a negative or unrelated number instead of failing.
     */
    override val legacyDefinition: Metadata get() =
        Metadata(
            abTest = abTest.map {
                // Same three fields as the Abtest mapping above, kept in the same order so both
                // models report identical test details.
                AnalyticsObject.ABTest(
                    testOrigin = it.testOrigin,
                    testId = it.testId,
                    testVersion = it.testVersion
                )
            },
            adobeAudienceManagerBlob = adobeAudienceManagerBlob,
            adobeAudienceManagerLocationHint = adobeAudienceManagerLocationHint,
            adobeTrackingIdentifier = adobeTrackingIdentifier,
            allowLocation = when (allowLocation) {
                // This when is exhaustive with no else branch, so adding a MetaData.AllowLocation
                // value will fail compilation until it is mapped to a LocationPermission.
                MetaData.AllowLocation.Background -> AnalyticsObject.LocationPermission.Background
                MetaData.AllowLocation.Blocked -> AnalyticsObject.LocationPermission.Blocked
                MetaData.AllowLocation.Foreground -> AnalyticsObject.LocationPermission.Foreground
                MetaData.AllowLocation.NotAsked -> AnalyticsObject.LocationPermission.NotAsked
            },
            appID = appID,
            appVersion = appVersion,
            bannerName = bannerName,
            browserHeight = browserHeight.toInt(),
            browserWidth = browserWidth.toInt(),
            buildNumber = buildNumber,
            buildType = when (buildType) {
                // Exhaustive like the other enum mappings; a new MetaData.BuildType must be mapped
                // here before the code compiles.
                MetaData.BuildType.Debug -> AnalyticsObject.BuildType.Debug
                MetaData.BuildType.InternalRelease -> AnalyticsObject.BuildType.InternalRelease
                MetaData.BuildType.CustomerRelease -> AnalyticsObject.BuildType.CustomerRelease
            },
            carrierName = carrierName,
            colorDepth = colorDepth.toInt(),
            connectionType = when (connectionType) {
                // Each MetaData.ConnectionType maps one-to-one by name; a new constant on either
                // side has to be added to this list.
                MetaData.ConnectionType.Bluetooth -> AnalyticsObject.ConnectionType.Bluetooth
                MetaData.ConnectionType.Cellular -> AnalyticsObject.ConnectionType.Cellular
                MetaData.ConnectionType.Ethernet -> AnalyticsObject.ConnectionType.Ethernet
                MetaData.ConnectionType.None -> AnalyticsObject.ConnectionType.None
                MetaData.ConnectionType.Other -> AnalyticsObject.ConnectionType.Other
                MetaData.ConnectionType.Unknown -> AnalyticsObject.ConnectionType.Unknown
                MetaData.ConnectionType.Wifi -> AnalyticsObject.ConnectionType.Wifi
                MetaData.ConnectionType.Wimax -> AnalyticsObject.ConnectionType.Wimax
            },
            destinationDivisionNumber = destinationDivisionNumber,
            destinationStoreNumber = destinationStoreNumber,
            deviceID = deviceID,
            deviceModel = deviceModel,
            deviceOS = deviceOS,
            deviceType = when (deviceType) {
                // Only Tablet keeps its own value; every other MetaData.DeviceType collapses to
                // Phone, so adding a new device type will not raise a compile error here and will
                // be reported as Phone.
                MetaData.DeviceType.Tablet -> AnalyticsObject.DeviceType.Tablet
                else -> AnalyticsObject.DeviceType.Phone
            },
            environment = when (environment) {
                // Exhaustive mapping; a new MetaData.Environment value breaks the build until it
                // is handled here.
                MetaData.Environment.Development -> AnalyticsObject.Environment.Development
                MetaData.Environment.Stage -> AnalyticsObject.Environment.Stage
                MetaData.Environment.Test -> AnalyticsObject.Environment.Test
                MetaData.Environment.Production -> AnalyticsObject.Environment.Production
            },
            firebaseAppInstanceID = guid,
            friendlyStoreNumber = null,
            inStoreMode = inStoreMode,
            storelessExperience = storelessExperience,
            loginState = loginState,
            marketingCloudVisitorID = marketingCloudVisitorID,
            modalityType = when (modalityType) {
                // The legacy model maps ModalityType directly here, while the newer definition
                // uses toAnalyticsMetaDataModalityType(); a new ModalityType must be handled in
                // both places.
                ModalityType.PICKUP -> AnalyticsObject.ModalityType.Pickup
                ModalityType.DELIVERY -> AnalyticsObject.ModalityType.Delivery
                ModalityType.SHIP -> AnalyticsObject.ModalityType.Ship
                ModalityType.IN_STORE -> AnalyticsObject.ModalityType.InStore
            },
            orderModifyMode = orderModifyMode,
            pid = pid,
            preferredDivisionNumber = preferredDivisionNumber,
            preferredStoreNumber = preferredStoreNumber,
            scanBagGo = scanBagGo,
            timeSinceLaunch = timeSinceLaunch.toInt(),
            timestamp = timestamp,
            timestampISO8601 = timestampISO8601,
            timezone = timezone.toInt()
        )
}
