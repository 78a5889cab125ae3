/*
 * Shows the pharmacy finder as a fragment that wraps a StoreLocatorLayout and can be shown as a
 * dialog or embedded. The layout is inflated in onCreateView and released in onDestroyView, so the
 * listener and store-list setters only reach it while a view exists; the listener is also kept for
 * the next inflation. On the first resume it starts a location search if location is enabled, or
 * else requests location permission and starts the search when the result for that request
 * arrives. The currentLocationSearched flag limits this to one attempt per instance, and a
 * restored instance skips it.
 */
package com.taltelin.mobile.pharmacy.pharmlocator;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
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
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

public class PharmacyLocatorFragment extends AbstractDialogFragment {

    private static final String LOG_TAG = "PharmacyLocatorFragment";
    /**
     * Request code sent with the permission request; onRequestPermissionsResult only acts on
     * results carrying this same value.
     */
    private static final int REQUEST_LOCATION_CODE = 1;

    /**
     * Set once a search has started, or when restored from saved state, so later resumes neither
     * search again nor repeat the permission request.
     */
    private boolean currentLocationSearched = false;
    /**
     * Holds the inflated view between onCreateView and onDestroyView; null outside that window.
     */
    private StoreLocatorLayout pharmacyLocatorLayout;

    /**
     * Kept so a listener set before the view exists is handed to the layout when it is inflated.
     */
    private StoreLocatorLayoutListener pharmacySelectedEventListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreateDialog has been invoked");
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before content is added to the window, which is why it
        // comes right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(R.string.pharmacy_locator_title);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only when shown as a dialog on a device not classed as small is the window set to 500 dp
        // wide and sized to its content vertically; otherwise the default size stays.
        if (getDialog() != null
                && !LayoutTypeSpecifications.isThisDeviceSmall(getActivity())) {
            getDialog().getWindow().setLayout(GUIUtil.dpToPx(getActivity(), 500),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        pharmacyLocatorLayout = (StoreLocatorLayout) inflater.inflate(R.layout.pharmacy_locator, container,
                false);

        // A restored fragment does not start a new location search
        if (savedInstanceState != null) {
            currentLocationSearched = true;
        }

        // Applies any listener set before the view existed; it may still be null.
        pharmacyLocatorLayout.setStoreSelectedEventListener(pharmacySelectedEventListener);

        return pharmacyLocatorLayout;
    }

    @Override
    public void onDestroyView() {
        // Service hosts are removed while the layout is still referenced, then the field is
        // cleared so the old view is not kept and the setters skip it.
        pharmacyLocatorLayout.removeServiceHosts();
        super.onDestroyView();
        pharmacyLocatorLayout = null;
    }

    @Override
    public void updateActionBar() {
        updateSupportActionBar(getString(R.string.pharmacy_locator_title));
    }

    /**
     * Gets a selected store entity from the {@link StoreLocatorLayout}.
     * @return the selected store.
     */
    @Nullable
    public TaltelinStore getSelectedStore() {

        // Call only while the view exists, since the layout field is null outside that window.
        return pharmacyLocatorLayout.getSelectedStore();
    }

    /**
     * Sets the listener for store selection and hands it to the layout if it exists.
     * @param pharmacySelectedEventListener Listener for events when a store is selected.
     */
    public void setPharmacySelectedEventListener(
            final StoreLocatorLayoutListener pharmacySelectedEventListener) {
        this.pharmacySelectedEventListener = pharmacySelectedEventListener;
        if (pharmacyLocatorLayout != null) {
            pharmacyLocatorLayout.setStoreSelectedEventListener(pharmacySelectedEventListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs at most once per instance: the flag is set before the search starts, and a restored
        // instance already has it set.
        if (!currentLocationSearched) {
            if (PermissionUtil.isLocationEnabled(getContext())) {
                currentLocationSearched = true;
                pharmacyLocatorLayout.startLocationSearch();
            } else {
                // The flag stays false here, so the search starts from onRequestPermissionsResult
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
            pharmacyLocatorLayout.startLocationSearch();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * gets a list of the stores retrieved.
     * @return The layout's list of stores, or null if there is no layout yet.
     */
    @Nullable
    public List<TaltelinStore> getStoresList() {
        if (pharmacyLocatorLayout != null) {
            return pharmacyLocatorLayout.getStoresList();
        } else {
            return null;
        }

    }

    /**
     * sets the store list to the given list.
     * @param stores A list of stores
     */
    public void setStoresList(final List<TaltelinStore> stores) {
        // Without a view the list is dropped, not stored for later.
        if (pharmacyLocatorLayout != null) {
            pharmacyLocatorLayout.setStoresList(stores);
        }
    }
}
