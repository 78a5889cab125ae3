package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A back-end environment the app can run against ("Development", "Test", "Stage" or
 * "Production"), with the named options (e.g. application tokens) it needs.
 */
public class ApplicationEnvironment {

    /** The environment a release build runs against. */
    public static final ApplicationEnvironment PRODUCTION =
            new ApplicationEnvironment("Production", Collections.emptyMap());

    private final String name;
    private final Map<String, String> options;

    public ApplicationEnvironment(String name, Map<String, String> options) {
        this.name = name;
        this.options = new HashMap<>(options);
    }

    public String getName() {
        return name;
    }

    public boolean isProduction() {
        return PRODUCTION.name.equals(name);
    }

    /**
     * @return the environment's value for the option, or null when it has none
     */
    @Nullable
    public String getOption(String key) {
        return options.get(key);
    }
}
