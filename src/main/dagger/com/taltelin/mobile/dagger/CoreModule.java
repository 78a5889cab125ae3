package com.taltelin.mobile.dagger;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings the shared packages need: the user manager and the configuration client (the
 * TaltelinContext's components, so every user shares one instance), and the app's build.
 */
@Module
public abstract class CoreModule {

    @Provides
    static TaltelinUserManagerComponent provideUserManagerComponent(TaltelinContext taltelinContext) {
        return taltelinContext.getComponent(TaltelinUserManagerComponent.class);
    }

    @Provides
    static ConfigurationClient provideConfigurationClient(TaltelinContext taltelinContext) {
        return taltelinContext.getComponent(ConfigurationClient.class);
    }

    @Provides
    static Build provideBuild() {
        return new Build();
    }
}
