package com.taltelin.mobile.core.application;

/**
 * What build of the app is running.
 */
public interface BuildInfoComponent {

    /** @return whether this is a debug build */
    boolean isDebug();

    /** @return whether this is a release build for internal testers */
    boolean isInternalRelease();

    /** @return the version as shown to users, e.g. "1.0" */
    String getVersionName();

    /** @return the version code, which grows with every release */
    int getVersionCode();

    /** @return the version number, e.g. "1.0" */
    String getVersion();

    /** @return the number of the build */
    String getBuildNumber();
}
