package com.taltelin.mobile;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.taltelin.bedrock.telemetry.Relay;
import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.dagger.ApplicationGraph;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.settings.DarkModeUtil;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import bedrock.telemetry.dynatrace.DynatraceAgent;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.lang.reflect.Method;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The app: builds the Dagger {@code AppComponent}, injects the Android components through it,
 * hands out the app-wide {@link TaltelinContext}, sets up the Dynatrace agent, registers the
 * telemetry relays and starts the bootstrap (the banner's and store's features) and, for a signed-in
 * shopper, the reading back of the shopper's modalities at start.
 */
public class MyApplication extends Application implements TaltelinContextProvider, HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    Set<Relay> relays;

    @Inject
    Provider<UserModalityManager> userModalityManager;

    private TaltelinContext taltelinContext;

    private ApplicationGraph appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        taltelinContext = new TaltelinContext(this);
        appComponent = createAppComponent();
        appComponent.inject(this);
        // The night mode the shopper chose in Settings holds from the start.
        AppCompatDelegate.setDefaultNightMode(DarkModeUtil.INSTANCE.getPreferenceNightMode(taltelinContext.getPreferencesManager()));
        DynatraceAgent.INSTANCE.setup(this, getString(R.string.dynatrace_application_id),
                getString(R.string.dynatrace_beacon_url));
        for (Relay relay : relays) {
            Telemetry.INSTANCE.getRelays().register(relay);
        }
        startService(BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(this));
        // Once the start is done, a signed-in shopper's modalities are read back as the back end holds them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!taltelinContext.getComponent(TaltelinUserManagerComponent.class).isAuthenticated()) {
                return;
            }
            UserModalityManager modalities = userModalityManager.get();
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> modalities.fetchModalities(continuation));
        });
    }

    public ApplicationGraph getAppComponent() {
        return appComponent;
    }

    /**
     * DaggerAppComponent comes out of the build's Dagger pass, which runs after this class is
     * compiled, so it is found by name.
     */
    private ApplicationGraph createAppComponent() {
        try {
            Object factory = Class.forName("com.taltelin.mobile.dagger.DaggerAppComponent")
                    .getMethod("factory").invoke(null);
            Method create = Class.forName("com.taltelin.mobile.dagger.AppComponent$Factory")
                    .getMethod("create", Application.class, TaltelinContext.class);
            return (ApplicationGraph) create.invoke(factory, this, taltelinContext);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
