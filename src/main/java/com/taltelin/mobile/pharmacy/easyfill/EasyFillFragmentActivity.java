/*
 * Hosts the easy-fill entry screen and connects it to store selection and submission. On first
 * launch onCreate creates the entry fragment under a fixed tag. After recreation it looks up that
 * fragment again, along with any open pharmacy selector dialog and the store list retained across
 * the configuration change. onResume loads saved request data from preferences into the fragment
 * and attaches a store listener to the selector, and onPause writes the fragment's data back to
 * preferences. A store picked in the dialog or returned by a locator activity is passed to the
 * fragment, and a validated submission is turned into an EasyFillRequest and started on an intent
 * service.
 */
package com.taltelin.mobile.pharmacy.easyfill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;
import com.taltelin.mobile.pharmacy.newpharmacylocator.ui.PharmacyLocatorActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacySelectorFragment;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.service.is.EasyFillIntentService;
import com.taltelin.mobile.store.StoreLocatorComponentHost;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

/**
 * Allows user to request a set of prescription refills in a single request.
 */
public class EasyFillFragmentActivity extends AbstractEasyFillActivity implements EasyFillEntryFragment.EasyFillFragmentHost, StoreLocatorComponentHost {

    private static final String LOG_TAG = "EasyFillFragmentActivity";
    public TaltelinStore selectedTaltelinStore;
    public EasyFillEntryFragment fragment;
    public PharmacySelectorFragment pharmacySelectorFragment;
    public List<TaltelinStore> storeList;

    /**
     * Builds an intent to launch an instance of {@link EasyFillFragmentActivity}.
     */
    public static Intent buildIntent(Context context){
        return new Intent(context, EasyFillFragmentActivity.class);
    }

    /**
     * Returns whatever onRetainCustomNonConfigurationInstance handed over before recreation, which
     * is null when nothing was retained; the cast is unchecked, so only a List of stores may be
     * retained.
     */
    private List<TaltelinStore> getStoreListFromBundle() {
        List<TaltelinStore> list = (List<TaltelinStore>) this.getLastCustomNonConfigurationInstance();
        return list;
    }

