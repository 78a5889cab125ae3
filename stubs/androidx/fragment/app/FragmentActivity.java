// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment), written from this app's calls.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

/**
 * An activity whose fragments (its support FragmentManager) follow its lifecycle, come back when it is
 * recreated, get their share of the options menu, activity results and permission results, and whose back
 * stack Back pops first.
 */
public class FragmentActivity extends ComponentActivity {
    /** The key its fragments are saved under in the activity's saved state. */
    private static final String FRAGMENTS = "android:support:fragments";
    final FragmentManager fragments = new FragmentManager.Impl(this, null);
    private final SparseArray<String> pendingRequests = new SparseArray<>();
    private int nextRequestIndex;

    public FragmentActivity() {
        super();
    }

    public FragmentActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Deprecated
    public void onAttachFragment(Fragment fragment) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) fragments.restoreState(savedInstanceState.getBundle(FRAGMENTS));
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        fragments.addContainerFragments(getWindow().getDecorView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.noteStateNotSaved();
        if (fragments.state < Fragment.ACTIVITY_CREATED) fragments.dispatchState(Fragment.ACTIVITY_CREATED);
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.noteStateNotSaved();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatchState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchState(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS, fragments.saveState());
    }

    @Override
    public void onBackPressed() {
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) return;
        super.onBackPressed();
    }

    // ---- options menu: the activity's items, then its fragments' ---------------------------------------------

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragments.dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return featureId == Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item);
    }

    // ---- results for fragments: the fragment's index rides in the high bits of the request code --------------

    private int allocateRequest(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = nextRequestIndex++ % 0x7fff;
        pendingRequests.put(index, fragment.who);
        return ((index + 1) << 16) + (requestCode & 0xffff);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        startActivityForResult(intent, allocateRequest(fragment, requestCode), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, allocateRequest(fragment, requestCode));
    }

    private Fragment takeRequestFragment(int requestCode) {
        int index = (requestCode >> 16) - 1;
        String who = pendingRequests.get(index);
        pendingRequests.remove(index);
        return who == null ? null : fragments.findByWho(who);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode >> 16) != 0) {
            Fragment fragment = takeRequestFragment(requestCode);
            if (fragment != null) fragment.dispatchActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode >> 16) != 0) {
            Fragment fragment = takeRequestFragment(requestCode);
            if (fragment != null) fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
