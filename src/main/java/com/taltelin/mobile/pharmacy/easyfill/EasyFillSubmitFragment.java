/*
 * Shows the prescriptions chosen for an easy refill with a pickup promise time, and passes the
 * user's choice to a host. The static builder stores promise times, the prescription list and the
 * query response as arguments, and onCreate reads them back; after recreation, saved-state promise
 * times replace the argument values. onCreateView inflates one row per prescription, wires its
 * remove control, and enables submit only if the whole list can be submitted. Removing a row drops
 * it from both lists, animates it out, recomputes promise times and goes back when no prescription
 * is left. Submit sends the selected date, time, ASAP flag and remaining list to host.
 */
package com.taltelin.mobile.pharmacy.easyfill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillDetails;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription;
import com.taltelin.mobile.pharmacy.domain.ui.PromiseTimePresenter;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

/**
 * Displays selected prescriptions and displays summary of results for easy refills.
 */

public class EasyFillSubmitFragment extends AbstractEasyFillFragment {

    /**
     * Builds an instance of the easy-fill submit fragment to handle submission of EasyFill-enabled prescriptions.
     * 
     * @return easy fill instance.
     */
    public static EasyFillSubmitFragment buildEasyFillSubmitFragment(DateTimeParts defaultTimeParts,
            DateTimeParts soonestPromiseTimeParts,
            ArrayList<Prescription> rxNumberList,
            EasyFillQueryResponse easyFillQueryResponse) {

        // Everything is passed through arguments so the fragment manager can rebuild the fragment
        // with the same data after recreation.
        EasyFillSubmitFragment instance = new EasyFillSubmitFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_EASYFILL_DEFAULT_PROMISETIME, defaultTimeParts);
        bundle.putParcelable(ARGUMENT_EASYFILL_SOONEST_PROMISETIME, soonestPromiseTimeParts);
        bundle.putParcelableArrayList(ARGUMENT_EASYFILL_RXNUMBERS, rxNumberList);
        bundle.putParcelable(ARGUMENT_EASYFILL_RESPONSEDATA, easyFillQueryResponse);

