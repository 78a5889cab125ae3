package com.taltelin.mobile.banner;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.taltelin.mobile.R;

/**
 * The store banners of the Taltelin family the app knows, by the key the services name them by,
 * with their customer service, pharmacy and online order (e-commerce) support numbers.
 */
public enum Banners implements ConfigurableBanner {
    FRYS("frys", "Taltelin", "frys.taltelin.com", "com.frysfood.mobile", true,
            R.drawable.banner_logo_frys, R.string.banner_app_label_frys,
            "1-800-555-0140", "1-800-555-0141", "1-800-555-0142"),
    FREDMEYER("fredmeyer", "Taltelin Northwest", "northwest.taltelin.com", "com.taltelin.northwest", true,
            R.drawable.banner_logo_fredmeyer, R.string.banner_app_label_fredmeyer,
            "1-800-555-0150", "1-800-555-0151", "1-800-555-0152"),
    /** A banner key the app does not know: it has no contact numbers. */
    UNKNOWN("unknown", "Taltelin", "", "", false,
            R.drawable.banner_logo_unknown, R.string.banner_app_label_unknown, "", "", "");

    private final String bannerKey;
    private final String displayText;
    private final String bannerUrl;
    private final String packageName;
    private final boolean familyOfStores;
    @DrawableRes
    private final int logoResourceId;
    @StringRes
    private final int appLabelResourceId;
    private final String supportPhone;
    private final String pharmacySupportPhone;
    private final String eCommerceSupportPhone;

    Banners(String bannerKey, String displayText, String bannerUrl, String packageName,
            boolean familyOfStores, @DrawableRes int logoResourceId, @StringRes int appLabelResourceId,
            String supportPhone, String pharmacySupportPhone, String eCommerceSupportPhone) {
        this.bannerKey = bannerKey;
        this.displayText = displayText;
        this.bannerUrl = bannerUrl;
        this.packageName = packageName;
        this.familyOfStores = familyOfStores;
        this.logoResourceId = logoResourceId;
        this.appLabelResourceId = appLabelResourceId;
        this.supportPhone = supportPhone;
        this.pharmacySupportPhone = pharmacySupportPhone;
        this.eCommerceSupportPhone = eCommerceSupportPhone;
    }

    /**
     * @return the banner with this key (case ignored), or {@link #UNKNOWN}
     */
    public static Banners fromKey(@Nullable String bannerKey) {
        for (Banners banner : values()) {
            if (banner.bannerKey.equalsIgnoreCase(bannerKey)) {
                return banner;
            }
        }
        return UNKNOWN;
    }

    @Override
    public String getBannerKey() {
        return bannerKey;
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    /** @return whether the banner's app is one of the family's, offered in brand selection */
    public boolean isFamilyOfStores() {
        return familyOfStores;
    }

    @Override
    public String getSupportPhone() {
        return supportPhone;
    }

    @Override
    public String getPharmacySupportPhone() {
        return pharmacySupportPhone;
    }

    @Override
    public String getECommerceSupportPhone() {
        return eCommerceSupportPhone;
    }

    /** The banner's site, where its privacy policy is published. */
    @Override
    public String getPrivacyPolicyUrl() {
        return bannerUrl.isEmpty() ? "" : "https://www." + bannerUrl;
    }

    @Override
    public String getPharmacyPrivacyPolicyUrl() {
        return getPrivacyPolicyUrl();
    }

    @Override
    @DrawableRes
    public int getLogoResourceId() {
        return logoResourceId;
    }

    @Override
    @StringRes
    public int getAppLabelResourceId() {
        return appLabelResourceId;
    }
}
