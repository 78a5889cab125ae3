/*
 * Shows the chosen pickup store and the promised pickup date and time for an add-prescription
 * request, then opens the review screen with the request model. buildFragment packs the model and
 * optional promise times into the arguments, and onViewCreated reads them back, binds the views,
 * fills the store details, records the pickup time in the model and wires the review button. The
 * model is also written to the saved state under the same key as the arguments. onCreate restores
 * it from there, but onViewCreated replaces it with the argument copy whenever arguments exist.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.ui.dialog.AlertDialogFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to handle the Pick Up location Details screen
 */
public class PickUpLocationDetailsFragment extends AbstractFragment {

    /**
     * Argument key for the StorePromiseTime; the model travels under the literal key
     * "rx.add.prescription.model", which both the arguments and the saved state use.
     */
    public static final String PROMISE_TIMES = "PROMISE_TIMES";
    /**
     * Each view is bound in bindViews, so all are null before onViewCreated runs; the text setters
     * below skip any view that findViewById did not find.
     */
    @Nullable
    private TextView selectedStoreName;
    @Nullable
    private TextView selectedStoreAddressLine;
    @Nullable
    private TextView selectedStorePhoneNum;
    @Nullable
    private TextView selectedStoreStateCityZip;
    @Nullable
    private TextView pharmacyHoursMonFri;
    @Nullable
    private TextView pharmacyHoursSat;
    @Nullable
    private TextView pharmacyHoursSunday;
    @Nullable
    private TextView promiseTimeDate;
    @Nullable
    private TextView promiseTime;
    @Nullable
    private TextView promiseTimeHeading;
    @Nullable
    private Button reviewRequestButton;
    @Nullable
    private LinearLayout promiseTimeDetailsContainer;

    /**
     * Set through PickUpLocationDetailsFragment_MembersInjector.injectAnalyticsManager.
     */
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Request state built up across the flow; this screen writes the facility id and pickup time
     * into it and passes it to the review screen.
     */
    private AddPrescriptionModel model;

    /**
     * Read from the arguments; null when no promise times were given, and then the promise time
     * block is hidden.
     */
    private StorePromiseTime storePromiseTimes;

