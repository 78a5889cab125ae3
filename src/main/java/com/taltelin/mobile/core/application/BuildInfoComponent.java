package com.taltelin.mobile.core.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;

import java.util.List;

import javax.inject.Inject;

/**
 * Knows how this build of the app was made: its version and whether it is a debug, internal or
 * customer release, read from the installed package.
 */
public class BuildInfoComponent implements ApplicationComponent {

    /** Application meta-data flag that marks a build made for internal testers. */
    static final String INTERNAL_RELEASE = "com.taltelin.mobile.INTERNAL_RELEASE";

    private final Context context;

    @Inject
    public BuildInfoComponent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * @return true when the app was built debuggable
     */
    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * @return true when the app's meta-data marks it as an internal release
     */
    public boolean isInternalRelease() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean(INTERNAL_RELEASE, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @return the version name, such as "1.2.3", or an empty string when the package has none
     */
    public String getVersionName() {
        String versionName = packageInfo().versionName;
        return versionName != null ? versionName : "";
    }

    /**
     * @return the version code
     */
    public long getVersionCode() {
        return packageInfo().getLongVersionCode();
    }

    /**
     * @return the version as reported to analytics, the version name
     */
    public String getVersion() {
        return getVersionName();
    }

    /**
     * @return the build number, the version code as text
     */
    public String getBuildNumber() {
        return String.valueOf(getVersionCode());
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The app's own package is not installed", e);
        }
    }

    @Override
    public void onCreate(TaltelinContext taltelinContext) {
    }

    @Override
    public void onLoad(TaltelinContext taltelinContext) {
    }

    @Nullable
    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        return null;
    }
}
