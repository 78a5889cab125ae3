package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.events.pharmacy.addprescription.PharmacyAddScriptAnalytics;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.PharmacyType;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStoresItem;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService;
import com.taltelin.mobile.pharmacy.service.is.PickUpStoreIntentService;
import com.taltelin.mobile.service.DetachableResultsReceiver;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is responsible for getting the promise time for already added pharmacies. For the
 * pharmacies that have not been added, they are taken to the PickupInformation screen where they
 * are looked for.
 */
public class PickUpLocationSelectFragment extends AbstractFragment implements DetachableResultsReceiver.Receiver {

    //region Constants
    public static final String PHARMACY_SELECTED_CHECKED = "selectRecentPharmacyChecked";
    /** The name of the API endpoint for promise times. */
    private static final String API_ENDPOINT_PROMISE_TIMES =
            "mobilepharmacy/promisetimes/";
    public static final String PROMISE_TIME_RECEIVED = "promiseTimeReceived";
    public static final String PROMISE_TIMES = "PROMISE_TIMES";
    //endregion

    /** Intent extra flag telling the next screen to search for a pharmacy. */
    private static final String SEARCH_PHARMACY = "searchPharmacy";

    //region Fields
    /** The Recent stores item list which is used to populate the spinner. */
    public List<RecentStoresItem> recentStoresItems;

    @Nullable
    FrameLayout addTransferPharmacySelectFilterFrameLayout;

    /** The Context object for this class. */
    private Context mContext;

    /** The RadioButton that when pressed opens the pharmacy select widgets. */
    @Nullable
    RadioButton addTransferSelectPharmacyButton;

    /** The RadioButton that lets the user go to the pharmacy selection screen. */
    @Nullable
    RadioButton addTransferSearchPharmacyButton;

    /** The Linear Layout that contains the pharmacy select widgets. */
    @Nullable
    LinearLayout addTransferPharmacySelectContainer;

    /** The Pharmacy selection spinner. */
    @Nullable
    Spinner addTransferPharmacySelectFilter;

    /**
     * Determines whether to keep the "Recent pharmacy" radio button checked after being restored.
     */
    private boolean selectRecentPharmacyChecked = false;

    /** The progress dialog which displays a spinner when the user is waiting. */
    private ProgressDialogFragment progressDialog;

    /** The results receiver object that receives responses from service calls. */
    private DetachableResultsReceiver resultsReceiver;

    /** The Add Prescription Model for this workflow. */
    private AddPrescriptionModel model;

    /**
     * The Recent Pharmacies for patient.
     */
    private RecentStores patientRecentPharmacyStores;

    /** The Taltelin Pharmacy Store for the recent pickup location. */
    private TaltelinStore taltelinStore;

    /** The facility ID. */
    public String facilityId;

    /** The user-selected store promise time. */
    private StorePromiseTime storePromiseTimes;

    @Inject
    AnalyticsManager analyticsManager;
    //endregion

    /**
     * @return the fully assembled model
     */
    public AddPrescriptionModel getModel() {
        // Created lazily so callers never get null, even before onCreate has restored or read the
        // model from the arguments.
        if (model == null) {
            model = new AddPrescriptionModel();
        }
        return model;
    }

    /**
     * Sets the fully assembled model.
     *
     * @param model
     *            - the model to be used to represent an entire prescription.
     * @return The model set to return.
     */
    public AddPrescriptionModel setModel(AddPrescriptionModel model) {
        this.model = model;
        return model;
    }