    /**
     * Keeps the current store list across a configuration change so the selector dialog can reuse it.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Uses the open selector's list when a selector exists, otherwise the field, which is null
        // again once a store has been picked.
        return pharmacySelectorFragment != null ? pharmacySelectorFragment.getStoresList() : storeList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh launch, so analytics and fragment creation happen once; on
        // recreation the fragment manager has already restored the fragment, and only the
        // references are looked up again.
        if (savedInstanceState == null) {
            getAnalytics().sendEasyFillInitApp();
            createEasyFillFragment();
        }
        else {
            reloadCurrentFragment();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        EasyFillRequest easyFillRequest = PharmacyPreferences.getEasyFillRequestData(getTaltelinContext());
        if ((easyFillRequest != null) && (easyFillRequest.getEasyFill() != null)){
            // fragment must already be set here, which onCreate does on both branches.
            fragment.buildViewsForPrescriptions(easyFillRequest.getEasyFill().getRxNumbers());
        }

        // The listener is an anonymous object tied to this activity instance, so it is reattached
        // on every resume to bind a restored dialog to the current activity and its retained store
        // list.
        setupStoreLocatorFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the entry data on every pause, and onResume reads it back from preferences.
        fragment.persistDataToPreferences();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2 is the request code used when launching the store locator
        if (requestCode == 2) {
            // A cancelled locator leaves the current selection and the fragment unchanged.
            if (resultCode == Activity.RESULT_OK) {
                selectedTaltelinStore = TaltelinStore.readFromIntent(data);
                fragment.storeSelected(selectedTaltelinStore);
            }
        }
    }

    private void createEasyFillFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = EasyFillEntryFragment.buildEasyFillFragment();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag must match the lookup in reloadCurrentFragment, or the fragment is not found
        // after recreation.
        ft.replace(R.id.content_container, fragment, "EASYFILL_ENTRY_FRAGMENT_TAG");
        ft.commit();
    }

    private void reloadCurrentFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        fragment = (EasyFillEntryFragment) fragmentManager.findFragmentByTag("EASYFILL_ENTRY_FRAGMENT_TAG");
        final Fragment dialog = FragmentHelper.getFragmentByTag(this, "dialog");

        // instanceof is false when no "dialog" fragment exists, so pharmacySelectorFragment stays
        // null and setupStoreLocatorFragment then does nothing.
        if (dialog instanceof PharmacySelectorFragment) {
            pharmacySelectorFragment = (PharmacySelectorFragment) dialog;
            if (pharmacySelectorFragment != null) {
                storeList = getStoreListFromBundle();
            }
        }
    }

    @Override
    public void displayDialog() {
        GUIUtil.hideSoftKeyboard(fragment.getView());
        pharmacySelectorFragment = PharmacySelectorFragment.buildFragment(3);
        Log.v(LOG_TAG, "displayDialog invoking PharmacySelectorFragment via .show");
        // Shown under the "dialog" tag that reloadCurrentFragment searches for after recreation.
        pharmacySelectorFragment.show(getSupportFragmentManager(), "dialog");
        // The listener is set right after show so a pick made in this dialog reaches the fragment.
        setupStoreLocatorFragment();
    }

    private void setupStoreLocatorFragment()  {
        if (pharmacySelectorFragment != null) {
            pharmacySelectorFragment.setStoreLocatorLayoutListener(new StoreLocatorLayoutListener(){
                @Override
                public void storeSelected(TaltelinStore store, AnalyticsObject.SearchTerm searchTerm, int numberOfStoresDisplayed) {
                    fragment.storeSelected(store);
                    // Clears the retained list after a pick so a later setup does not push an old
                    // list into a selector.
                    storeList = null;
                    selectedTaltelinStore = store;
                    Log.v(LOG_TAG, "setupStoreLocatorFragment invoking .dismiss");
                    pharmacySelectorFragment.dismiss();
                }

                @Override
                public void handleCurrentLocationFail(StoreLocatorLayout view) {
                    PermissionUtil.showSnackForLocation(getApplicationContext(), EasyFillFragmentActivity.this, view, R.color.colorAccent);
                }
            });
            // Only a list retained across recreation is written back into the dialog.
            if ( storeList != null ) {
                pharmacySelectorFragment.setStoresList(storeList);
            }
        }
    }

    @Override
    public void displayStoreLocator() {

        GUIUtil.hideSoftKeyboard(fragment.getView());
        // Both locator screens are started with request code 2, so their results arrive at the
        // same branch of onActivityResult.
        startActivityForResult(checkForNewPharmacyLocatorEnabled() ? PharmacyLocatorActivity.buildForSelection(this) :
                PharmacyStoreLocatorFragmentActivity.buildPharmacyStoreLocatorFragmentActivityIntent(this, 3),
                2);

    }

    @Override
    public void submitValidatedEasyFill(String promiseDate, String promiseTime, List<RxNumberView> rxNumberDisplayList) {
        // Converts the displayed rows into EasyFillRxNumber entries, wraps them with the chosen
        // date and time, and starts the service.
        EasyFillRequest easyFillRequest = buildEasyFillRequest(promiseDate, promiseTime, rxNumberDisplayList);
        startEasyFillQueryService(easyFillRequest);
    }

    @Override
    public boolean checkForNewPharmacyLocatorEnabled() {
        return isNewPharmacyLocatorEnabled();
    }

    private EasyFillRequest buildEasyFillRequest(String promiseDate, String promiseTime, List<RxNumberView> rxNumberDisplayList) {
        List<EasyFillRxNumber> easyFillRxNumberList = EasyFillRxNumber.buildListOfRxNumbers(rxNumberDisplayList);
        return new EasyFillRequest(easyFillRxNumberList, promiseDate, promiseTime);
    }

    private void startEasyFillQueryService(EasyFillRequest easyFillRequest) {
        // The progress dialog is shown before the service starts. Results come back through the
        // handler that easyFillHandlerManager registers under "EASYFILL_HANDLER" with a new
        // listener.
        showProgressDialog(R.string.pharmacy_easyfill_loading);
        EasyFillServiceHandlerListener easyFillServiceHandlerListener = new EasyFillServiceHandlerListener();
        startService(EasyFillIntentService.buildEasyFillQueryIntent(this,
                easyFillHandlerManager.getServiceHandler("EASYFILL_HANDLER", easyFillServiceHandlerListener), easyFillRequest));
    }

}
