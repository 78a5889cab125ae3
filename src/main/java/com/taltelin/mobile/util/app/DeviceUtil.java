package com.taltelin.mobile.util.app;

import android.content.pm.PackageManager;

import com.taltelin.mobile.context.TaltelinContext;

/**
 * Class for helper methods with device feature specific calls
 */

public class DeviceUtil {

    /**
     * Checks for rear camera on device
     * @return boolean for rear camera
     */
    public static boolean hasRearCamera(TaltelinContext taltelinContext) {
        PackageManager packageManager = taltelinContext.getApplicationContext().getPackageManager();
        // FEATURE_CAMERA refers to the camera facing away from the screen, so a front-only device
        // returns false.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
