package com.taltelin.mobile.context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One store brand of the Taltelin family, the one the app is built for: the key the back end
 * knows it by, its name, site and contact details.
 */
public interface TaltelinBanner {

    /** The key the services name the banner by, e.g. in paths and headers. */
    String getBannerKey();

    /** The banner's name as shown to users. */
    String getDisplayText();

    /** The banner's web site host, without scheme, e.g. "frysfood.com". */
    String getBannerUrl();

    /** The Android package of the banner's app. */
    String getPackageName();

    String getSupportPhone();

    String getPharmacySupportPhone();

    String getECommerceSupportPhone();

    String getPrivacyPolicyUrl();

    String getPharmacyPrivacyPolicyUrl();

    @DrawableRes
    int getLogoResourceId();

    @StringRes
    int getAppLabelResourceId();
}
