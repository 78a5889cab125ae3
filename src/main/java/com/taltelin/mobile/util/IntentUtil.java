package com.taltelin.mobile.util;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Builds the intents that hand the user to another app: the browser, the dialer, maps.
 */
public final class IntentUtil {

    /** Custom Tabs extra for the colour of the browser's toolbar. */
    private static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    private static final String DIRECTIONS_URL = "https://www.google.com/maps/dir/?api=1&destination=";

    private IntentUtil() {
    }

    /**
     * @return an intent that opens the page in the browser
     */
    public static Intent buildIntentForOpeningWebpage(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * @param hasTelephony whether the device can place calls; without it the number is only
     *                     shown in the dialer
     * @return an intent that calls the number, or opens the dialer with it
     */
    public static Intent buildIntentForDialingPhoneNumber(boolean hasTelephony, String phoneNumber) {
        Uri number = Uri.parse("tel:" + phoneNumber);
        return new Intent(hasTelephony ? Intent.ACTION_CALL : Intent.ACTION_DIAL, number);
    }

    /**
     * @return an intent that shows driving directions to the address, with the browser's toolbar
     * in the given colour when it opens there
     */
    public static Intent buildIntentForDrivingDirectionsToLocation(@Nullable String streetAddress,
                                                                   @Nullable String addressLine2,
                                                                   @Nullable String city,
                                                                   @Nullable String state,
                                                                   @Nullable String postalCode,
                                                                   @ColorInt int toolbarColor) {
        StringBuilder destination = new StringBuilder();
        for (String part : new String[]{streetAddress, addressLine2, city, state, postalCode}) {
            if (part != null && !part.trim().isEmpty()) {
                if (destination.length() > 0) {
                    destination.append(", ");
                }
                destination.append(part.trim());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DIRECTIONS_URL + Uri.encode(destination.toString())));
        intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor);
        return intent;
    }
}
