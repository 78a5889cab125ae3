// Stand-in for androidx.activity.ComponentActivity (AndroidX activity), written from this app's calls.
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * An Activity with a Lifecycle (moved just after onCreate/onStart/onResume and just before
 * onPause/onStop/onDestroy), a ViewModelStore kept across configuration changes, and activity-result launchers.
 */
public class ComponentActivity extends Activity
        implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, ActivityResultCaller {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ResultRegistry resultRegistry = new ResultRegistry();
    private final int contentLayoutId;
    private ViewModelStore viewModelStore;

    public ComponentActivity() {
        this(0);
    }

    public ComponentActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }

            @Override public void onActivityPostCreated(Activity a, Bundle b) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            @Override public void onActivityStarted(Activity a) { }

            @Override public void onActivityPostStarted(Activity a) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override public void onActivityResumed(Activity a) { }

            @Override public void onActivityPostResumed(Activity a) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override public void onActivityPrePaused(Activity a) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            @Override public void onActivityPaused(Activity a) { }

            @Override public void onActivityPreStopped(Activity a) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override public void onActivityStopped(Activity a) { }

            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override public void onActivityPreDestroyed(Activity a) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }

            @Override public void onActivityDestroyed(Activity a) {
                if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcessLifecycleOwner.attach(getApplication());
        if (contentLayoutId != 0) setContentView(contentLayoutId);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance.");
        }
        if (viewModelStore == null) {
            Object kept = kept().viewModelStore;
            viewModelStore = kept != null ? (ViewModelStore) kept : new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Keeps the ViewModelStore and the activity's own object for the activity made after a configuration change. */
    @Override
    public final Object onRetainNonConfigurationInstance() {
        NonConfigurationInstances instances = new NonConfigurationInstances();
        instances.viewModelStore = viewModelStore != null ? viewModelStore : kept().viewModelStore;
        instances.custom = onRetainCustomNonConfigurationInstance();
        return instances.viewModelStore == null && instances.custom == null ? null : instances;
    }

    /** The activity's own object to keep across a configuration change; none by default. */
    @Deprecated
    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    /** What the activity before a configuration change kept of its own, or null. */
    @Deprecated
    public Object getLastCustomNonConfigurationInstance() {
        return kept().custom;
    }

    private NonConfigurationInstances kept() {
        Object kept = getLastNonConfigurationInstance();
        return kept instanceof NonConfigurationInstances ? (NonConfigurationInstances) kept : new NonConfigurationInstances();
    }

    private static final class NonConfigurationInstances {
        Object custom;
        ViewModelStore viewModelStore;
    }

    /**
     * This stub's default factory is NewInstanceFactory, which builds only view models with a
     * no-argument constructor. AndroidX's ComponentActivity defaults to a
     * SavedStateViewModelFactory, which can also supply an Application or a SavedStateHandle.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    @Override
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Registering here never checks the lifecycle, and the registrations are not saved with
        // instance state. AndroidX throws when a launcher is registered once the activity is
        // STARTED, and it restores pending results after the activity is recreated.
        return resultRegistry.register(contract, callback, new ResultRegistry.Starter() {
            @Override
            public void start(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }

            @Override
            public Context context() {
                return ComponentActivity.this;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
