/*
 * Builds a plain list of the signed-in user's patient profiles from the pharmacy user repository,
 * one tappable text row each. Tapping a row stores that row's position as the patient in use, then
 * launches the intent carried in the starting intent, if any, and always closes this screen.
 * Callers start it through buildIntent, which packs the next screen's intent as an extra.
 */
package com.taltelin.mobile.pharmacy.patientselector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import java.util.List;

/**
 * Lists the signed-in pharmacy user's patients; choosing one makes it the patient in use and
 * opens the screen this one was started for.
 */
public class PatientSelectorActivity extends BasePharmacyFragmentActivity {

    private static final String EXTRA_NEXT = "EXTRA_NEXT";

    /**
     * @param next the screen to open for the chosen patient
     */
    public static Intent buildIntent(Context context, Intent next) {
        Intent intent = new Intent(context, PatientSelectorActivity.class);
        // The whole next intent travels as a parcelable extra and is read back when a row is
        // tapped.
        intent.putExtra(EXTRA_NEXT, next);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceDrawerIconWithBackButton();
        ViewGroup container = findViewById(R.id.content_container);
        ViewGroup list = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.pharmacy_patient_selector, container, false);
        container.addView(list);
        final PharmacyUserRepo repo = getPharmacyUserRepo();
        List<PatientProfile> patients = repo.getPatientProfiles();
        for (int i = 0; i < patients.size(); i++) {
            // The loop counter is copied to a final local so the click lambda captures this row's
            // position.
            final int index = i;
            PatientProfile patient = patients.get(i);
            TextView row = (TextView) LayoutInflater.from(this)
                    .inflate(android.R.layout.simple_list_item_1, list, false);
            // A row reads as first name, last name, then the relationship in parentheses.
            row.setText(PatientProfile.capitalizeFirstCharacterOfName(patient.getFirstName()) + " "
                    + PatientProfile.capitalizeFirstCharacterOfName(patient.getLastName()) + " ("
                    + UserRelationship.getTypeTranslation(patient) + ")");
            row.setOnClickListener(v -> {
                // The repository index is set before the next screen starts, so that screen opens
                // for the chosen patient.
                repo.setPatientProfileIndexBeingUsed(index);
                Intent next = getIntent().getParcelableExtra(EXTRA_NEXT);
                if (next != null) {
                    // CLEAR_TOP brings an existing instance of the target already in the task to
                    // the top, closing anything above it, instead of stacking a second copy.
                    next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(next);
                }
                // Runs even without a next intent, so the selector always closes after a tap.
                finish();
            });
            list.addView(row);
        }
    }
}
