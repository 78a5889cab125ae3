/*
 * Shows a pharmacy picker as a fragment that can be shown as a dialog or embedded. It wraps a
 * StoreLocatorLayout found inside the inflated selector view. A static factory puts the source sub
 * feature and an analytics feature name into its arguments. The caller's listener and store list
 * reach the layout only while the view exists, and the listener is also kept in a field and
 * applied at inflation. On the first resume it starts a location search, or first requests
 * location permission and starts the search on that request's result; currentLocationSearched
 * limits this to one attempt per instance.
 */
package com.taltelin.mobile.pharmacy.pharmlocator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

public class PharmacySelectorFragment extends AbstractDialogFragment {

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's permission request.
     */
    private static final int REQUEST_LOCATION_CODE = 1;
    @NonNull
    private static final String LOG_TAG = PharmacySelectorFragment.class.getSimpleName();

    /**
     * Null before onCreateView and after onDestroyView; getStoresList and both setters check for
     * that.
     */
    private StoreLocatorLayout storeLocatorLayout;
    @Nullable
    private StoreLocatorLayoutListener storeLocatorLayoutListener;
    /**
     * True once a search has started or after restoring from saved state, which stops further
     * searches and permission requests on later resumes.
     */
    private boolean currentLocationSearched = false;

    /**
     * Build a PharmacySelectorFragment.
     * @param subFeature source sub feature passed on in the arguments
     * @return fragment
     */
    @NonNull
    public static PharmacySelectorFragment buildFragment(final int subFeature) {

        final PharmacySelectorFragment fragment = new PharmacySelectorFragment();
        final Bundle args = new Bundle();
        // The same key names the sub feature in the hosting activity's launch intent.
        args.putInt("EXTRA_SOURCE_SUB_FEATURE", subFeature);
        args.putString("EXTRA_ANALYTICS_FEATURE_NAME",
                "pharmacy locator");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Log.v(LOG_TAG, "invoking onCreateDialog");
        @NonNull final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before content is added to the window, so it follows
        // creation of the dialog directly.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(R.string.pharmacy_select_text);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only as a dialog on a device not classed as small is the window set to 500 dp wide and
        // sized to its content vertically.
        if (getDialog() != null && !LayoutTypeSpecifications.isThisDeviceSmall(getActivity())) {
            getDialog().getWindow().setLayout(GUIUtil.dpToPx(getActivity(), 500),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.v(LOG_TAG, "invoking onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.pharmacy_selector, container, false);
        // The locator is a child of the inflated view, not its root, so the whole view is returned
        // while only the child is kept.
        storeLocatorLayout = (StoreLocatorLayout) view
                .findViewById(R.id.prescription_transfer_pharmacy_to_locator_id);

        // A restored fragment does not start a new location search
        if (savedInstanceState != null) {
            // A restored fragment does not request permission or start a new search on resume.
            currentLocationSearched = true;
        }
        // Applies the stored listener, which may be null if none was set yet.
        storeLocatorLayout.setStoreSelectedEventListener(storeLocatorLayoutListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Service hosts are removed before the reference is cleared; after this the setters and
        // getStoresList treat the fragment as having no view.
        storeLocatorLayout.removeServiceHosts();
        storeLocatorLayout = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs at most once per instance, since the flag is set before the search starts.
        if (!currentLocationSearched) {
            if (PermissionUtil.isLocationEnabled(getContext())) {
                currentLocationSearched = true;
                storeLocatorLayout.startLocationSearch();
            } else {
                // The flag stays false, so the search starts from onRequestPermissionsResult
                // instead.
                requestPermissions(PermissionUtil.getLocationPermissions(), REQUEST_LOCATION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults are not checked, so any result for this request code starts the search.
        if (requestCode == REQUEST_LOCATION_CODE) {
            currentLocationSearched = true;
            storeLocatorLayout.startLocationSearch();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    public StoreLocatorLayoutListener getStoreLocatorLayoutListener() {
        return storeLocatorLayoutListener;
    }

    /**
     * The instance sets the listener for this fragment.
     * @param listener Listener for events in the store locator layout
     */
    public void setStoreLocatorLayoutListener(
            final StoreLocatorLayoutListener listener) {
        this.storeLocatorLayoutListener = listener;
        // Forwards to the layout only while the view exists; otherwise the stored field is applied
        // at the next inflation.
        if (storeLocatorLayout != null) {
            storeLocatorLayout.setStoreSelectedEventListener(storeLocatorLayoutListener);
        }
    }

    /**
     * @return A list of stores this fragment contains.
     */
    @Nullable
    public List<TaltelinStore> getStoresList() {
        if (storeLocatorLayout != null) {
            return storeLocatorLayout.getStoresList();
        } else {
            return null;
        }
    }

    /**
     * This sets the locator's list of stores to the given list.
     * @param stores Stores that should appear in the list view
     */
    public void setStoresList(final List<TaltelinStore> stores) {
        // Without a view the list is dropped, not kept for later.
        if (storeLocatorLayout != null) {
            storeLocatorLayout.setStoresList(stores);
        }
    }
}
