package com.taltelin.mobile.user.util;

import com.taltelin.mobile.context.TaltelinContext;

/**
 * The app settings the user changes on the settings screen, kept in the app's preferences.
 */
public final class AppSettingsUtil {

    private static final String PREFERENCE_SOUND_VIBRATE_ON_SCAN = "SOUND_VIBRATE_ON_SCAN";

    private AppSettingsUtil() {
    }

    /**
     * Saves whether a scan vibrates.
     */
    public static void setPreferenceSoundVibrateOnScan(TaltelinContext taltelinContext, boolean vibrate) {
        taltelinContext.getPreferencesManager().setBoolean(PREFERENCE_SOUND_VIBRATE_ON_SCAN, vibrate);
    }

    /**
     * Whether a scan vibrates; on until the user turns it off, as the scanners beep and vibrate by
     * default.
     */
    public static boolean getPreferenceSoundVibrateOnScan(TaltelinContext taltelinContext) {
        return taltelinContext.getPreferencesManager().getBoolean(PREFERENCE_SOUND_VIBRATE_ON_SCAN, true);
    }
}
