/*
 * Describes the fields sent with every analytics action and how each maps to JSON through
 * kotlinx.serialization. Fields without a default must be given, while the trailing ones default
 * to null, so a payload that omits them still decodes. When encoded through
 * encodeToStringWithoutNull, the unset ones are dropped. The nested enums fix the allowed values,
 * and each @SerialName gives the lowercase wire string, sometimes containing a space, that is
 * written in place of the constant name.
 */
package com.taltelin.analytics.definitions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Measures common to every action: the app, the device, the user's session and the store.
 */
@Serializable
data class MetaData(
    val analyticsSdkVersion: String,
    val appID: String,
    val bannerName: String,
    val browserHeight: Long,
    val browserWidth: Long,
    val deviceModel: String,
    val deviceOS: String,
    val devicePlatform: DevicePlatform,
    val deviceType: DeviceType,
    val environment: Environment,
    val loginState: Boolean,
    val modalityType: ModalityType,
    val orderModifyMode: Boolean,
    val pid: String,
    val source: Source,
    val timeSinceLaunch: Long,
    val timestamp: Long,
    val timestampISO8601: String,
    val timezone: Double,
    val abTest: List<Abtest>? = null,
    val adobeAudienceManagerBlob: String? = null,
    val adobeAudienceManagerLocationHint: String? = null,
    val adobeTrackingIdentifier: String? = null,
    val appVersion: String? = null,
    val allowLocation: AllowLocation? = null,
    val buildNumber: String? = null,
    val buildType: BuildType? = null,
    val campaignID: String? = null,
    val carrierName: String? = null,
    val colorDepth: Long? = null,
    val connectionType: ConnectionType? = null,
    val destinationDivisionNumber: String? = null,
    val destinationStoreNumber: String? = null,
    val firebaseAppInstanceID: String? = null,
    val inStoreMode: Boolean? = null,
    val marketingCloudVisitorID: String? = null,
    val preferredDivisionNumber: String? = null,
    val preferredStoreNumber: String? = null,
    val scanBagGo: Boolean? = null
) {
    /**
     * This is the location permission state. NotAsked is written as "not asked", which differs
     * from its constant name by more than case.
     */
    @Serializable
    enum class AllowLocation {
        @SerialName("background") Background,
        @SerialName("blocked") Blocked,
        @SerialName("foreground") Foreground,
        @SerialName("not asked") NotAsked
    }

    @Serializable
    enum class BuildType {
        @SerialName("debug") Debug,
        @SerialName("internal release") InternalRelease,
        @SerialName("customer release") CustomerRelease
    }

    /**
     * Only these eight wire strings map to a constant when decoding. None ("none") is a value of
     * its own, distinct from a null connectionType.
     */
    @Serializable
    enum class ConnectionType {
        @SerialName("bluetooth") Bluetooth,
        @SerialName("cellular") Cellular,
        @SerialName("ethernet") Ethernet,
        @SerialName("none") None,
        @SerialName("other") Other,
        @SerialName("unknown") Unknown,
        @SerialName("wifi") Wifi,
        @SerialName("wimax") Wimax
    }

    /**
     * This enum has a single constant, so a MetaData always encodes devicePlatform as "android".
     */
    @Serializable
    enum class DevicePlatform {
        @SerialName("android") Android
    }

    @Serializable
    enum class DeviceType {
        @SerialName("phone") Phone,
        @SerialName("tablet") Tablet
    }

    @Serializable
    enum class Environment {
        @SerialName("development") Development,
        @SerialName("test") Test,
        @SerialName("stage") Stage,
        @SerialName("production") Production
    }

    /**
     * Unlike ModifyOrderProduct.ProductModalitySelected, this set also includes InStore, written
     * as "in store".
     */
    @Serializable
    enum class ModalityType {
        @SerialName("pickup") Pickup,
        @SerialName("delivery") Delivery,
        @SerialName("ship") Ship,
        @SerialName("in store") InStore
    }

    /**
     * This enum has a single constant, so source is always encoded as "banner app".
     */
    @Serializable
    enum class Source {
        @SerialName("banner app") BannerApp
    }
}
