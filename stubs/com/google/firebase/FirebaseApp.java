// Plain stand-in for com.google.firebase.FirebaseApp (Firebase, a service that is not rebuilt): named app instances kept in this process.
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** A named Firebase app instance. */
public final class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    /** Throws IllegalStateException when no app of that name was initialized. */
    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return app;
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (APPS) {
            if (APPS.containsKey(name)) throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            FirebaseApp app = new FirebaseApp(name, options);
            APPS.put(name, app);
            return app;
        }
    }

    public String getName() { return name; }

    public FirebaseOptions getOptions() { return options; }
}
