/*
 * Holds one feature of the bootstrap response and moves it between components in a parcel. Gson
 * fills the three fields from the JSON keys featureId, enabled and value, while the nested enum
 * lists the features the app reads, each with the id the service sends it under and how it is
 * read. The static factory turns that enum into a list of configuration features, one per
 * constant, for features the service leaves out. Writing and reading a parcel must keep the same
 * field order.
 */
package com.taltelin.mobile.bootstrap.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.BootstrapKeys;
import com.taltelin.mobile.configuration.BootstrapKey;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature.FeatureType;

import java.util.ArrayList;
import java.util.List;

/**
 * One feature of the bootstrap response: its id, whether it is on, and its value if any.
 */
public class BootstrapFeatureWrapper implements Parcelable {

    /**
     * The bootstrap features the app reads, with the id the service sends each under.
     */
    public enum BootstrapFeature implements BootstrapKey {
        /**
         * Each constant pairs the id the service sends with how it is read: BOOLEAN features by
         * their enabled flag, VALUE features by their value. Some ids are literals and others come
         * from BootstrapKeys, and a new constant also joins the list
         * getAllPossibleBootstrapConfigurationFeatures returns.
         */
        AB_TEST_WHAT_NEXT_CAROUSEL("AbTestWhatNextCarousel", FeatureType.BOOLEAN),
        AISLE_LOCATIONS_FEATURE_ID(BootstrapKeys.AISLE_LOCATIONS_FEATURE_ID_KEY, FeatureType.BOOLEAN),
        BEST_CUSTOMER_CONNECT(BootstrapKeys.BEST_CUSTOMER_CONNECT_KEY, FeatureType.BOOLEAN),
        CHECKOUT_ALERT(BootstrapKeys.CHECKOUT_ALERT_KEY, FeatureType.VALUE),
        CHECKOUT_V2_DELIVERY("CheckoutV2Delivery", FeatureType.BOOLEAN),
        CHECKOUT_V2_PICKUP("CheckoutV2Pickup", FeatureType.BOOLEAN),
        COVID_19_FAQ(BootstrapKeys.COVID_19_FAQ_KEY, FeatureType.VALUE),
        DEFAULT_MODALITY_STORE(BootstrapKeys.DEFAULT_MODALITY_STORE_KEY, FeatureType.VALUE),
        DELI_BAKERY_FEATURE_ID(BootstrapKeys.DELI_BAKERY_FEATURE_ID_KEY, FeatureType.BOOLEAN),
        DELIVERY(BootstrapKeys.DELIVERY_KEY, FeatureType.BOOLEAN),
        DUMP_LOG(BootstrapKeys.DUMP_LOG_KEY, FeatureType.BOOLEAN),
        EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY(BootstrapKeys.EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY_KEY, FeatureType.VALUE),
        IN_STORE_MAP_ON_SEARCH("InStoreMapOnSearch", FeatureType.BOOLEAN),
        IN_STORE_RESERVATIONS(BootstrapKeys.IN_STORE_RESERVATIONS_KEY, FeatureType.BOOLEAN),
        MODALITY_PRICES(BootstrapKeys.MODALITY_PRICES_KEY, FeatureType.VALUE),
        NURO_DELIVERY(BootstrapKeys.NURO_DELIVERY_KEY, FeatureType.VALUE),
        OPT_UP_MENU_LINK(BootstrapKeys.OPT_UP_MENU_LINK_KEY, FeatureType.BOOLEAN),
        ORDER_AHEAD_FRESH_DEALS("OrderAheadFreshDeals", FeatureType.BOOLEAN),
        PHARMACY_FEATURE_ID(BootstrapKeys.PHARMACY_FEATURE_ID_KEY, FeatureType.BOOLEAN),
        PHARMACY_NEW_HISTORY("PharmacyNewHistory", FeatureType.BOOLEAN),
        PHARMACY_NEW_LOCATOR("PharmacyNewLocator", FeatureType.BOOLEAN),
        PHARMACY_NEW_MENU("PharmacyNewMenu", FeatureType.BOOLEAN),
        PHARMACY_NEW_NOTIFICATIONS("PharmacyNewNotifications", FeatureType.BOOLEAN),
        PHARMACY_RX_TRACKER_V2(BootstrapKeys.PHARMACY_RX_TRACKER_V2_KEY, FeatureType.BOOLEAN),
        PICKUP(BootstrapKeys.PICKUP_KEY, FeatureType.BOOLEAN),
        PICKUP_TIME_SLOT_RESERVATION(BootstrapKeys.PICKUP_TIME_SLOT_RESERVATION_KEY, FeatureType.BOOLEAN),
        PREDICTIVE_SEARCH_TIME_DELAY(BootstrapKeys.PREDICTIVE_SEARCH_TIME_DELAY_KEY, FeatureType.VALUE),
        RELATED_TAGS("RelatedTags", FeatureType.BOOLEAN),
        SAVINGS_CENTER(BootstrapKeys.SAVINGS_CENTER_KEY, FeatureType.BOOLEAN),
        SBG_ON_BOARDING_VIDEO_URL(BootstrapKeys.SBG_ON_BOARDING_VIDEO_URL_KEY, FeatureType.VALUE),
        SBG_PRODUCE_PLU_LOOK_UP("SbgProducePluLookUp", FeatureType.BOOLEAN),
        SCAN_BAG_GO_AUDIT(BootstrapKeys.SCAN_BAG_GO_AUDIT_KEY, FeatureType.BOOLEAN),
        SCAN_BAG_GO_FEEDBACK("ScanBagGoFeedback", FeatureType.BOOLEAN),
        SCAN_BAG_GO_MOBILE_PAY(BootstrapKeys.SCAN_BAG_GO_MOBILE_PAY_KEY, FeatureType.BOOLEAN),
        SCAN_BAG_GO_MOBILE_PAY_ON_AUDIT("ScanBagGoMobilePayOnAudit", FeatureType.BOOLEAN),
        SCAN_BAG_GO_QR_CODE_OV("ScanBagGoQrCodeOv", FeatureType.BOOLEAN),
        SCAN_BAG_GO_VALIDATE_QTY_SCAN(BootstrapKeys.SCAN_BAG_GO_VALIDATE_QTY_SCAN_KEY, FeatureType.BOOLEAN),
        SHOP_AT_WALGREENS_V2(BootstrapKeys.SHOP_AT_WALGREENS_V2_KEY, FeatureType.VALUE),
        TALTELIN_PAY(BootstrapKeys.TALTELIN_PAY_KEY, FeatureType.BOOLEAN),
        V2_CHECKOUT_DELIVERY_PROVIDERS("V2CheckoutDeliveryProviders", FeatureType.VALUE);

