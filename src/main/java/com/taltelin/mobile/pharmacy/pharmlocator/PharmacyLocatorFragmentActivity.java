/*
 * Hosts the pharmacy locator fragment in a full activity and keeps its store list across
 * configuration changes. On a first launch it builds the fragment, wires in the inherited
 * store-selection listener and adds it under the tag "Primary". After recreation it finds that
 * fragment by the same tag and takes the list the previous instance handed over through
 * onRetainCustomNonConfigurationInstance. Each onResume gives the fragment the listener again,
 * plus the carried-over list if there is one. Each lifecycle method reports to the Callback hooks
 * before calling super.
 */
package com.taltelin.mobile.pharmacy.pharmlocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

public class PharmacyLocatorFragmentActivity extends BasePharmacyFragmentActivity {

    public static final int PICK_STORE_REQUEST = 1;
    private static final String LOG_TAG = PharmacyLocatorFragmentActivity.class
            .getSimpleName();

    private PharmacyLocatorFragment fragment;
    /**
     * List carried over from the previous activity instance; null on a first launch or when
     * nothing was retained.
     */
    private List<TaltelinStore> storeList;

    @NonNull
    public static Intent buildPharmacyLocatorFragmentActivityIntent(@NonNull final Context context) {

        return new Intent(context, PharmacyLocatorFragmentActivity.class);
    }
    @NonNull
    public PharmacyLocatorFragment buildPharmacyLocatorFragment() {
        PharmacyLocatorFragment returnFragment = new PharmacyLocatorFragment();
        final Bundle args = new Bundle();
        // The analytics feature name goes into the fragment arguments, which survive fragment
        // recreation.
        args.putString("EXTRA_ANALYTICS_FEATURE_NAME",
                "pharmacy locator");  // analytics
        returnFragment.setArguments(args);
        // The fragment has no view yet, so the listener is only stored and applied when the view
        // is inflated.
        returnFragment.setPharmacySelectedEventListener(getStoreSelectedEventListener());
        return returnFragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.pharmacy_locator_title);
        // A null bundle means a first launch; otherwise the fragment manager restores the existing
        // fragment, so it is looked up rather than added again.
        if (savedInstanceState == null) {
            fragment = buildPharmacyLocatorFragment();
            // The restore branch below finds the fragment by this same tag.
            FragmentHelper.addFragmentToActivity(this, fragment, "Primary");
        } else {
            fragment = (PharmacyLocatorFragment) FragmentHelper.getFragmentByTag(this,
                    "Primary");
            storeList = getStoreListFromBundle();
        }
    }

    private List<TaltelinStore> getStoreListFromBundle() {

        // Unchecked cast: the object is whatever the previous instance returned from
        // onRetainCustomNonConfigurationInstance, and it may be null.
        List<TaltelinStore> returnStoresList = (List<TaltelinStore>) getLastCustomNonConfigurationInstance();
        return returnStoresList;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // With no fragment, the list retained earlier is passed on again, so it can survive
        // repeated recreations.
        return fragment != null ? fragment.getStoresList() : storeList;
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Runs on every resume, after onCreate has restored state, so the fragment gets the
        // listener and list once the activity is active.
        setupStoreLocatorFragment();
    }

    private void setupStoreLocatorFragment() {

        // Sets the listener again on each resume, replacing the one set at build time.
        fragment.setPharmacySelectedEventListener(getStoreSelectedEventListener());

        // Only a carried-over list is pushed, and the fragment drops it if its view does not
        // exist.
        if (storeList != null) {
            fragment.setStoresList(storeList);
        }
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
