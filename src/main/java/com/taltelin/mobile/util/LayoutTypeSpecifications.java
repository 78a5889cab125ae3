package com.taltelin.mobile.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells phones from tablets, by the smallest width of the screen.
 */
public final class LayoutTypeSpecifications {

    /** Screens narrower than this (in dp) are phones. */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    private static final String DEVICE_TYPE_PHONE = "phone";
    private static final String DEVICE_TYPE_TABLET = "tablet";

    private LayoutTypeSpecifications() {
    }

    /**
     * @return true on a phone-sized screen
     */
    public static boolean isThisDeviceSmall(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp < TABLET_SMALLEST_WIDTH_DP;
    }

    /**
     * @return "phone" or "tablet", as the services name the form factor
     */
    public static String deviceType(Context context) {
        return isThisDeviceSmall(context) ? DEVICE_TYPE_PHONE : DEVICE_TYPE_TABLET;
    }
}
