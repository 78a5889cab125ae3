package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.core.application.ApplicationComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Knows the back-end environment the app runs against: production in this build.
 */
public class ApplicationEnvironmentComponent implements ApplicationComponent {

    private final ApplicationEnvironment currentApplicationEnvironment = ApplicationEnvironment.PRODUCTION;

    @Inject
    public ApplicationEnvironmentComponent() {
    }

    public ApplicationEnvironment getCurrentApplicationEnvironment() {
        return currentApplicationEnvironment;
    }

    /**
     * @return whether the app runs against the production environment
     */
    public boolean isProduction() {
        return currentApplicationEnvironment.isProduction();
    }

    /**
     * @return the current environment's value for the option, or null when it has none
     */
    @Nullable
    public String getOption(String key) {
        return currentApplicationEnvironment.getOption(key);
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
