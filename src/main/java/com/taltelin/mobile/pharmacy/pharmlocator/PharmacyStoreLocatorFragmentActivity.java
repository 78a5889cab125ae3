/*
 * Runs the pharmacy selector as an activity that hands the chosen store back to its caller and
 * then closes. It reads a sub feature from its launch intent, passes it to the fragment it adds
 * under the tag "Secondary", and hides the bottom navigation. After recreation it looks that
 * fragment up by the same tag and reclaims the store list the previous instance retained. Each
 * onResume installs a listener that puts the chosen store into a result intent with RESULT_OK and
 * finishes, or shows the location snackbar when finding the current location fails. Lifecycle
 * methods report to Callback before calling super.
 */
package com.taltelin.mobile.pharmacy.pharmlocator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

public class PharmacyStoreLocatorFragmentActivity extends AbstractMenuFragmentActivity {

    public static final int PICK_STORE_REQUEST = 2;

    private PharmacySelectorFragment fragment;
    /**
     * List carried over from the previous activity instance; null on a first launch or when
     * nothing was retained.
     */
    private List<TaltelinStore> storeList;

    @NonNull
    public static Intent buildPharmacyStoreLocatorFragmentActivityIntent(
            @NonNull final Context context, final int subFeature) {
        final Intent intent = new Intent(context, PharmacyStoreLocatorFragmentActivity.class);
        // onCreate copies this extra into the fragment's arguments.
        intent.putExtra("EXTRA_SOURCE_SUB_FEATURE", subFeature);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.pharmacy_select_text);
        hideBottomNavigation();
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            // A missing extra yields 0, which is passed on as the sub feature.
            final int subFeature = intent.getIntExtra(
                    "EXTRA_SOURCE_SUB_FEATURE", 0);
            fragment = PharmacySelectorFragment.buildFragment(subFeature);
            // The restore branch below finds the fragment by this same tag.
            FragmentHelper.addFragmentToActivity(this, fragment, "Secondary");
        } else {
            fragment = (PharmacySelectorFragment) FragmentHelper.getFragmentByTag(this,
                    "Secondary");
            storeList = getStoreListFromBundle();
        }
    }

    private List<TaltelinStore> getStoreListFromBundle() {
        // Unchecked cast of what the previous instance retained; it may be null.
        return (List<TaltelinStore>) getLastCustomNonConfigurationInstance();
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
        // Runs on every resume, after any restore in onCreate, so the fragment gets a fresh
        // listener and the carried-over list.
        setupStoreLocatorFragment();
    }

    private void setupStoreLocatorFragment() {
        // Built anew on each resume; it belongs to this activity instance, so selections set this
        // instance's result and finish it.
        final StoreLocatorLayoutListener activityStoreLayoutListener = new StoreLocatorLayoutListener() {
            @Override
            public void storeSelected(@NonNull final TaltelinStore store, @Nullable final AnalyticsObject.SearchTerm searchTerms, final int locatorsize) {
                final Intent returnIntent = new Intent();

                // The store fills the otherwise empty result intent, which becomes the data
                // returned with RESULT_OK.
                store.persistIntoIntent(returnIntent);

                setResult(Activity.RESULT_OK, returnIntent);
                // Finishing right after setResult delivers the result to the activity that started
                // this one.
                finish();
            }

            @Override
            public void handleCurrentLocationFail(@NonNull StoreLocatorLayout locatorLayout) {
                // Hands the application context, this activity and the failing layout to the
                // shared location snackbar helper.
                PermissionUtil.showSnackForLocation(PharmacyStoreLocatorFragmentActivity.this.getApplicationContext(), PharmacyStoreLocatorFragmentActivity.this, locatorLayout, R.color.colorAccent);
            }

        };

        // Replaces any listener from an earlier resume; the fragment forwards it to its layout
        // when the view exists.
        fragment.setStoreLocatorLayoutListener(activityStoreLayoutListener);

        // Only a carried-over list is pushed, and the fragment drops it if its view does not
        // exist.
        if (storeList != null) {
            fragment.setStoresList(storeList);
        }
    }

    @NonNull
    @Override
    public ApplicationNavigationItem getNavigationMenuSelection() {

        // Marks the pharmacy entry as the current navigation selection.
        return ApplicationNavigationFactory.getApplicationNavigationItemById("PHARMACY");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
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
