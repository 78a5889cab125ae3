/*
 * Reads the current application environment from the injected component and wraps its name in the
 * service selector's Environment; isProduction asks the component directly.
 */
package com.taltelin.mobile.mobileserviceselector.client;

import com.taltelin.mobile.mobileserviceselector.client.dto.Environment;
import com.taltelin.mobile.util.app.ApplicationEnvironment;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import javax.inject.Inject;

/**
 * Tells which back-end environment the app's services run in.
 */
public class EnvironmentResolver {

    private final ApplicationEnvironmentComponent applicationEnvironmentComponent;

    @Inject
    public EnvironmentResolver(ApplicationEnvironmentComponent applicationEnvironmentComponent) {
        this.applicationEnvironmentComponent = applicationEnvironmentComponent;
    }

    /**
     * @return the current environment
     */
    public Environment getEnvironment() {
        ApplicationEnvironment current = applicationEnvironmentComponent.getCurrentApplicationEnvironment();
        // A new Environment is built on each call and carries only the name.
        return new Environment(current.getName());
    }

    /**
     * Answered by the component rather than by comparing names, so it does not depend on any
     * particular environment name.
     */
    public boolean isProduction() {
        return applicationEnvironmentComponent.isProduction();
    }
}
