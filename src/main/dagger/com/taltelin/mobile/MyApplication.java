package com.taltelin.mobile;

import android.app.Application;

import com.taltelin.bedrock.telemetry.Relay;
import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.dagger.AppComponent;
import com.taltelin.mobile.dagger.DaggerAppComponent;

import java.util.Set;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The app: builds the Dagger {@link AppComponent}, injects the Android components through it,
 * hands out the app-wide {@link TaltelinContext}, and registers the telemetry relays at start.
 */
public class MyApplication extends Application implements TaltelinContextProvider, HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    Set<Relay> relays;

    private TaltelinContext taltelinContext;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        taltelinContext = new TaltelinContext(this);
        appComponent = DaggerAppComponent.factory().create(this, taltelinContext);
        appComponent.inject(this);
        for (Relay relay : relays) {
            Telemetry.INSTANCE.getRelays().register(relay);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        return taltelinContext;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
