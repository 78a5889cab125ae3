package com.taltelin.mobile.analytics

import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.analytics.definitions.AnalyticsMetaData
import com.taltelin.mobile.modality.ModalityType

/**
 * Builds [AnalyticsMetaData] from the metadata the provider gathers, under the names the provider
 * gives them: the device's advertising id ([deviceId]), the customer's profile id ([customerId],
 * sent as the guid), the active modality's store ([divNumber], [storeNumber]: the destination)
 * and the preferred store ([envisionWebDivNum], [envisionWebStoreNum]).
 *
 * @param bundle the campaign the app was opened from, if any
 * @param connectionSpeedMbps the bits per pixel of the screen, reported as the color depth
 */
@Suppress("LongParameterList", "FunctionName")
fun AnalyticsMetaData(
    analyticsSdkVersion: String,
    bannerName: String,
    browserHeight: Long,
    browserWidth: Long,
    deviceId: String?,
    deviceModel: String,
    deviceOS: String,
    deviceType: MetaData.DeviceType,
    environment: MetaData.Environment,
    customerId: String?,
    loginState: Boolean,
    modality: ModalityType,
    orderModifyMode: Boolean,
    pid: String,
    timeSinceLaunchSECL: Long,
    timestamp: Long,
    timestampISO8601: String,
    timezone: Double,
    abTests: List<AbacusHelper.AnalyticsABTest>,
    adobeVisitorApiBlob: String?,
    adobeVisitorApiLocationHint: String?,
    adobeAnalyticsTrackingIdentifier: String?,
    allowLocation: MetaData.AllowLocation,
    appName: String,
    appVersion: String,
    buildNumber: String?,
    buildType: MetaData.BuildType,
    bundle: String?,
    carrierName: String,
    connectionSpeedMbps: Long,
    connectionType: MetaData.ConnectionType,
    divNumber: String?,
    storeNumber: String?,
    inStorePickup: Boolean,
    marketingCloudId: String?,
    envisionWebDivNum: String?,
    envisionWebStoreNum: String?,
    isScanAndBagActive: Boolean,
    storeless: Boolean
): AnalyticsMetaData = AnalyticsMetaData(
    analyticsSdkVersion = analyticsSdkVersion,
    bannerName = bannerName,
    browserHeight = browserHeight,
    browserWidth = browserWidth,
    deviceID = deviceId,
    deviceModel = deviceModel,
    deviceOS = deviceOS,
    deviceType = deviceType,
    environment = environment,
    guid = customerId,
    loginState = loginState,
    modalityType = modality,
    orderModifyMode = orderModifyMode,
    pid = pid,
    timeSinceLaunch = timeSinceLaunchSECL,
    timestamp = timestamp,
    timestampISO8601 = timestampISO8601,
    timezone = timezone,
    abTest = abTests,
    adobeAudienceManagerBlob = adobeVisitorApiBlob,
    adobeAudienceManagerLocationHint = adobeVisitorApiLocationHint,
    adobeTrackingIdentifier = adobeAnalyticsTrackingIdentifier,
    allowLocation = allowLocation,
    appID = appName,
    appVersion = appVersion,
    buildNumber = buildNumber,
    buildType = buildType,
    campaignID = bundle,
    carrierName = carrierName,
    colorDepth = connectionSpeedMbps,
    connectionType = connectionType,
    destinationDivisionNumber = divNumber,
    destinationStoreNumber = storeNumber,
    inStoreMode = inStorePickup,
    marketingCloudVisitorID = marketingCloudId,
    preferredDivisionNumber = envisionWebDivNum,
    preferredStoreNumber = envisionWebStoreNum,
    scanBagGo = isScanAndBagActive,
    storelessExperience = storeless
)
