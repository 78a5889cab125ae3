package com.taltelin.mobile;

import com.taltelin.mobile.core.application.BuildInfoComponent;

/**
 * The build of the app: a release build, version 33.2 (build 3733000), as About, Order Ahead and
 * the support log name it.
 */
public class Build implements BuildInfoComponent {

    private static final String VERSION = "33.2";
    private static final int VERSION_CODE = 3733000;

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isInternalRelease() {
        return false;
    }

    @Override
    public String getVersionName() {
        return VERSION;
    }

    @Override
    public int getVersionCode() {
        return VERSION_CODE;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String getBuildNumber() {
        return String.valueOf(VERSION_CODE);
    }
}