    /**
     * This method is used to construct a fragment and initialize its arguments.
     * 
     * @param model
     *            - the add prescription model.
     * @return The new fragment with it's arguments initialized.
     */
    public static PickUpLocationSelectFragment buildFragment(AddPrescriptionModel model) {
        PickUpLocationSelectFragment fragment = new PickUpLocationSelectFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate and written in onSaveInstanceState, or a
        // restored fragment loses its model.
        args.putParcelable("rx.add.prescription.model", model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultsReceiver = new DetachableResultsReceiver(new Handler());
        if (savedInstanceState != null) {
            // A saved state takes precedence over the arguments, so changes made after creation
            // survive recreation.
            this.model = savedInstanceState.getParcelable("rx.add.prescription.model");
            selectRecentPharmacyChecked = savedInstanceState.getBoolean(PHARMACY_SELECTED_CHECKED);
        } else {
            // Throws if the fragment was created without arguments; buildFragment always supplies
            // them.
            model = getArguments().getParcelable("rx.add.prescription.model");
            setModel(model);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached in onStart, which runs after onViewCreated has bound the views;
        // these buttons are dereferenced without a null check despite being Nullable.
        addTransferSelectPharmacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                addTransferSelectPharmacyButton.setChecked(true);
                selectRecentPharmacyChecked = true;
                if (addTransferPharmacySelectContainer != null) {
                    addTransferPharmacySelectContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        addTransferSearchPharmacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The search button is never left checked, so returning to this screen shows
                // neither option as the search choice.
                addTransferSearchPharmacyButton.setChecked(false);
                selectRecentPharmacyChecked = false;
                if (addTransferPharmacySelectContainer != null) {
                    addTransferPharmacySelectContainer.setVisibility(View.GONE);
                }

                // The model is marked NEW before it is handed to the next screen, so that screen
                // treats the pharmacy as one still to be looked up.
                model.setPharmacyType(PharmacyType.NEW);
                Intent intent = PickUpInformationActivity.buildIntent(getContext(), getModel());
                intent.putExtra(SEARCH_PHARMACY, true);
                intent.putExtra("rx.add.prescription.model", getModel());
                startActivity(intent);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // to make the recent pharmacy pickup not default
        addTransferSearchPharmacyButton.setChecked(false);
        // The recent button reflects the remembered flag, and the container visibility below is
        // kept in step with it.
        addTransferSelectPharmacyButton.setChecked(selectRecentPharmacyChecked);

        if (selectRecentPharmacyChecked) {
            if (addTransferPharmacySelectContainer != null) {
                addTransferPharmacySelectContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (addTransferPharmacySelectContainer != null) {
                addTransferPharmacySelectContainer.setVisibility(View.GONE);
            }
        }

        GUIUtil.hideSoftKeyboard(getView());
        // The receiver is attached only while resumed; results arriving while paused are held by
        // the detachable receiver until reattached.
        resultsReceiver.setReceiver(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        // The context is kept for getPromiseTime, which uses it rather than getActivity to start
        // the service.
        this.mContext = context;
        super.onAttach(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        // Detaching here prevents callbacks from touching views or dialogs while the fragment is
        // not in the foreground.
        resultsReceiver.clearReceiver();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(PHARMACY_SELECTED_CHECKED, selectRecentPharmacyChecked);
        outState.putParcelable("rx.add.prescription.model", model);
        super.onSaveInstanceState(outState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the radio state and container visibility before the base class restores
            // view state, matching what onResume will reapply.
            selectRecentPharmacyChecked = savedInstanceState.getBoolean(PHARMACY_SELECTED_CHECKED);

            addTransferSelectPharmacyButton.setChecked(selectRecentPharmacyChecked);
            if (selectRecentPharmacyChecked) {
                if (addTransferPharmacySelectContainer != null) {
                    addTransferPharmacySelectContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (addTransferPharmacySelectContainer != null) {
                    addTransferPharmacySelectContainer.setVisibility(View.GONE);
                }
            }
        }

        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // The spinner is filled only when arguments exist; getRecentStores must be non-null, since
        // the fill method reads its items directly.
        if (getArguments() != null) {
            patientRecentPharmacyStores = getModel().getRecentStores();
            fillSpinnerWithRecentAddress(patientRecentPharmacyStores);
        }
    }

    /**
     * Binds all of the views in this fragment.
     *
     * @param view
     *            - The root view of this fragment.
     */
    private void bindViews(View view) {
        addTransferSelectPharmacyButton =
                view.findViewById(R.id.pharmacy_add_transfer_select_recent_button);
        addTransferSearchPharmacyButton =
                view.findViewById(R.id.pharmacy_add_transfer_search_button);
        addTransferPharmacySelectContainer =
                view.findViewById(R.id.pharmacy_add_prescription_pharmacy_select_container);
        addTransferPharmacySelectFilter =
                view.findViewById(R.id.pharmacy_add_prescription_pharmacy_filter);
        addTransferPharmacySelectFilterFrameLayout = view
            .findViewById(R.id.pharmacy_add_prescription_pharmacy_filter_frame_Layout);
    }

    /**
     * Method for populating the spinner with recent pharmacies for every address.
     *
     * @param recentStores
     *            instance value.
     */
    private void fillSpinnerWithRecentAddress(RecentStores recentStores) {
        final List<String> storeAddresses = new ArrayList<>();
        recentStoresItems = recentStores.items;
        // Index 0 is always the prompt, so store item i maps to menu id i + 1, for example the
        // first store at id 1 reads items[0].
        storeAddresses.add(getActivity().getResources().getString(R.string.pharmacy_add_prescription_choose_one));

        // one display line per recent store address
        for (int i = 1; i < recentStoresItems.size() + 1; i++) {
            String stAddress = "";
            String stCity = "";
            String stState = "";
            String stZipCode = "";

            // Each missing address part becomes empty; present parts get a trailing separator, so
            // street "MAIN ST", city "DAYTON", state "oh", zip "45402" gives "Main st, Dayton, OH
            // 45402".
            if (recentStoresItems.get(i - 1).address.address1 == null) {
                stAddress = "";
            } else {
                stAddress = StringUtil.formatFirstLetterUpperCase(
                    recentStoresItems.get(i - 1).address.address1.toLowerCase()) + ", ";
            }
            if (recentStoresItems.get(i - 1).address.city == null) {
                stCity = "";
            } else {
                stCity = StringUtil.formatFirstLetterUpperCase(
                    recentStoresItems.get(i - 1).address.city.toLowerCase()) + ", ";
            }
            if (recentStoresItems.get(i - 1).address.state == null) {
                stState = "";
            } else {
                stState = StringUtils.capitalize(
                    recentStoresItems.get(i - 1).address.state.toUpperCase()) + " ";
            }
            if (recentStoresItems.get(i - 1).address.zipCode == null) {
                stZipCode = "";
            } else {
                stZipCode = StringUtils.capitalize(
                    recentStoresItems.get(i - 1).address.zipCode);
            }

            storeAddresses.add(stAddress + stCity + stState + stZipCode);

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
            addTransferPharmacySelectFilter.getContext(),
            R.layout.pharmacy_refills_patient_spinner_selected_item, storeAddresses);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        if (addTransferPharmacySelectFilter != null) {
            addTransferPharmacySelectFilter.setAdapter(adapter);
            // The spinner only shows the choice: a touch on it reaches the frame and its menu below;
            // in dialog mode (layout) it opens no list of its own once the touch is held past a tap.
            addTransferPharmacySelectFilter.setClickable(false);
            addTransferPharmacySelectFilter.setLongClickable(false);
            addTransferPharmacySelectFilter.setFocusable(false);
        }
        // The frame opens a popup menu instead of the spinner's own dropdown; menu ids equal
        // positions in storeAddresses.
        addTransferPharmacySelectFilterFrameLayout.setOnClickListener(v -> {
            PopupMenu myPopupMenu = new PopupMenu(getContext(),
                    addTransferPharmacySelectFilterFrameLayout,
                    R.style.PopupMenu);
            for (int i = 0; i < storeAddresses.size(); i++) {
                myPopupMenu.getMenu().add(0, i, i, storeAddresses.get(i));
            }
            // show the prompt item in gray
            final MenuItem searchItem = myPopupMenu.getMenu().findItem(0);

            SpannableString grayItem = new SpannableString(searchItem.getTitle());
            grayItem.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
                    grayItem.length(), 0);
            searchItem.setTitle(grayItem);

            myPopupMenu.setOnMenuItemClickListener(item -> {
                int fId = item.getItemId();

                // Selecting the prompt does nothing; any other id is offset by one to index
                // recentStoresItems.
                if (fId != 0) {
                    addTransferSelectPharmacyButton.setChecked(false);
                    selectRecentPharmacyChecked = false;

                    facilityId = recentStoresItems.get(fId - 1).facilityId;
                    // Starts the chain: store info result (105) then triggers the promise time
                    // request, whose result (103) navigates onward.
                    getStoreInfo();
                }

                return true;
            });

            myPopupMenu.show();
        });
    }

    /**
     * Initiates the Intent Service for retrieving the information about the pharmacy.
     */
    public void getStoreInfo() {
        Intent pharmacyStoreInfoIntent =
                PickUpStoreIntentService.buildGetStoreInfoForPickUpIntent(getContext(),
                        resultsReceiver, facilityId);
        // No progress dialog is shown for this first request; it is shown only once the promise
        // time request starts.
        getActivity().startService(pharmacyStoreInfoIntent);
    }

    /**
     * Initiates the Intent Service for retrieving the promise times for the pharmacy.
     */
    public void getPromiseTime() {
        Intent promiseTimeIntent = PromiseTimeIntentService.buildMobilePharmacyPromiseIntent(mContext,
                resultsReceiver, facilityId);
        mContext.startService(promiseTimeIntent);
        showProgress(R.string.pharmacy_add_prescription_loading_message);
    }

    /**
     * Displays the progress dialog.
     *
     * @param message
     *            - the message to display while the user is waiting.
     */
    public void showProgress(int message) {
        // Cancelling the dialog only hides it; the pending service request still completes and may
        // still navigate.
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message,
                dialog -> {
                    hideProgress();
                });
        progressDialog.showDialogInFragment(this);
    }

    /**
     * Hides the progress dialog fragment.
     */
    public void hideProgress() {
        ProgressDialogFragment.removeDialogFromFragment(this);
    }

    private void sendErrorAnalytics(@NonNull String error,
                                    @Nullable String requestEndPoint,
                                    String responseCode) {
        analyticsManager.sendScenarioAnalytics(PharmacyAddScriptAnalytics
            .buildAddScriptErrorScenario(ComponentName.MyPrescriptions.INSTANCE,
                AnalyticsPageName.Rx.AddScript.INSTANCE, error, requestEndPoint, responseCode
            )
        );
    }

    /**
     * Receives the result from the results receiver.
     * 
     * @param resultCode
     *            - the result code returned from the service.
     * @param resultData
     *            - the extracted data from the results receiver.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // 105 is a successful store lookup; the facility id is taken from the returned store, not
        // from the menu selection.
        if (resultCode == PickUpStoreIntentService.RESULT_CODE_SUCCESS_STORE_INFO) {
            if (resultData.containsKey("pharmacyStoreInfo")) {
                getModel().setStore(resultData.getParcelable("pharmacyStoreInfo"));
                getModel().setFacilityId(getModel().getStore().getFacilityId());
                getPromiseTime();
            }

        } else if (resultCode == PickUpStoreIntentService.RESULT_CODE_ERROR_STORE_INFO) {
            taltelinStore = resultData.getParcelable("pharmacyStoreInfo");
            final String endpoint = resultData.getString("ENDPOINT");
            final String responseCode = resultData.getString("RESPONSE_CODE");
            if (taltelinStore == null) {
                getModel().setStore(null);
                sendErrorAnalytics("store info unavailable", endpoint, responseCode);
                displayErrorToast(resultData.getString("ERROR"));
            }
        }

        // Promise time results are checked separately, so one call handles both store and promise
        // codes.
        if (resultCode == PromiseTimeIntentService.RESULT_CODE_SUCCESS_PROMISE_TIME) {
            if (resultData.containsKey(PROMISE_TIMES)) {
                storePromiseTimes = resultData.getParcelable(PROMISE_TIMES);

                hideProgress();

                // Navigation happens only when the bundle actually contains promise times.
                navigateToNextFragment(storePromiseTimes);

            }
        } else if (resultCode == PromiseTimeIntentService.RESULT_CODE_ERROR_PROMISE_TIME) {
            storePromiseTimes = resultData.getParcelable(PROMISE_TIMES);
            if (storePromiseTimes == null) {
                hideProgress();
                sendErrorAnalytics("no promise times available", API_ENDPOINT_PROMISE_TIMES, null);
                displayErrorToast(resultData.getString("ERROR"));
            }
        }
    }

    /**
     * Displays a "Toast" error notification.
     *
     * @param errorMessage
     *            - The error message.
     */
    private void displayErrorToast(String errorMessage) {
        GUIUtil.displayMessage(getContext(), errorMessage);

    }

    /**
     * Navigate to next fragment after setting appropriate information to the model.
     * 
     * @param storePromiseTime
     *            - Future promise time.
     */
    public void navigateToNextFragment(StorePromiseTime storePromiseTime) {
        // The model is marked RECENT before the intent is built, so the next screen receives that
        // type.
        model.setPharmacyType(PharmacyType.RECENT);
        storePromiseTimes = storePromiseTime;
        Intent intent = PickUpInformationActivity.buildIntent(getContext(), getModel());
        intent.putExtra(PROMISE_TIME_RECEIVED, true);
        intent.putExtra(PROMISE_TIMES, storePromiseTimes);
        // The activity starts only when both promise times and a store are present; otherwise
        // nothing happens and no message is shown.
        if (storePromiseTimes != null) {
            if (getModel().getStore() != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Determines the layout for this fragment.
     *
     * @return R.layout.pharmacy_add_prescription_step_three_pickup_location - The layout id for
     *         this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.pharmacy_add_prescription_step_three_pickup_location;
    }

}
