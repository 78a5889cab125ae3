/*
 * Drives the pick-up store step of adding a prescription. It finds pharmacy stores near the device
 * location or near a place the user types, lists them, and when one is tapped it asks for that
 * store's promise times before opening the pick-up information screen. Searches go through the
 * injected presenter. Store lookups and promise-time lookups run as started services that both
 * report to one DetachableResultsReceiver, whose receiver is set to this fragment in onResume and
 * cleared in onPause. The AddPrescriptionModel comes from the fragment arguments, is saved with
 * the store list across recreation, and is passed on to the next activity.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.events.pharmacy.addprescription.PharmacyAddScriptAnalytics;
import com.taltelin.mobile.analytics.events.transforms.AnalyticsPharmacyTransformsKt;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptContinueScenario;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.addprescription.adapter.PickUpLocationStoresAdapter;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.PharmacyType;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService;
import com.taltelin.mobile.pharmacy.service.is.PickUpStoreIntentService;
import com.taltelin.mobile.service.DetachableResultsReceiver;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickUpLocationSearchFragment extends AbstractFragment implements
        DetachableResultsReceiver.Receiver,
        PickUpLocationSearchContract.View {

    /**
     * Used as the error page in the promise-time failure analytics, because that branch of
     * onReceiveResult reads no endpoint from the result bundle.
     */
    private static final String API_ENDPOINT_PROMISE_TIMES = "mobilepharmacy/promisetimes/";
    // Request code for location permission request.
    private static final int REQUEST_LOCATION_CODE = 1;
    /**
     * Bundle key for the current store list in saved instance state; onViewCreated and
     * onViewStateRestored read it back.
     */
    private static final String PHARMACY_STORES_KEY = "PHARMACY_STORES";
    /**
     * Intent extra that flags the next activity as already having promise times.
     */
    public static final String PROMISE_TIME_RECEIVED = "promiseTimeReceived";
    /**
     * Key for the promise times both in the service result bundle and in the extra passed to the
     * next activity.
     */
    public static final String PROMISE_TIMES = "PROMISE_TIMES";
    /**
     * Attached to this view in onViewCreated and again on every onResume; the presenter is the
     * entry point for both current-location and typed searches.
     */
    @Inject PickUpLocationSearchContract.Presenter presenter;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Visible by default as far as this code goes; it is hidden only when a non-empty store list
     * is shown.
     */
    private View pharmacyStoresEmptyView;

    private RecyclerView pharmacyStoresList;
    private EditText pharmacySearchLocation;
    private Button searchPharmaciesButton;

    /**
     * One receiver serves both the store service and the promise-time service, so onReceiveResult
     * tells them apart by result code.
     */
    private DetachableResultsReceiver resultsReceiver;
    private ProgressDialogFragment progressDialog = null;
    /**
     * Rebuilt from scratch each time a non-empty store list arrives, not updated in place.
     */
    private PickUpLocationStoresAdapter storesAdapter;
    private PickUpLocationStoresAdapter.OnItemClickListener clickListener;
    /**
     * May be replaced from the arguments or saved state; getModel creates an empty one if it is
     * still null.
     */
    private AddPrescriptionModel model;

    /**
     * Reset to zero whenever a new search starts.
     */
    public static int count;

    // Essential parts to displaying stores.
    private List<TaltelinStore> stores;
    /**
     * Captured in onAttach; getStores(Location) uses it to build the intent and start the store
     * service.
     */
    private Context mContext;

    private LinearLayoutManager layoutManager;

    /**
     * Last promise times received, forwarded as an extra when moving to the next screen.
     */
    private StorePromiseTime storePromiseTimes;

    /**
     * Hint shown while location permission is missing; it is hidden once a store list is displayed
     * or permission is granted.
     */
    private TextView pharmacyLocationDeniedTxt;

    /*
     * The below boolean is used to determine whether the current location stores have been displayed.
     * If the current location stores have been already displayed
     * then this prevents them from being shown again if the App is moved to foreground from background
     * */
    private boolean currentLocationSearched = false;

    /**
     * Gets the fragment for the pick up location page without attaching it.
     * @param model Model holding various data for the user's information on retrieval form.
     * @return The built fragment with the given param as an argument.
     */
    public static PickUpLocationSearchFragment buildFragment(AddPrescriptionModel model) {
        // The model is stored under the same key that onViewCreated reads on first creation and
        // that onSaveInstanceState writes.
        PickUpLocationSearchFragment fragment = new PickUpLocationSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("rx.add.prescription.model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Never returns null: if no model has been set yet, an empty one is created and kept, so later
     * setters on it persist.
     */
    public AddPrescriptionModel getModel() {
        if (model == null) {
            model = new AddPrescriptionModel();
        }

        return model;
    }

    /**
     * Returns its argument so callers can assign and use the model in one expression.
     */
    public AddPrescriptionModel setModel(AddPrescriptionModel model) {
        this.model = model;
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler is made in onCreate, which runs on the main thread, so it is tied to the
        // main looper.
        resultsReceiver = new DetachableResultsReceiver(new Handler());

        // The store and its facility id go into the model first, then the presenter and analytics
        // are told. The promise-time lookup starts last; moving to the next screen waits for its
        // result in onReceiveResult.
        clickListener =
                store -> {
                    getModel().setFacilityId(store.getFacilityId());
                    getModel().setStore(store);
                    // Let the presenter know which store was chosen.
                    presenter.onStoreSelected(store);

                    // Places the continue scenario into the tracker queue
                    sendAddAScriptContinueScenario();

                    // Request the promise time for the chosen pharmacy store.
                    getPromiseTime(store);
                };

        layoutManager = new LinearLayoutManager(getContext());
        // Keeps the keyboard hidden when the screen opens, and resizes the window when it does
        // open so the search field and list stay visible.
        getActivity().getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacy_add_prescription_step_three_pickup_location_search;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Attached before the permission and restore logic below, which can lead to presenter
        // calls.
        presenter.attachView(this);
        pharmacyStoresList.setLayoutManager(layoutManager);

        // The search button is null-checked, while the other bound views are used directly.
        if (searchPharmaciesButton != null) {
            searchPharmaciesButton.setOnClickListener(
                    v -> searchForLocation(v, pharmacySearchLocation.getText().toString()));
        }

        // Searches on Enter only for events that are not ACTION_DOWN, so one key press triggers a
        // single search. Returning false leaves the key for the EditText to handle as usual.
        pharmacySearchLocation.setOnKeyListener(
                (v, keyCode, event) -> {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            searchForLocation(v, pharmacySearchLocation.getText().toString());
                        }
                    }
                    return false;
                });

        pharmacySearchLocation.setOnFocusChangeListener(
                (view1, b) -> {
                    // If the field still shows the current-location label when it gains focus, it
                    // is cleared so the user can type a fresh query; any other text is kept.
                    if (b
                            && pharmacySearchLocation
                                    .getText()
                                    .toString()
                                    .equalsIgnoreCase(
                                            getContext()
                                                    .getResources()
                                                    .getString(R.string.current_location))) {

                        pharmacySearchLocation.setText("");
                    }
                });

        // Recreated fragment: the model and store list come from the bundle. If location is
        // already enabled, the flag is set so onResume does not search the current location again
        // over the restored list.
        if (savedInstanceState != null) {
            model =
                    (AddPrescriptionModel)
                        savedInstanceState.getParcelable("rx.add.prescription.model");
            if (PermissionUtil.isLocationEnabled(getContext())) {
                currentLocationSearched = true;
            } else {
                showFindStoreNearYouText();
            }
            stores = savedInstanceState.getParcelableArrayList(PHARMACY_STORES_KEY);
            // updateStores also copes with a null list, showing the hint or the not-found message
            // instead.
            updateStores(stores);
        } else {
            // Get the model passed in the fragment arguments.
            model =
                    getArguments()
                            .getParcelable("rx.add.prescription.model");
            setModel(model);
            stores = new ArrayList<>();

            // First creation. Without permission, the prompt is raised on the activity and the
            // hint is shown. If the user then grants it, onResume finds location enabled with the
            // flag still false and runs the current-location search.
            if (!PermissionUtil.isLocationEnabled(getContext())) {
                // Location permission has not been granted.
                ActivityCompat.requestPermissions(
                        getActivity(), PermissionUtil.getLocationPermissions(), REQUEST_LOCATION_CODE);
                showFindStoreNearYouText();
            } else {
                // With permission already granted, the request goes through the fragment so that
                // onRequestPermissionsResult here sees the grant and starts the search.
                currentLocationSearched = true;
                requestPermissions(PermissionUtil.getLocationPermissions(), REQUEST_LOCATION_CODE);
            }
        }
    }

    /**
     * Binds the views from the layout to Java resources when the onViewCreated method is called.
     * @param view The view to find the views from.
     */
    private void bindViews(View view) {
        // Finds the list, search button, search field, empty view and permission hint in the
        // inflated layout; every view field used later is set here.
        pharmacyStoresList =
                (RecyclerView)
                        view.findViewById(R.id.add_prescription_store_locations_list_items);
        searchPharmaciesButton = (Button) view.findViewById(R.id.pharmacy_add_transfer_search_pharmacies);
        pharmacySearchLocation =
                (EditText) view.findViewById(R.id.pharmacy_add_transfer_search_location_text);
        pharmacyStoresEmptyView = view.findViewById(R.id.pharmacy_stores_empty_view);
        pharmacyLocationDeniedTxt =
                (TextView)
                        view.findViewById(R.id.pharmacy_add_transfer_location_denied);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant hides the hint, sets the flag so
        // onResume does not search a second time, and searches near the device. A denial or an
        // empty result array shows a snackbar about location.
        if (requestCode == REQUEST_LOCATION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location permission granted.
                pharmacyLocationDeniedTxt.setVisibility(View.GONE);
                currentLocationSearched = true;
                presenter.findStoresNearCurrentLocation();
            } else {
                PermissionUtil.showSnackForLocation(
                        getContext(), getActivity(), getActivity().findViewById(com.frysfood.mobile.R.id.content_container_wrapper), R.color.colorAccent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any loading dialog so it is not left up behind another screen.
        hideProgress();

        // Paired with setReceiver in onResume.
        resultsReceiver.clearReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        GUIUtil.hideSoftKeyboard(getView());

        if (presenter != null) {
            presenter.attachView(this);
        }

        // Re-links the shared receiver to this fragment each time it resumes.
        resultsReceiver.setReceiver(this);

        //If current location is already searched then it is not needed to perform the below operations again.
        if(!currentLocationSearched && PermissionUtil.isLocationEnabled(getContext())){
            //If location is available
            //Mark the variable also as true
            currentLocationSearched = true;
            // Covers permission granted while the fragment was paused, such as from the prompt
            // raised in onViewCreated.
            presenter.findStoresNearCurrentLocation();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the service intent in getStores(Location).
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The cast needs the list to be an ArrayList, as the lists made here and the ones read
        // from bundles are; a null list is simply not saved.
        if (stores != null) {
            outState.putParcelableArrayList(PHARMACY_STORES_KEY, (ArrayList<? extends Parcelable>) stores);
        }
        outState.putParcelable("rx.add.prescription.model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads back the same model and store list as onViewCreated, after the views have restored
        // their own state.
        if (savedInstanceState != null) {
            model =
                    (AddPrescriptionModel)
                            savedInstanceState.getParcelable("rx.add.prescription.model");

            stores = savedInstanceState.getParcelableArrayList(PHARMACY_STORES_KEY);
        }
    }

    /**
     * Searches for pharmacies given the search location provided by the user.
     * @param v The current view passed in.
     * @param searchLocation The user-provided location name.
     */
    public void searchForLocation(View v, String searchLocation) {
        // count is reset before every typed search, whether it starts from the button or from the
        // Enter key.
        GUIUtil.hideSoftKeyboard(v);
        count = 0;
        getStores(searchLocation);
    }

    @Override
    public void getStores(String searchLocation) {
        // Passes the typed text to the presenter.
        presenter.findStoresNearSearchQuery(searchLocation);
    }

    @Override
    public void getStores(Location location) {
        // Starts the store service with the shared receiver; the outcome comes back to
        // onReceiveResult as a store success or store error code.
        Intent intent;

        intent =
                PickUpStoreIntentService.buildGetStoresForPickUpIntent(mContext, location,
                        resultsReceiver, null);

        mContext.startService(intent);
    }

    @Override
    public void handleMultipleOptions(List<SimilarAddress> uniqueList) {

        // Builds a chooser dialog from the address list. The item order matches uniqueList, so the
        // tapped index selects the address whose coordinates start a store search.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mpaView =
                inflater.inflate(
                        R.layout.store_locator_search_results,
                        (ViewGroup) getActivity().findViewById(R.id.store_locator_search_results_layout_root));
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(mpaView);

        String[] addressNames = createDialogOptions(uniqueList);

        alertDialog.setTitle(R.string.store_locator_search_choose_location_text);
        alertDialog.setItems(
                addressNames,
                (dialog, which) -> {
                    SimilarAddress add = uniqueList.get(which);
                    this.getStores(
                            new Location(
                                    add.getLocation().getLatitude(), add.getLocation().getLongitude()));
                });
        final AlertDialog dialog = alertDialog.create();
        dialog.setOwnerActivity(getActivity());
        dialog.show();
    }

    // Sends Error Response Pharmacy Analytics Scenario
    private void sendErrorAnalytics(@NonNull String errorMessage, @Nullable String errorPage, @Nullable String responseCode) {
        // Reports the failure under the My Prescriptions component on the Add Script page, with
        // the message, page and response code given.
        analyticsManager.sendScenarioAnalytics(PharmacyAddScriptAnalytics.buildAddScriptErrorScenario(
                ComponentName.MyPrescriptions.INSTANCE,
                AnalyticsPageName.Rx.AddScript.INSTANCE,
                errorMessage,
                errorPage,
                responseCode
        ));

    }

    /**
     * SEE DetachableResultsReceiver CLASS This defines a list of possible responses from calling a
     * ResultReceiver instance.
     */
    @Override
    public void onReceiveResult(int resultCode,
            Bundle resultData) {
        // Store success: the list, or null if the bundle lacks the key, is handed to the
        // presenter.
        if (resultCode == PickUpStoreIntentService.RESULT_CODE_SUCCESS_STORES) {
            if (resultData.containsKey("pharmacy_stores")) {
                stores = resultData.getParcelableArrayList("pharmacy_stores");
                presenter.onStoresDataReceived(stores);


            } else {
                presenter.onStoresDataReceived(null);
            }
        } else if (resultCode == PickUpStoreIntentService.RESULT_CODE_ERROR_STORES) {
            // Store error: the failure is reported, the spinner hidden and a not-found message
            // shown only when the bundle carries no store list. A list that does come with the
            // error is kept in stores but not displayed here.
            stores = resultData.getParcelableArrayList("pharmacy_stores");

            String endPoint = resultData.getString("ENDPOINT");
            String responseCode = resultData.getString("RESPONSE_CODE");

            if (stores == null) {
                sendErrorAnalytics("store info unavailable", endPoint, responseCode);

                hideProgress();

                showStoresNotFoundView();
            }

        } else if (resultCode == PromiseTimeIntentService.RESULT_CODE_SUCCESS_PROMISE_TIME) {
            // Promise-time success: the spinner is hidden and the next screen opened. If the
            // bundle lacks the key, nothing is done here.
            if (resultData.containsKey(PROMISE_TIMES)) {
                storePromiseTimes =
                        resultData.getParcelable(PROMISE_TIMES);
                hideProgress();
                navigateToNextFragment(storePromiseTimes);
            }
        } else if (resultCode == PromiseTimeIntentService.RESULT_CODE_ERROR_PROMISE_TIME) {
            // Promise-time error: only when no promise times come with it is the failure reported
            // against the fixed endpoint, the spinner hidden and the service's error text shown.
            storePromiseTimes =
                    resultData.getParcelable(PROMISE_TIMES);

            if (storePromiseTimes == null) {
                sendErrorAnalytics("no promise times available", API_ENDPOINT_PROMISE_TIMES, null);

                hideProgress();

                displayErrorToast(resultData.getString("ERROR"));
            }
        }

    }

    @Override
    public void updateStores(List<TaltelinStore> stores) {
        // The list is always made visible and the hint hidden. A non-empty list gets a new adapter
        // and hides the empty view; a null or empty list goes to showMessage instead.
        pharmacyStoresList.setVisibility(View.VISIBLE);
        pharmacyLocationDeniedTxt.setVisibility(View.GONE);
        this.stores = stores;
        if (stores != null) {
            if (stores.size() > 0) {
                hideProgress();
                pharmacyStoresEmptyView.setVisibility(View.GONE);
                storesAdapter = new PickUpLocationStoresAdapter(stores, clickListener);
                pharmacyStoresList.setAdapter(storesAdapter);
            } else {
                showMessage();
            }
        }else{
            showMessage();
        }
    }

    /**
     * For no results, a missing location permission shows the find-a-store hint; otherwise the
     * not-found message is shown.
     */
    private void showMessage() {
        if(!PermissionUtil.isLocationEnabled(getContext())){
            showFindStoreNearYouText();
        }else{
            showStoresNotFoundView();
        }
    }

    private void showFindStoreNearYouText(){
        pharmacyLocationDeniedTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStoresNotFoundView() {
        // Shows the no-stores-found text through GUIUtil.
        GUIUtil.displayMessage(getContext(), R.string.store_locator_no_stores_found);
    }

    @Override
    public void displayLocationNotFoundText() {
        // Shown when the searched place could not be located. The dialog can be cancelled, and OK
        // only dismisses it.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.store_locator_no_long_lat_found)
                .setTitle(R.string.store_locator_no_long_lat_found_title)
                .setCancelable(true)
                .setNegativeButton(R.string.common_ok, null)
                .create()
                .show();
    }

    @Override
    public void getPromiseTime(TaltelinStore store) {
        // Start service to get the promise time for this pharmacy.
        Intent intent =
                PromiseTimeIntentService.buildMobilePharmacyPromiseIntent(
                        getContext(), resultsReceiver, store.getFacilityId());
        // Started from the activity with the shared receiver. The loading dialog shown next stays
        // up until a promise-time result, onPause or onDestroyView hides it.
        getActivity().startService(intent);
        // Show loading screen.
        showProgress(R.string.pharmacy_add_prescription_loading_message);
    }

    @Override
    public void setStoreDetails(TaltelinStore store) {
        // Same two model updates as in the store click listener.
        getModel().setFacilityId(store.getFacilityId());
        getModel().setStore(store);
    }

    @Override
    public void setCurrentLocationText() {
        if (pharmacySearchLocation != null) {

            // Puts the cursor after any existing text and clears the selected state.
            pharmacySearchLocation.setSelection(pharmacySearchLocation.getText().length());
            pharmacySearchLocation.setSelected(false);
        }
    }

    private String[] createDialogOptions(List<SimilarAddress> uniqueList) {
        // Names in list order, so dialog indexes line up with uniqueList; an empty list gives an
        // empty array.
        String[] addressNames = new String[uniqueList.size()];
        for (int i = 0; i < uniqueList.size(); i++) {
            addressNames[i] = uniqueList.get(i).getName();
        }
        return addressNames;
    }

    @Override
    public void displayErrorToast(String errorText) {
        // An empty error text is replaced by the generic HTTP error string before the message is
        // shown.
        errorText = errorText.isEmpty() ? getString(R.string.http_response_error) : errorText;
        GUIUtil.displayMessage(getContext(), errorText);
    }

    /**
     *  Navigate to the next step.
     */
    @Override
    public void navigateToNextFragment(StorePromiseTime storePromiseTimes) {
        Intent intent;
        // Marks the pharmacy as new before the model goes into the intent.
        model.setPharmacyType(PharmacyType.NEW);
        this.storePromiseTimes = storePromiseTimes;

        intent = PickUpInformationActivity.buildIntent(getContext(), model);
        // The flag and the promise times both travel as extras, next to the model that
        // PickUpInformationActivity.buildIntent adds.
        intent.putExtra(PROMISE_TIME_RECEIVED, true);
        intent.putExtra(PROMISE_TIMES, this.storePromiseTimes);

        startActivity(intent);
    }

    @Override
    public void showProgress(int messageId) {
        // A new dialog is built on each call. Cancelling it runs hideProgress, which removes it
        // from this fragment.
        progressDialog =
                ProgressDialogFragment.buildProgressDialogFragment(messageId, dialog -> hideProgress());
        progressDialog.showDialogInFragment(this);
    }

    @Override
    public void hideProgress() {
        // Removes the progress dialog attached to this fragment.
        ProgressDialogFragment.removeDialogFromFragment(this);
    }

    public PharmacyUserRepo getPharmacyUserRepo(){
        // Looks up the repo through PharmacyUserUtil with this fragment's app context.
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    /**
     * Package important analytics for the analytics manager for the {@link AddAScriptContinueScenario}
     */
    private void sendAddAScriptContinueScenario() {

        // Construct the pick up location property for the continue scenario
        AddAScriptContinueScenario.AddAScriptContinueComponentName.PickupLocation pickupLocationDetails =
                new AddAScriptContinueScenario.AddAScriptContinueComponentName.PickupLocation(
                        AnalyticsPharmacyTransformsKt.getAnalyticsPickupLocationOrder(model),
                        AnalyticsPharmacyTransformsKt.getAnalyticsAddAScriptProducts(model));

        // Create a new scenario to be put into the analytics manager
        AddAScriptContinueScenario analyticsaddAScriptContinueScenario = new AddAScriptContinueScenario(
                pickupLocationDetails,
                AnalyticsPharmacyTransformsKt.getAnalyticsPatientType(model),
                AnalyticsPharmacyTransformsKt.getAnalyticsPatientIdentity(model)
        );

        // Place the continue scenario into the tracker queue
        analyticsManager.sendScenarioAnalytics(analyticsaddAScriptContinueScenario);
    }
}