    /**
     * Builds a new PickUpLocationDetailsFragment.
     * @param model the add prescription model
     * @param storePromiseTimes StorePromiseTime object containing promise times
     */
    public static PickUpLocationDetailsFragment buildFragment(@NonNull AddPrescriptionModel model,
                                                              @Nullable StorePromiseTime storePromiseTimes) {
        // A null storePromiseTimes is stored as is, so the later getParcelable returns null and
        // the promise time section is hidden.
        PickUpLocationDetailsFragment fragment = new PickUpLocationDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("rx.add.prescription.model", model);
        bundle.putParcelable(PROMISE_TIMES, storePromiseTimes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates an empty model on demand so callers never see null, for example when the arguments
     * hold no model.
     */
    private AddPrescriptionModel getModel() {
        if (this.model == null) {
            this.model = new AddPrescriptionModel();
        }
        return model;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public AddPrescriptionModel setModel(AddPrescriptionModel model) {
        this.model = model;
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, and the model comes only from the arguments
        // in onViewCreated.
        if (savedInstanceState != null) {
            this.model = savedInstanceState.getParcelable("rx.add.prescription.model");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacy_add_prescription_step_three_pickup_location_details;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the arguments key so that onCreate can read it back after recreation.
        outState.putParcelable("rx.add.prescription.model", this.model);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the fill steps below, which write into them.
        bindViews(view);

        // The model here overwrites the one restored in onCreate; buildFragment always sets
        // arguments, so on that path the argument copy wins.
        if (getArguments() != null) {
            this.model = getArguments().getParcelable("rx.add.prescription.model");
            setModel(this.model);
            this.storePromiseTimes = getArguments().getParcelable(PROMISE_TIMES);
        }
        // The facility id is copied from the store before the view is filled, so the model has it
        // even when the address line view is missing.
        if (getModel().getStore() != null) {
            getModel().setFacilityId(getModel().getStore().getFacilityId());
            fillStoreDetailsInView(getModel().getStore());
        }

        // The container shown here is hidden again at the else branch when there are no promise
        // times, so it stays visible only when a refill is required and promise times exist.
        if (getModel().requiresRefill()) {
            promiseTimeDetailsContainer.setVisibility(View.VISIBLE);

            promiseTimeHeading.setOnClickListener(v -> {
                String promiseTimeString = getActivity().getResources()
                        .getString(R.string.pharmacy_add_prescription_promise_time_dialog_text);
                AlertDialogFragment dialogFragment =
                        AlertDialogFragment.alertDialogFragment(getActivity().getString(R.string.common_ok_got_it),
                                promiseTimeString)
                                .withCancelable(false)
                                .withTitle(
                                        getActivity().getResources().getString(R.string.pharmacy_promise_time))
                                .build();

                // The dialog cannot be cancelled, so it closes only through its single acknowledge
                // button.
                dialogFragment.show(getActivity().getSupportFragmentManager(), "AlertDialogWithListener");
            });
        }

        if (storePromiseTimes != null) {
            // The combined date-time string is built first, and the date and time parts are each
            // derived from it.
            String promiseDateTime = StorePromiseTime.getFormattedPromiseDateTime(storePromiseTimes);
            String promiseDate = StorePromiseTime.getFormattedPromiseDate(promiseDateTime);
            String promiseTime = StorePromiseTime.getFormattedPromiseTime(promiseDateTime);
            // The model takes the raw soonest time with a doctor call, not the formatted strings
            // shown on screen.
            getModel().setPickupTime(storePromiseTimes.getSoonestTimeWithDoctorCall());
            if (promiseTimeDate != null) {
                promiseTimeDate.setText(promiseDate);
            }
            if (this.promiseTime != null) {
                this.promiseTime.setText(promiseTime);
            }
        } else {
            promiseTimeDetailsContainer.setVisibility(View.GONE);
        }

        // Uses getModel at click time, so the review screen gets the model with every change made
        // above; the last two arguments are passed as null.
        reviewRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ReviewRequestActivity.buildIntent(getContext(), getModel(), null, null);
                startActivity(intent);
            }
        });
    }

    // bind the views from the layout
    private void bindViews(View view) {
        this.selectedStoreName = view.findViewById(R.id.add_prescription_prescription_store);
        this.selectedStoreAddressLine = view.findViewById(R.id.add_prescription_address_line_one);
        this.selectedStoreStateCityZip = view.findViewById(R.id.add_prescription_store_city_state_zip);
        this.selectedStorePhoneNum = view.findViewById(R.id.add_prescription_pharmacy_phone_number);
        this.pharmacyHoursSunday = view.findViewById(R.id.add_prescription_pharmacy_hours_sunday);
        this.pharmacyHoursMonFri = view.findViewById(R.id.add_prescription_pharmacy_hours_mon_to_fri);
        this.pharmacyHoursSat = view.findViewById(R.id.add_prescription_pharmacy_hours_sat);
        this.promiseTimeDate = view.findViewById(R.id.add_prescription_pharmacy_promised_date);
        this.promiseTimeHeading = view.findViewById(R.id.add_prescription_pharmacy_promise_time_head);
        this.promiseTime = view.findViewById(R.id.add_prescription_pharmacy_promise_time);
        this.reviewRequestButton = view.findViewById(R.id.pharmacy_add_prescription_review_request_button);
        this.promiseTimeDetailsContainer =
                view.findViewById(R.id.pharmacy_add_prescription_step_four_promise_time_details_item);
    }

    /**
     * Initial method to update the ui with the data inside of the current store.
     */
    public void fillStoreDetailsInView(final TaltelinStore store) {
        // The address object is used only for the city, state and postal code line.
        final Address storeAddress = store.getAddress();

        if (selectedStoreName != null) {
            this.selectedStoreName.setText(store.getLocalName());
        }

        if (selectedStoreAddressLine != null) {
            // The facility id is set again here, but only when the address line view is present.
            model.setFacilityId(store.getFacilityId());
            this.selectedStoreAddressLine.setText(store.getStoreAddress());
        }

        if (selectedStoreStateCityZip != null) {
            // Rendered as city, comma, space, state, space, postal code.
            this.selectedStoreStateCityZip.setText(storeAddress.getCity() + ", "
                    + storeAddress.getState() + " "
                    + storeAddress.getPostalCode());
        }

        if (selectedStorePhoneNum != null) {
            this.selectedStorePhoneNum.setText(store.getPharmacyPhoneNumber());
        }

        final List<Hours> pharmacyHours = store.getPharmacyHours();

        // The size of the hours list decides the layout: 3 entries are weekdays, Saturday and
        // Sunday; 2 are weekdays and a shared weekend; anything else is read as one everyday
        // entry. An empty list leaves the rows unchanged.
        if (pharmacyHours.size() == 3) {
            fillMonToFridayHours(pharmacyHours);

            // Index 1 fills the Saturday row only when its range reads "Sat", ignoring case; any
            // other label leaves that row unchanged.
            final String saturdayDayRange = pharmacyHours.get(1).getDayRange();

            if (!saturdayDayRange.isEmpty() && saturdayDayRange.equalsIgnoreCase("Sat")) {
                final String saturdayHours = pharmacyHours.get(1).getOpenHours();
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(saturdayHours);
                }
            }

            // Index 2 must read "Sun" to fill the Sunday row.
            final String sundayDayRange = pharmacyHours.get(2).getDayRange();

            if (!sundayDayRange.isEmpty() && sundayDayRange.equalsIgnoreCase("Sun")) {
                final String sundayHours = pharmacyHours.get(2).getOpenHours();
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(sundayHours);
                }
            }

        } else if (pharmacyHours.size() == 2) {
            fillMonToFridayHours(pharmacyHours);

            final String weekendDayRange = pharmacyHours.get(1).getDayRange();

            // A single "Sat-Sun" entry gives the same hours to both the Saturday and Sunday rows.
            if (!weekendDayRange.isEmpty() && weekendDayRange.equalsIgnoreCase("Sat-Sun")) {
                final String weekendHours = pharmacyHours.get(1).getOpenHours();
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(weekendHours);
                }
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(weekendHours);
                }
            }

        } else if (!pharmacyHours.isEmpty()) {
            // Reached for a list of one entry or more than three; only the first entry is read,
            // and it must be "Mon-Sun" to fill all three rows.
            final String everydayDayRange = pharmacyHours.get(0).getDayRange();

            if (!everydayDayRange.isEmpty() && everydayDayRange.equalsIgnoreCase("Mon-Sun")) {
                final String weekendHours = pharmacyHours.get(0).getOpenHours();
                if (pharmacyHoursMonFri != null) {
                    pharmacyHoursMonFri.setText(weekendHours);
                }
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(weekendHours);
                }
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(weekendHours);
                }
            }
        }
    }

    /**
     * Fills the weekday row from index 0 only when it reads "Mon-Fri", ignoring case; the list
     * must be non-empty, and the callers pass lists of two or three entries.
     */
    public void fillMonToFridayHours(final List<Hours> pharmacyHours) {
        final String weekdayDayRange = pharmacyHours.get(0).getDayRange();

        if (!weekdayDayRange.isEmpty() && weekdayDayRange.equalsIgnoreCase("Mon-Fri")) {
            final String weekdayHours = pharmacyHours.get(0).getOpenHours();
            if (pharmacyHoursMonFri != null) {
                pharmacyHoursMonFri.setText(weekdayHours);
            }
        }
    }
}
