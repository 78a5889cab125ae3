// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process), written from this app's calls.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle of the whole app: CREATED once, STARTED while any activity is started, RESUMED while any is
 * resumed. It follows the activities of the application it is attached to (ComponentActivity attaches it).
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private Application application;
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    /** Starts following the activities of [app]; later calls with the same application do nothing. */
    public static void attach(Application app) {
        INSTANCE.attachTo(app);
    }

    private void attachTo(Application app) {
        if (app == null || application == app) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }

            @Override public void onActivityStarted(Activity a) {
                if (++started == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override public void onActivityResumed(Activity a) {
                if (++resumed == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override public void onActivityPaused(Activity a) {
                if (resumed > 0 && --resumed == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            @Override public void onActivityStopped(Activity a) {
                if (started > 0 && --started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
