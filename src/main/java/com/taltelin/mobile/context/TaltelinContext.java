package com.taltelin.mobile.context;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.impl.SharedPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent;

/**
 * The app-wide context: the Android application context, the stored preferences and the
 * app's {@link TaltelinComponent}s. The application makes one and hands it out as a
 * {@link TaltelinContextProvider}.
 */
public class TaltelinContext {

    private final Context applicationContext;
    private final TaltelinPreferencesManager preferencesManager;
    private final ComponentManager componentManager;

    public TaltelinContext(Context context) {
        this(context, new SharedPreferencesManager(context));
    }

    public TaltelinContext(Context context, TaltelinPreferencesManager preferencesManager) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferencesManager = preferencesManager;
        this.componentManager = new ComponentManager(this);
        // Components asked for by their interface, and the classes that answer them.
        componentManager.replaceInterfaceComponent(ConfigurationComponent.class, ConfigurationClient.class);
        componentManager.replaceInterfaceComponent(TaltelinUserManagerComponent.class, DefaultUserManagerComponent.class);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public TaltelinPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public ComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * @return the component of the class, created and loaded on first use
     */
    public <T extends TaltelinComponent> T getComponent(Class<T> componentClass) {
        return componentManager.getComponent(componentClass);
    }
}
