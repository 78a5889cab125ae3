// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The app-wide night mode: AppCompatActivities take it when made, and live ones are recreated when it changes. */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        // An unknown mode throws here, and that includes the library's deprecated auto-time mode
        // 0; the library only logs an unknown mode and ignores it.
        if (mode != MODE_NIGHT_NO && mode != MODE_NIGHT_YES && mode != MODE_NIGHT_FOLLOW_SYSTEM
                && mode != MODE_NIGHT_AUTO_BATTERY && mode != MODE_NIGHT_UNSPECIFIED) {
            throw new IllegalArgumentException("setDefaultNightMode() called with an unknown mode");
        }
        if (defaultNightMode == mode) return;
        defaultNightMode = mode;
        synchronized (activities) {
            for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
                Activity activity = ref.get();
                if (activity == null) {
                    activities.remove(ref);
                } else if (activity.getWindow() != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Every live activity is recreated, whereas the library may update the
                    // configuration in place for an activity that handles uiMode changes itself.
                    activity.recreate();
                }
            }
        }
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    static void track(Activity activity, Context application) {
        synchronized (activities) {
            // One application a process: the activities of another one (a host's earlier run) are gone.
            activities.removeIf(ref -> ref.get() == null || ref.get().getApplication() != application);
            activities.add(new WeakReference<>(activity));
        }
    }

    /** The configuration override that puts [base] in the default night mode, or null to follow the system. */
    static Configuration nightOverride(Context base) {
        int night;
        switch (defaultNightMode) {
            case MODE_NIGHT_YES:
                night = Configuration.UI_MODE_NIGHT_YES;
                break;
            case MODE_NIGHT_NO:
                night = Configuration.UI_MODE_NIGHT_NO;
                break;
            case MODE_NIGHT_AUTO_BATTERY:
                PowerManager pm = (PowerManager) base.getSystemService(Context.POWER_SERVICE);
                // Power-save mode is read once, when the activity is made; the library also
                // listens for power-save changes and applies the night mode again.
                night = pm != null && pm.isPowerSaveMode() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
                break;
            default:
                return null;
        }
        Configuration override = new Configuration();
        int uiMode = base.getResources().getConfiguration().uiMode;
        override.uiMode = (uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        return override;
    }
}
