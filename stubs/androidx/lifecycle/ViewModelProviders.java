// Stand-in for androidx.lifecycle.ViewModelProviders (AndroidX lifecycle-extensions), written from this app's calls.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Old entry point: a ViewModelProvider for a fragment's or activity's store. */
@Deprecated
public class ViewModelProviders {
    private ViewModelProviders() {
    }

    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment);
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment.getViewModelStore(),
                factory != null ? factory : fragment.getDefaultViewModelProviderFactory());
    }

    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity.getViewModelStore(),
                factory != null ? factory : activity.getDefaultViewModelProviderFactory());
    }
}
