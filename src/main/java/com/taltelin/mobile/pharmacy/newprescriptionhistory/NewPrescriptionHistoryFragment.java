/*
 * Shows one patient's prescription history in a RecyclerView split by header rows. When there is
 * no history, it shows an empty panel with that patient's name, relationship type and date of
 * birth instead. The list arrives through buildFragment's arguments and is read in onCreate, or
 * from the saved state after re-creation, and onSaveInstanceState writes it back under the same
 * key. onCreate also sets up the presenter, the pharmacy user repo from the host activity and the
 * cached patient profile, and onCreateView looks up the views. onViewCreated then calls showList,
 * which needs all of these to be set. Tapping the patient selector opens the patient selector
 * screen, handing it an intent for the history screen.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.patientselector.PatientSelectorActivity;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the prescription history as a list with headers, or an empty view showing the
 * patient's details when there is no history.
 */
public class NewPrescriptionHistoryFragment extends AbstractFragment
        implements NewPrescriptionHistoryView {
    private static final String LOG_TAG = "NewPrescriptionHistoryFragment";

    /**
     * Created in onCreate; its generateListWithHeaders output is what the adapter renders.
     */
    @Nullable
    private NewPrescriptionHistoryPresenter newPrescriptionHistoryPresenter;

    /**
     * The list shown on screen and saved across re-creation; it is null when no list was passed,
     * and showList treats that like an empty list.
     */
    @Nullable
    private ArrayList<PrescriptionHistory> prescriptions;

    @Nullable
    private PharmacyUserRepo pharmacyUserRepo;

    /**
     * Read once in onCreate from the repo's cache, and only the empty branch of showList uses it.
     */
    @Nullable
    private PatientProfile patientProfile;

    /**
     * Set in onCreateView; the three empty-view text fields are only filled when showList takes
     * the empty branch.
     */
    @Nullable
    private TextView emptyTextViewPatientName;

    @Nullable
    private TextView emptyTextViewPatientType;

    @Nullable
    private TextView emptyTextViewPatientDob;

    /**
     * Replaced by a new instance on every non-empty showList call.
     */
    @Nullable
    public NewPrescriptionHistoryAdapter newPrescriptionHistoryAdapter;

    /**
     * Shown for a non-empty list, with noItems as its counterpart for the empty case; each branch
     * of showList makes exactly one of the two visible.
     */
    @Nullable
    public RecyclerView allItems;

    @Nullable
    public LinearLayout noItems;

    /**
     * Factory to get a new instance of NewPrescriptionHistoryFragment properly setup.
     *
     * @param prescriptions The prescriptions to use.
     * @return A new NewPrescriptionHistoryFragment.
     */
    @NonNull
    public static NewPrescriptionHistoryFragment buildFragment(
            @Nullable final ArrayList<PrescriptionHistory> prescriptions) {
        final Bundle extras = new Bundle();
        // The same key is read in onCreate and written in onSaveInstanceState, so all three must
        // stay in step for the list to survive re-creation.
        extras.putParcelableArrayList("EXTRA_HISTORY_TRANSACTIONS", prescriptions);
        final NewPrescriptionHistoryFragment newPrescriptionHistoryFragment = new
                NewPrescriptionHistoryFragment();
        newPrescriptionHistoryFragment.setArguments(extras);
        return newPrescriptionHistoryFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);

        newPrescriptionHistoryPresenter = new NewPrescriptionHistoryPresenterImpl();
        // The cast requires the host to be a BasePharmacyFragmentActivity; any other activity
        // throws ClassCastException here.
        pharmacyUserRepo = ((BasePharmacyFragmentActivity) getActivity()).getPharmacyUserRepo();
        patientProfile = pharmacyUserRepo.getPatientProfileCacheBeingUsed();

        // if the savedInstanceState is null, we're starting completely fresh from the arguments;
        // otherwise this fragment is being re-created and restores from the savedInstanceState
        if (savedInstanceState == null) {
            // The list is logged by size right away; a missing argument list is logged as size 0
            // and leads to the empty view.
            prescriptions = getArguments().getParcelableArrayList("EXTRA_HISTORY_TRANSACTIONS");
            Log.v(LOG_TAG, "onCreate with null savedInstanceState processing list of size:" + (prescriptions == null ? 0 : prescriptions.size()));
        } else {
            prescriptions = savedInstanceState.getParcelableArrayList("EXTRA_HISTORY_TRANSACTIONS");
            Log.v(LOG_TAG, "onCreate with non-null savedInstanceState processing list of size:" + (prescriptions == null ? 0 : prescriptions.size()));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.v(LOG_TAG, "onSaveInstanceState invoked with list of size:" + (prescriptions == null ? 0 : prescriptions.size()));
        // remembering the list that's on stage
        outState.putParcelableArrayList("EXTRA_HISTORY_TRANSACTIONS", prescriptions);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreateView invoked");
        final View rootView =
                inflater.inflate(R.layout.pharmacy_new_prescription_history_items, container, false);
        final RelativeLayout patientSelectorId = rootView.findViewById(R.id.patientSelectorId);
        patientSelectorId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent prescriptionHistoryIntent = NewPrescriptionHistoryActivity.buildIntent(getContext());
                // The selector receives the history screen's intent, built at tap time from the
                // current context, and the host activity starts it.
                Intent intent = PatientSelectorActivity.buildIntent(getContext(), prescriptionHistoryIntent);
                getActivity().startActivity(intent);
            }
        });

        // showList dereferences these views, so it can only run after this method; that is why
        // onViewCreated calls it rather than onCreate.
        allItems = rootView.findViewById(R.id.allItemsId);
        noItems = rootView.findViewById(R.id.noItemsId);
        emptyTextViewPatientName = rootView.findViewById(R.id.patientNameId);
        emptyTextViewPatientType = rootView.findViewById(R.id.genderId);
        emptyTextViewPatientDob = rootView.findViewById(R.id.dobId);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onViewCreated invoked");
        super.onViewCreated(view, savedInstanceState);
        // needs to call showList once the fragment has been created
        showList(prescriptions);
    }

    @Override
    public void updateActionBar() {
    }

    @Override
    public void showList(@Nullable final List<PrescriptionHistory> prescriptionTransactions) {

        // A null list and a list of size 0 both take the empty branch.
        if (prescriptionTransactions != null && prescriptionTransactions.size() != 0) {

            // The header list is built from the prescriptions field, and the presenter always adds
            // three header entries, so two recent and one past prescription yield six rows.
            List<PrescriptionHistory> list = newPrescriptionHistoryPresenter.generateListWithHeaders(prescriptions);

            // The header count is the size difference, so with 4 prescriptions the list has 7
            // entries and this logs headers:3.
            Log.v(LOG_TAG, "showList processing list of prescriptions:" + prescriptions.size() +
                    "  headers:" + (list.size() - prescriptions.size()));

            // Show the list and hide empty view
            noItems.setVisibility(View.GONE);
            allItems.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are attached on each call, replacing whatever the
            // RecyclerView held before.
            allItems.setLayoutManager(new LinearLayoutManager(getActivity()));
            newPrescriptionHistoryAdapter = new NewPrescriptionHistoryAdapter(getActivity(),
                    pharmacyUserRepo, pharmacyUserRepo.getPatientProfileCacheBeingUsed(), list);
            allItems.setAdapter(newPrescriptionHistoryAdapter);
        } else {
            Log.v(LOG_TAG, "showList processing empty list");
            // Hide the list and show empty view
            allItems.setVisibility(View.GONE);
            noItems.setVisibility(View.VISIBLE);

            // The first and last names each pass through capitalizeFirstCharacterOfName and are
            // joined by one space; patientProfile must be non-null here.
            emptyTextViewPatientName.setText(PatientProfile.capitalizeFirstCharacterOfName(patientProfile.getFirstName()) + " " +
                    PatientProfile.capitalizeFirstCharacterOfName(patientProfile.getLastName()));
            // The relationship text comes from UserRelationship for this profile, and the date of
            // birth is shown as the profile returns it.
            emptyTextViewPatientType.setText(UserRelationship.getTypeTranslation(patientProfile));
            emptyTextViewPatientDob.setText(patientProfile.getDateOfBirth());
        }
    }

}
