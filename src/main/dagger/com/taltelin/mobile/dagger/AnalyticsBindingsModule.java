package com.taltelin.mobile.dagger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import java.net.URL;

import javax.inject.Named;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

/**
 * What analytics (its metadata provider and the banner analytics client) needs of the app: the
 * build, the device's telephony and connectivity services, the back end's URL, the app's user
 * agent and the abacus environment matching the app's.
 */
@Module
public abstract class AnalyticsBindingsModule {

    @Binds
    abstract BuildInfoComponent bindBuildInfoComponent(Build build);

    @Provides
    static Gson provideGson() {
        return new Gson();
    }

    @Provides
    static TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Analytics events go to the same back end as the app's services. */
    @Provides
    @Named("baseUrl")
    static URL provideBaseUrl(HttpUrl baseUrl) {
        return baseUrl.url();
    }

    /** The app's user agent: its banner and version, then the Android release it runs on. */
    @Provides
    @Named("userAgent")
    static String provideUserAgent(TaltelinBanner banner, TaltelinVersion version) {
        return banner.getBannerKey() + "/" + version.getUserAgentVersion()
                + " (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    /** The abacus (experiments) environment of the app's environment; production unless named. */
    @Provides
    static Environment provideAbacusEnvironment(ApplicationEnvironmentComponent environmentComponent) {
        switch (environmentComponent.getCurrentApplicationEnvironment().getName()) {
            case "Development":
                return Environment.DEVELOPMENT;
            case "Stage":
                return Environment.STAGE;
            case "Test":
                return Environment.TEST;
            default:
                return Environment.PRODUCTION;
        }
    }
}
