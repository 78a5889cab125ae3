// Stand-in for androidx.navigation.NavController (AndroidX navigation), written from this app's calls.
package androidx.navigation;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Moves between the screens of a fragment back stack. This app has no navigation graph, so a controller works on
 * the back stack of the fragment manager holding the fragment: up pops it, and from its first screen finishes
 * the activity.
 */
public class NavController {
    private final Activity mActivity;
    private final FragmentManager mFragmentManager;

    public NavController(Activity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
    }

    public boolean popBackStack() {
        if (mFragmentManager.getBackStackEntryCount() == 0) return false;
        return mFragmentManager.popBackStackImmediate();
    }

    public boolean navigateUp() {
        if (popBackStack()) return true;
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            return true;
        }
        return false;
    }
}