        instance.setArguments(bundle);
        return instance;
    }

    private static final String LOG_TAG = "EasyFillSubmitFragment";

    public static final String EASYFILL_SUBMIT_FRAGMENT_TAG = "EasyFillSubmitTag";

    private static final String ARGUMENT_EASYFILL_DEFAULT_PROMISETIME = "ARGUMENT_EASYFILL_DEFAULT_PROMISETIME";

    private static final String ARGUMENT_EASYFILL_SOONEST_PROMISETIME = "ARGUMENT_EASYFILL_SOONEST_PROMISETIME";

    private static final String ARGUMENT_EASYFILL_RXNUMBERS = "ARGUMENT_EASYFILL_RXNUMBERS";

    private static final String ARGUMENT_EASYFILL_RESPONSEDATA = "ARGUMENT_EASYFILL_RESPONSEDATA";

    private static final String EXTRA_EASYFILL_DEFAULT_PROMISETIME = "EXTRA_EASYFILL_DEFAULT_PROMISETIME";

    private static final String EXTRA_EASYFILL_SOONEST_PROMISETIME = "EXTRA_EASYFILL_SOONEST_PROMISETIME";

    private PromiseTimePresenter promiseTimePresenter;

    private DateTimeParts defaultTimeParts;

    private DateTimeParts soonestTimeParts;

    private ArrayList<Prescription> rxNumberList;

    private TextView headingTextView;

    private LinearLayout prescriptionsParentLayoutId;

    private Button submitRefillButton;

    /**
     * Public and assigned from outside; while it is null, a submit tap does nothing.
     */
    public EasyFillSubmitFragmentHost host;

    private EasyFillQueryResponse easyFillQueryResponse;

    /**
     * Methods to call in a parent view.
     */
    public interface EasyFillSubmitFragmentHost {
        void prescriptionListEmptyNotification();

        void submitEasyFill(String promiseDate, String promiseTime, ArrayList<Prescription> rxNumberList, boolean isAsapPromiseTime);
    }

    /**
     * Disables the submit button.
     */
    public void setFormDisabled() {
        // Needs the view to exist, because submitRefillButton is only assigned in onCreateView.
        submitRefillButton.setEnabled(false);
    }

    /**
     * @return instance of {@link PromiseTimePresenter}.
     */
    public PromiseTimePresenter getPromiseTimePresenter() {
        return promiseTimePresenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArgumentsFromBundle();
        // The prescription list argument is required here: its size is sent to analytics before
        // any null check.
        getAnalytics().sendSubmitContinuedFlow(rxNumberList.size());

        // onPause removes the promise-time argument keys, so after recreation the times can only
        // come from this saved state. Those saved values also include any update made after a
        // removal.
        if (savedInstanceState != null) {
            defaultTimeParts = (DateTimeParts) savedInstanceState.getParcelable(EXTRA_EASYFILL_DEFAULT_PROMISETIME);
            soonestTimeParts = (DateTimeParts) savedInstanceState.getParcelable(EXTRA_EASYFILL_SOONEST_PROMISETIME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_easyfill_submit, container, false);
        // Must run first, because the row and form-status steps below use the layout and button it
        // finds.
        createViewControls(view);
        
        setupPromiseTimePresenter(view);

        displayRxNumberViews();
        // Disables the button when any prescription cannot be submitted.
        setFormStatusForPrescriptions();

        hidePickupLocationLayout(view);
        
        setUpAdaViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // !! Save Data to restore state
        outState.putParcelable(EXTRA_EASYFILL_DEFAULT_PROMISETIME, defaultTimeParts);
        outState.putParcelable(EXTRA_EASYFILL_SOONEST_PROMISETIME, soonestTimeParts);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once removed, these keys cannot restore the original times, so onSaveInstanceState is
        // the only source for recreation.
        getArguments().remove(ARGUMENT_EASYFILL_DEFAULT_PROMISETIME);
        getArguments().remove(ARGUMENT_EASYFILL_SOONEST_PROMISETIME);
    }

    @Override
    public void updateActionBar() {
        AbstractFragmentActivity parent = (AbstractFragmentActivity) this.getActivity();
        parent.setTitle(R.string.action_bar_easy_refill_submit);

    }

    public void persistDataToPreferences() {
        saveEasyFillData();
    }

    /*
     * Private to class methods
     */

    private void getArgumentsFromBundle() {
        getSeriablizableArguments(getArguments());
    }

    private void setupPromiseTimePresenter(View view) {
        // Built on every onCreateView, and it renders the current default and soonest times into
        // the new view.
        promiseTimePresenter = new PromiseTimePresenter(pharmacyAnalytics);
        promiseTimePresenter.createView(view);
        promiseTimePresenter.displayPromiseTime(defaultTimeParts, soonestTimeParts);
    }

    private void getSeriablizableArguments(Bundle arguments) {
        defaultTimeParts = arguments.getParcelable(ARGUMENT_EASYFILL_DEFAULT_PROMISETIME);
        soonestTimeParts = arguments.getParcelable(ARGUMENT_EASYFILL_SOONEST_PROMISETIME);
        rxNumberList = arguments.getParcelableArrayList(ARGUMENT_EASYFILL_RXNUMBERS);
        easyFillQueryResponse = arguments.getParcelable(ARGUMENT_EASYFILL_RESPONSEDATA);
    }

    private void createViewControls(View view) {
        headingTextView = (TextView) view.findViewById(R.id.pharmacy_promise_time_pickup_information_text);
        prescriptionsParentLayoutId = (LinearLayout) view.findViewById(R.id.prescriptionsParentLayoutId);
        submitRefillButton = (Button) view.findViewById(R.id.easyfill_submit);

        createClickListenersForSubmitControl();        
    }

    private void setUpAdaViews() {
        Log.v(LOG_TAG, "setUpAdaViews invoked");
        // Header and subhead are joined with ". " so accessibility services read them as one
        // description of the heading.
        String description = getResources().getString(R.string.pharmacy_easyfill_promise_time_header)+". ";
        description += getResources().getString(R.string.ada_pharmacy_easyfill_promise_time_subhead);
        headingTextView.setContentDescription(description);
    }

    private void createClickListenersForSubmitControl() {

        submitRefillButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitEasyFillRequestClick();
            }
        });
    }

    private void displayRxNumberViews() {

        if (rxNumberList != null) {
            // A row whose construction fails is left out of both the layout and rxNumberViewList,
            // while the loop goes on with the rest.
            int currentRxNumberViewId = 1;

            for (Prescription rxNumber : rxNumberList) {
                RxNumberView newRxNumberView = createRxNumberLayout(rxNumber, currentRxNumberViewId);
                // createRxNumberLayout returns null if an ApplicationException is thrown; that row
                // is then skipped.
                if (newRxNumberView != null) {
                    prescriptionsParentLayoutId.addView(newRxNumberView.getView());
                    rxNumberViewList.add(newRxNumberView);
                }
                currentRxNumberViewId++;
            }
        }
    }

    private RxNumberView createRxNumberLayout(Prescription rxNumber, int currentRxNumberViewId) {
        RxNumberView newRxNumberView = null;

        try {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Passing the parent with attachToRoot false gives the row the parent's layout params,
            // and displayRxNumberViews adds it explicitly.
            View viewLayout = inflater.inflate(R.layout.pharmacy_easyfill_submit_rxnumber, prescriptionsParentLayoutId,
                    false);

            newRxNumberView = buildNewRxNumberView(viewLayout, rxNumber, currentRxNumberViewId);
            // Each row's remove image gets its own listener, which finds the row again from the
            // tapped view.
            newRxNumberView.getRemovePrescriptionImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleRemovePrescriptionTap(view);
                }
            });
        } catch (ApplicationException ex) {
            Log.v(LOG_TAG, "createRxNumberLayout failed: " + ex.toString());
            newRxNumberView = null;
        }

        return newRxNumberView;
    }

    private RxNumberView buildNewRxNumberView(View viewLayout, Prescription rxNumber, int currentRxNumberViewId) throws ApplicationException {

        RxNumberView newRxNumberView = new RxNumberView();
        newRxNumberView.createSubmitView(viewLayout, rxNumber);

        return newRxNumberView;
    }

    @SuppressLint("NewApi")
    private void handleRemovePrescriptionTap(View removePrescriptionImage) {
        RxNumberView rxNumberView = getRxNumberView(removePrescriptionImage);
        // findRxNumberView can return no match, and then the tap is ignored.
        if (rxNumberView != null) {
            removePrescription(rxNumberView);
        }
    }

    private RxNumberView getRxNumberView(View removePrescriptionImage) {
        // Walks three parents up from the remove image to the row container, so this depends on
        // the nesting in the row layout; changing that layout's depth breaks the lookup.
        ViewParent layoutContainer = removePrescriptionImage.getParent().getParent().getParent();
        return findRxNumberView((ViewGroup) layoutContainer);
    }

    private void removePrescription(RxNumberView rxNumberView) {
        // The list is updated first and may already trigger a back navigation when it becomes
        // empty. The row is then dropped, animated out through prescriptionViewToDelete, and the
        // promise times refreshed.
        removePrescriptionFromList(rxNumberView.getPrescription());
        removePrescriptionView(rxNumberView);

        prescriptionViewToDelete = rxNumberView.getView();
        RxNumberView.animateOutPrecriptionView(rxNumberView);

        updatePromiseTime();
    }

    private void removePrescriptionView(RxNumberView rxNumberView) {
        rxNumberViewList.remove(rxNumberView);
    }

    private void removePrescriptionFromList(Prescription rxNumber) {
        rxNumberList.remove(rxNumber);
        updateActivityState();
    }

    private void updatePromiseTime() {
        // Both times are recomputed from the details of the stored query response, which this
        // fragment never modifies, and then redrawn.
        defaultTimeParts = EasyFillDetails.getDisplayPromiseTime(easyFillQueryResponse.getEasyFillDetails());
        soonestTimeParts = EasyFillDetails.getSoonestPromiseTime(easyFillQueryResponse.getEasyFillDetails());
        getPromiseTimePresenter().displayPromiseTime(defaultTimeParts, soonestTimeParts);
    }

    private void updateActivityState() {
        // With no prescription left the activity's back handling is invoked; otherwise the submit
        // button is re-evaluated for the remaining list.
        if (rxNumberList.size() == 0) {
            navigateBackToEntry();
        } else {
            setFormStatusForPrescriptions();
        }
    }

    private void navigateBackToEntry() {
        Activity activity = this.getActivity();
        activity.onBackPressed();
    }

    private void setFormStatusForPrescriptions() {
        // Re-evaluated after each removal, so removing the only prescription that cannot be
        // submitted enables the button again.
        boolean allPicturesSubmittable = Prescription.isAbleToSubmitPrescriptionList(rxNumberList);

        if (!allPicturesSubmittable) {
            setFormDisabled();
        } else {
            submitRefillButton.setEnabled(true);
        }
    }

    private void hidePickupLocationLayout(View parent) {
        ViewGroup pickupLocationLayout = (ViewGroup) parent.findViewById(R.id.layout_pharmacy_pickup_location_root);
        // Guarded because the inflated layout may not contain the pickup-location block.
        if (pickupLocationLayout != null) {
            pickupLocationLayout.setVisibility(View.GONE);
        }
    }

    private void submitEasyFillRequestClick() {

        if (host != null){
            String promiseTimeDate = promiseTimePresenter.getSelectedPromiseDate();
            String promiseTimeTime = promiseTimePresenter.getSelectedPromiseTime();

            for (Prescription thisRx: rxNumberList) {
                for (HumanReadableMessage thisRxCue: thisRx.getHumanReadableMessages()) {
                    thisRxCue.getAlertType().equals("success");
                }
            }

            // Sends the fragment's own list, which already reflects any rows removed on this
            // screen.
            host.submitEasyFill(promiseTimeDate, promiseTimeTime, rxNumberList, promiseTimePresenter.isPickupOptionAsap());
        }
    }
}