        /**
         * The id a feature is looked up by in the response; it must match the service's featureId
         * exactly, or the feature is never found.
         */
        private final String bootstrapKey;
        private final FeatureType bootstrapType;

        BootstrapFeature(String bootstrapKey, FeatureType bootstrapType) {
            this.bootstrapKey = bootstrapKey;
            this.bootstrapType = bootstrapType;
        }

        @Override
        public String getBootstrapKey() {
            return bootstrapKey;
        }

        @Override
        public FeatureType getBootstrapType() {
            return bootstrapType;
        }
    }

    /**
     * The annotations name the JSON key each field is read from, and mark the field for a Gson
     * that reads only exposed fields.
     */
    @Expose
    @SerializedName("featureId")
    private final String featureId;

    @Expose
    @SerializedName("enabled")
    private final boolean enabled;

    /**
     * Null when the service sends no value, as it may for BOOLEAN features, so callers must check
     * before using it.
     */
    @Expose
    @SerializedName("value")
    @Nullable
    private final String value;

    /**
     * Rebuilds a wrapper through the parcel constructor, which reads the fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<BootstrapFeatureWrapper> CREATOR = new Parcelable.Creator<BootstrapFeatureWrapper>() {
        @Override
        public BootstrapFeatureWrapper createFromParcel(Parcel parcel) {
            return new BootstrapFeatureWrapper(parcel);
        }

        @Override
        public BootstrapFeatureWrapper[] newArray(int size) {
            return new BootstrapFeatureWrapper[size];
        }
    };

    public BootstrapFeatureWrapper(String featureId, boolean enabled, @Nullable String value) {
        this.featureId = featureId;
        this.enabled = enabled;
        this.value = value;
    }

    /**
     * Reads featureId, then enabled as one byte, then value, the order writeToParcel writes them
     * in; changing one order without the other would put each value into the wrong field.
     */
    protected BootstrapFeatureWrapper(Parcel in) {
        featureId = in.readString();
        // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
        enabled = in.readByte() != 0;
        value = in.readString();
    }

    public String getFeatureId() {
        return featureId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    /**
     * @return every feature the app knows, disabled and without a value: the state of a feature
     * the service does not send
     */
    public static List<ConfigurationFeature> getAllPossibleBootstrapConfigurationFeatures() {
        // The list follows the enum's declaration order, with one entry per constant, and is built
        // anew on each call.
        List<ConfigurationFeature> features = new ArrayList<>();
        for (BootstrapFeature feature : BootstrapFeature.values()) {
            features.add(new ConfigurationFeature(feature.getBootstrapKey(), false));
        }
        return features;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(featureId);
        // Stored as a single byte, which the parcel constructor turns back into a boolean by
        // comparing it with zero.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
        dest.writeString(value);
    }
}
