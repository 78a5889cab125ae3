/*
 * Collects device, app, user, store and session state from many injected components and platform
 * calls, and turns it into analytics metadata. It produces two shapes. The typed AnalyticsMetaData
 * wrapper backs getMetaData, and the legacy string-keyed map is built field by field. When the
 * versioned-metadata feature toggle is on, the legacy map comes from the typed wrapper instead.
 * Nothing is cached: every access queries its sources again, so each event gets values current at
 * that moment.
 */
package com.taltelin.mobile.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import androidx.annotation.VisibleForTesting
import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.MetaDataProvider
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.MetaData.BuildType
import com.taltelin.analytics.definitions.MetaData.ConnectionType
import com.taltelin.analytics.definitions.MetaData.DeviceType
import com.taltelin.analytics.definitions.MetaData.Environment
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.analytics.definitions.AnalyticsMetaData
import com.taltelin.mobile.analytics.util.MetadataUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.core.application.BuildInfoComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.DestinationUsageAnalytics
import com.taltelin.mobile.modality.domain.ModalityUsageAnalytic
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStoreUsageAnalytics
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.mobile.util.permission.PermissionUtil
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Class responsible for assembling all metadata for analytics events
 */
@Suppress("LongParameterList")
class DefaultMetaDataProvider @Inject constructor(
    private val gson: Gson,
    private val metadataUtil: MetadataUtil,
    private val abacusHelper: AbacusHelper,
    private val applicationContext: Context,
    private val banner: TaltelinBanner,
    private val version: TaltelinVersion,
    private val buildInfoComponent: BuildInfoComponent,
    private val telephonyManager: TelephonyManager,
    private val connectivityManager: ConnectivityManager,
    private val lafSelectors: LAFSelectors,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferencesManager: TaltelinPreferencesManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val userPidComponent: UserPidComponent,
    private val storeManagerComponent: StoreManagerComponent,
    private val configurationComponent: ConfigurationComponent
) : MetaDataProvider, LegacyMetaDataProvider {
    /**
     * The string values here are the keys, or fixed values, written into the legacy map. Changing
     * a value changes what receivers see, while renaming a constant does not.
     */
    companion object {
        // Constants for legacy key-values
        private const val AB_TEST = "abTest"
        /**
         * BLOCKED and FOREGROUND are the two possible values of the allowLocation entry, chosen by
         * whether location is enabled.
         */
        private const val BLOCKED = "blocked"
        private const val ADOBE_AUDIENCE_MANAGER_BLOB = "adobeAudienceManagerBlob"
        private const val ADOBE_AUDIENCE_MANAGER_LOCATION_HINT =
                "adobeAudienceManagerLocationHint"
        private const val ADOBE_DEVICE_ID = "deviceID"
        private const val ADOBE_MARKETING_CLOUD_VISITOR_ID =
                "marketingCloudVisitorID"
        private const val ADOBE_TRACKING_IDENTIFIER = "adobeTrackingIdentifier"
        private const val ALLOW_LOCATION = "allowLocation"
        private const val APP_ID = "appID"
        private const val APP_VERSION = "appVersion"
        private const val BANNER_NAME = "bannerName"
        private const val BROWSER_HEIGHT = "browserHeight"
        private const val BROWSER_WIDTH = "browserWidth"
        private const val BUILD_VERSION = "buildVersion"
        private const val DEVICE_MODEL = "deviceModel"
        private const val DEVICE_OS = "deviceOS"
        private const val DEVICE_PLATFORM = "devicePlatform"
        private const val DEVICE_TYPE = "deviceType"
        private const val FOREGROUND = "foreground"
        private const val GUID = "guid"
        private const val IN_STORE_MODE = "inStoreMode"
        private const val IS_SBG_ACTIVE = "scanBagGo"
        private const val IS_MODIFY_MODE_ACTIVE = "orderModifyMode"
        private const val LOGIN_STATE = "loginState"
        private const val MOBILE_CARRIER_NAME = "mobileCarrierName"
        private const val PID = "pid"
        private const val RESOLUTION = "resolution"
        private const val SCENARIOS_SDK_VERSION = "scenariosSdkVersion"
        private const val SOURCE = "source"
        private const val TIMESTAMP = "timestamp"
        private const val TIMESTAMP_ISO8601 = "timestampISO8601"
        private const val TIMEZONE = "timezone"
        private const val USER_AGENT = "userAgent"
        private const val PREFERRED_STORE = "preferredStore"
        private const val DIVISION_ID = "divisionID"
        /**
         * Emitted exactly as written, with a leading capital, unlike the camelCase keys above it.
         */
        private const val STORE_CODE = "StoreCode"

        /**
         * These are values rather than keys: the source tag, the carrier fallback and the
         * form-factor names returned by deviceTypeName.
         */
        private const val MOBILE = "mobile"
        private const val CARRIER_UNKNOWN = "unknown"
        private const val PLATFORM = "Android"
        private const val FORM_FACTOR_SMALL = "phone"
        private const val FORM_FACTOR_LARGE = "tablet"

        /**
         * Keys for entries that are added after the main map is built, not inside hashMapOf.
         */
        private const val MODALITY = "modality"
        private const val STORELESS_EXPERIENCE = "storelessExperience"
    }

    /**
     * Debug is checked before internal release, so a build that reports both is classed as Debug;
     * anything that is neither counts as CustomerRelease.
     */
    private fun getBuildType(): BuildType {
        return when {
            buildInfoComponent.isDebug() -> BuildType.Debug
            buildInfoComponent.isInternalRelease() -> BuildType.InternalRelease
            else -> BuildType.CustomerRelease
        }
    }

    private fun getCarrierName(): String {
        // A null operator name becomes "unknown"; any other name is lowercased before it is
        // reported.
        return telephonyManager.networkOperatorName?.lowercase() ?: CARRIER_UNKNOWN
    }

    private fun hasTransport(capabilities: List<NetworkCapabilities>, transport: Int): Boolean {
        // True if at least one of the given networks has the transport, so one matching network is
        // enough.
        return capabilities.any { it.hasTransport(transport) }
    }

    private fun getConnectionType(): ConnectionType {
        // Looks at every network the connectivity manager knows about, not only the default one;
        // mapNotNull drops networks whose capabilities come back null.
        val networkCapabilities: List<NetworkCapabilities> =
            connectivityManager.allNetworks
                .mapNotNull { connectivityManager.getNetworkCapabilities(it) }

        // Order sets priority. A device with both Wi-Fi and cellular up reports Wifi, because the
        // first matching branch wins.
        return when {
            hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_WIFI) -> {
                ConnectionType.Wifi
            }
            hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                ConnectionType.Cellular
            }
            hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                ConnectionType.Ethernet
            }
            hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                ConnectionType.Bluetooth
            }
            // LoWPAN, VPN and Wi-Fi Aware transports are all folded into the single Other type.
            hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_LOWPAN) ||
                hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_VPN) ||
                hasTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                ConnectionType.Other
            }
            else -> {
                // Reached when there are no networks or none has a listed transport, for example
                // with an empty capabilities list.
                ConnectionType.Unknown
            }
        }
    }

    /**
     * Uses the same small-screen test as deviceTypeName, which returns "phone"/"tablet" strings
     * for the legacy map, so the two paths agree.
     */
    private fun getDeviceType(): DeviceType {
        return if (LayoutTypeSpecifications.isThisDeviceSmall(applicationContext)) {
            DeviceType.Phone
        } else {
            DeviceType.Tablet
        }
    }

    private fun getEnvironment(): Environment {
        // Matches on the environment's name. Any name other than the three listed, including a
        // production one, maps to Production.
        return when (applicationEnvironmentComponent.getCurrentApplicationEnvironment().name) {
            "Development" -> Environment.Development
            "Test" -> Environment.Test
            "Stage" -> Environment.Stage
            else -> Environment.Production
        }
    }

    /**
     * Rebuilt in full on every read, so two reads in a row can differ in timestamp, connectivity
     * or login state.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val metaDataWrapper: AnalyticsMetaData
        get() {
            // Each value is read into a local first and then passed by name into the
            // AnalyticsMetaData constructor below.
            val abTests = abacusHelper.analyticsMetadataV2()
            val analyticsSdkVersion = metadataUtil.getAnalyticsSdkVersion()
            val bannerName = banner.getBannerKey().lowercase()
            val browserHeight = applicationContext.resources.displayMetrics.heightPixels.toLong()
            val browserWidth = applicationContext.resources.displayMetrics.widthPixels.toLong()
            val adobeAudienceManagerBlob = metadataUtil.getAdobeAudienceManagerBlob()
            val adobeAudienceManagerLocationHint =
                metadataUtil.getAdobeAudienceManagerLocationHint()
            val adobeTrackingIdentifier = metadataUtil.getAdobeTrackingIdentifier()
            val allowLocation = metadataUtil.getLocationPermission()
            // Joins label, version name and code, e.g. label "Shop", name "Version 5.2", code 520
            // gives "Shop Version 5.2 (520)", the same format as adobeApplicationId.
            val appId = applicationContext.getString(banner.getAppLabelResourceId()) +
                " " + buildInfoComponent.getVersionName() + " (" + buildInfoComponent.getVersionCode() + ")"
            val appVersion = buildInfoComponent.getVersion()
            val buildNumber = buildInfoComponent.getBuildNumber()
            val buildType = getBuildType()
            val carrierName = getCarrierName()
            val connectionType = getConnectionType()
            val divisionNumber = lafSelectors.divNumber()
            val storeNumber = lafSelectors.storeNumber()

            val deviceId = metadataUtil.getDeviceID()
            val deviceModel = metadataUtil.getBuildModel()
            // Prefixes the platform name onto the release version, e.g. release "14" gives
            // "Android 14".
            val deviceOs = "Android " + metadataUtil.getBuildReleaseVersion()
            val deviceType = getDeviceType()
            val environment = getEnvironment()
            // A blank profile id is sent as null rather than as a blank string.
            val customerProfileId =
                customerProfileRepository.getProfileId().ifBlank { null }
            // These preference keys are the same literals the legacy map reads, so both shapes
            // report the same in-store, modify-mode and scan-and-bag flags.
            val inStorePickup = preferencesManager.getBoolean("IN_STORE_ACTIVE", false)
            val loggedIn = userManagerComponent.isAuthenticated()
            val mcmid = metadataUtil.getMarketingCloudID()
            // When no modality is active, the default modality type is used, so this field is
            // never null.
            val modality = lafSelectors.activeModalityType()
                ?: ModalityType.defaultModalityType
            val orderModifyMode = preferencesManager.getBoolean("ORDER_MODIFY_MODE", false)
            val pidValue = userPidComponent.getPid()
            // The preferred store is looked up separately for division and store number; with no
            // preferred store both are null.
            val preferredDivisionNumber: String? = storeManagerComponent.getPreferredStore()?.divisionNumber
            val preferredStoreNumber: String? = storeManagerComponent.getPreferredStore()?.storeNumber
            val timeSinceLaunch = metadataUtil.getTimeSinceLaunchSeconds()
            val scanAndBagGoMode = preferencesManager.getBoolean("SBG_ACTIVE", false)
            val timeStamp = metadataUtil.getCurrentTimeMillis()
            val timeStampISO8601 = metadataUtil.getCurrentTimeIso8601()
            val timeZone = metadataUtil.getTimezone()
            val storeless = lafSelectors.hideStoreBasedFeatures()

            // bundle is always null here; every other field takes the local computed above it.
            val metaDataWrapper = AnalyticsMetaData(
                analyticsSdkVersion = analyticsSdkVersion,
                bannerName = bannerName,
                browserHeight = browserHeight,
                browserWidth = browserWidth,
                deviceId = deviceId,
                deviceModel = deviceModel,
                deviceOS = deviceOs,
                deviceType = deviceType,
                environment = environment,
                customerId = customerProfileId,
                loginState = loggedIn,
                modality = modality,
                orderModifyMode = orderModifyMode,
                pid = pidValue,
                timeSinceLaunchSECL = timeSinceLaunch,
                timestamp = timeStamp,
                timestampISO8601 = timeStampISO8601,
                timezone = timeZone,
                abTests = abTests,
                adobeVisitorApiBlob = adobeAudienceManagerBlob,
                adobeVisitorApiLocationHint = adobeAudienceManagerLocationHint,
                adobeAnalyticsTrackingIdentifier = adobeTrackingIdentifier,
                allowLocation = allowLocation,
                appName = appId,
                appVersion = appVersion,
                buildNumber = buildNumber,
                buildType = buildType,
                bundle = null,
                carrierName = carrierName,
                // Hard-coded to the maximum possible speed
                connectionSpeedMbps = 32L,
                connectionType = connectionType,
                divNumber = divisionNumber,
                storeNumber = storeNumber,
                inStorePickup = inStorePickup,
                marketingCloudId = mcmid,
                envisionWebDivNum = preferredDivisionNumber,
                envisionWebStoreNum = preferredStoreNumber,
                isScanAndBagActive = scanAndBagGoMode,
                storeless = storeless
            )
            return metaDataWrapper
        }

    /**
     * Gets its result from the definition of a freshly built wrapper, so every call queries all
     * sources again.
     */
    override fun getMetaData(): MetaData {
        return metaDataWrapper.definition
    }

    /**
     * The legacy map is built either from the typed wrapper or directly from the SDKs and the
     * platform, depending on the feature toggle checked first.
     */
    override val legacyMetaData: Map<String, Any?>
        get() {
            // When the versioned metadata flag is on, the versioned metadata is returned in the
            // legacy form; otherwise the metadata is built in the old format
            if (configurationComponent.isFeatureToggleEnabled(
                    FeatureSet.FeatureToggle.FEATURE_TOGGLE_ANALYTICS_VERSIONED_METADATA
                )
            ) {
                // With the toggle on, none of the code below runs, and only the wrapper's legacy
                // parameters are returned.
                return metaDataWrapper.legacyDefinition.parameters
            }

            // Read once so that width, height and resolution all come from the same metrics.
            val displayMetrics = applicationContext.resources.displayMetrics

            // A mutable HashMap so that the conditional entries below can be added later; key
            // order is not preserved.
            val analyticsMetadata: MutableMap<String, Any?> = hashMapOf(
                AB_TEST to abacusHelper.analyticsMetadataV2().map {
                    // Each A/B test is rebuilt from its origin, id and version, and only its
                    // getValue form is stored; no tests gives an empty list.
                    AnalyticsObject.ABTest(it.testOrigin, it.testId, it.testVersion).getValue()
                },
                ADOBE_AUDIENCE_MANAGER_BLOB to AdobeSDKAdapter.getAdobeAudienceManagerBlob(
                    applicationContext
                ),
                ADOBE_AUDIENCE_MANAGER_LOCATION_HINT to AdobeSDKAdapter.getAdobeAudienceManagerLocationHint(
                    applicationContext
                ),
                ADOBE_DEVICE_ID to try {
                    // Advertising-id lookup; any Throwable it raises is caught below.
                    AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                } catch (thr: Throwable) {
                    // A failed lookup leaves deviceID null instead of aborting construction of the
                    // whole map.
                    null
                },
                ADOBE_MARKETING_CLOUD_VISITOR_ID to Visitor.getMarketingCloudId(),
                ADOBE_TRACKING_IDENTIFIER to Analytics.getTrackingIdentifier(),
                ALLOW_LOCATION to if (PermissionUtil.isLocationEnabled(applicationContext)) {
                    // Reported when location is enabled, per PermissionUtil.
                    FOREGROUND
                } else {
                    // Reported whenever the location check returns false.
                    BLOCKED
                },
                APP_ID to adobeApplicationId,
                APP_VERSION to appVersion,
                BANNER_NAME to banner.getBannerKey().lowercase(Locale.US),
                BROWSER_HEIGHT to displayMetrics.heightPixels,
                BROWSER_WIDTH to displayMetrics.widthPixels,
                BUILD_VERSION to version.getUserAgentVersion(),
                DEVICE_MODEL to Build.MODEL,
                DEVICE_OS to String.format("%s %s", "Android", Build.VERSION.RELEASE),
                DEVICE_PLATFORM to "Android",
                DEVICE_TYPE to deviceTypeName,
                GUID to customerProfileRepository.getProfileId(),
                IN_STORE_MODE to preferencesManager.getBoolean("IN_STORE_ACTIVE", false),
                IS_MODIFY_MODE_ACTIVE to preferencesManager.getBoolean("ORDER_MODIFY_MODE", false),
                IS_SBG_ACTIVE to preferencesManager.getBoolean("SBG_ACTIVE", false),
                LOGIN_STATE to userManagerComponent.isAuthenticated(),
                MOBILE_CARRIER_NAME to getCarrierName(),
                PID to userPidComponent.getPid(),
                RESOLUTION to "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}",
                SCENARIOS_SDK_VERSION to "11.1.0",
                SOURCE to MOBILE,
                TIMESTAMP to System.currentTimeMillis(),
                TIMESTAMP_ISO8601 to DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
                TIMEZONE to getTimeZone(),
                USER_AGENT to WebSettings.getDefaultUserAgent(applicationContext)
            )

            // Time since launch is only sent when it is known
            val timeSinceLaunch = AdobeSDKAdapter.getTimeSinceLaunch(applicationContext)
            // Zero or negative values are skipped. The key is the literal "timeSinceLaunch", not a
            // companion constant.
            if (timeSinceLaunch > 0) {
                analyticsMetadata["timeSinceLaunch"] = timeSinceLaunch
            }

            val locationId = lafSelectors.locationId()
            // The modality entry needs both a location id and an active modality; if either is
            // null, no modality key is written.
            locationId?.let {
                // Unlike the typed path, there is no fallback to the default modality here.
                lafSelectors.activeModalityType()?.let { modality ->
                    val modalityAnalytic = ModalityType.getAnalyticByValue(modality)
                    val destinationAnalytics =
                        if (modality == ModalityType.PICKUP || modality == ModalityType.IN_STORE) {
                            DestinationUsageAnalytics(locationId)
                        } else {
                            null
                        }
                    // Stored as a map made from the object's serialized fields, not as the object
                    // itself.
                    analyticsMetadata[MODALITY] = convertObjectToMap(
                        ModalityUsageAnalytic(
                            modalityAnalytic,
                            destinationAnalytics
                        )
                    )
                }
            }
            // With no preferred store, none of the preferred-store, division or store-code keys
            // are added.
            storeManagerComponent.getPreferredStore()?.let {
                analyticsMetadata[PREFERRED_STORE] = convertObjectToMap(
                    PreferredStoreUsageAnalytics(
                        divisionNumber = it.divisionNumber,
                        storeNumber = it.storeNumber
                    )
                )

                // Division and store numbers are also written as flat keys, next to the nested
                // preferred-store map.
                analyticsMetadata[DIVISION_ID] = it.divisionNumber
                analyticsMetadata[STORE_CODE] = it.storeNumber
            }
            // Always written, even when false, unlike the conditional entries above.
            analyticsMetadata[STORELESS_EXPERIENCE] = lafSelectors.hideStoreBasedFeatures()

            return analyticsMetadata
        }

    /**
     * Round-trips the object through Gson, serializing to JSON and parsing it back as a Map, so
     * the keys are the object's serialized field names.
     */
    private fun convertObjectToMap(obj: Any): Map<String, String> =
        gson.fromJson(gson.toJson(obj), Map::class.java) as Map<String, String>

    /**
     * Built the same way as appId in metaDataWrapper: label, version name, then the version code
     * in parentheses.
     */
    private val adobeApplicationId: String
        get() {
            val labelId = banner.getAppLabelResourceId()
            val applicationName = applicationContext.getString(labelId)

            return applicationName + " " + buildInfoComponent.getVersionName() +
                " (" + buildInfoComponent.getVersionCode() + ")"
        }

    /**
     * Removes the "Version " prefix and tags debug builds, e.g. "Version 5.2" on a debug build
     * gives "5.2 dev", and "5.2" on a release build.
     */
    private val appVersion: String
        get() {
            return buildInfoComponent.getVersionName().replace("Version ", "") +
                if (buildInfoComponent.isDebug()) {
                    " dev"
                } else {
                    ""
                }
        }

    private val deviceTypeName: String
        get() {
            // Reports "phone" for small screens and "tablet" for everything else; there is no
            // third value.
            return if (LayoutTypeSpecifications.isThisDeviceSmall(applicationContext)) {
                FORM_FACTOR_SMALL
            } else {
                FORM_FACTOR_LARGE
            }
        }

    /**
     * Offset of the default time zone from GMT, in whole hours.
     */
    private fun getTimeZone(): Int {
        // Uses the offset at the current instant, so daylight saving is included. Integer division
        // truncates toward zero: +5:30 is 19,800,000 ms, which gives 5, and -3:30 gives -3.
        return (
            TimeZone
                .getDefault()
                .getOffset(System.currentTimeMillis()) / 1000 / 60 /
                60
            )
    }
}
