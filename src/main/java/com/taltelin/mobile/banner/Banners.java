package com.taltelin.mobile.banner;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.taltelin.mobile.R;

/**
 * The store banners of the Taltelin family the app knows, by the key the services name them by.
 * The contact numbers are not known to the app and are left empty.
 */
public enum Banners implements ConfigurableBanner {
    FRYS("frys", "Taltelin", "frys.taltelin.com", "com.frysfood.mobile", true,
            R.drawable.banner_logo_frys, R.string.banner_app_label_frys),
    FREDMEYER("fredmeyer", "Taltelin Northwest", "northwest.taltelin.com", "com.taltelin.northwest", true,
            R.drawable.banner_logo_fredmeyer, R.string.banner_app_label_fredmeyer),
    /** A banner key the app does not know. */
    UNKNOWN("unknown", "Taltelin", "", "", false,
            R.drawable.banner_logo_unknown, R.string.banner_app_label_unknown);

    private final String bannerKey;
    private final String displayText;
    private final String bannerUrl;
    private final String packageName;
    private final boolean familyOfStores;
    @DrawableRes
    private final int logoResourceId;
    @StringRes
    private final int appLabelResourceId;

    Banners(String bannerKey, String displayText, String bannerUrl, String packageName,
            boolean familyOfStores, @DrawableRes int logoResourceId, @StringRes int appLabelResourceId) {
        this.bannerKey = bannerKey;
        this.displayText = displayText;
        this.bannerUrl = bannerUrl;
        this.packageName = packageName;
        this.familyOfStores = familyOfStores;
        this.logoResourceId = logoResourceId;
        this.appLabelResourceId = appLabelResourceId;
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
        return "";
    }

    @Override
    public String getPharmacySupportPhone() {
        return "";
    }

    @Override
    public String getECommerceSupportPhone() {
        return "";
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
