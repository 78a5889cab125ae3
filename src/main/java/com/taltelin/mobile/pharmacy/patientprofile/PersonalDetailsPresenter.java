/*
 * Binds the personal-detail views of the profile screen once at construction, then fills them from
 * a PatientProfile on each fillPersonalDetailData call. It shows the capitalized name, the
 * UserRelationship type translation, the birth date, whether insurance is on file, and the
 * allergies. Zero or one allergy appears as a single text; two or more appear as a count with a
 * link that opens PatientProfileAllergiesActivity for that list. The root view's context is kept
 * for string lookups and for starting that activity.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.patientprofile.allergies.PatientProfileAllergiesActivity;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

/**
 * Presenter related to patient profile fragment screen to display personal details.
 */
public class PersonalDetailsPresenter {

    private static final String LOG_TAG = "PersonalDetailsPresenter";

    // Context used to fetch string resources and start activities.
    private Context myContext;

    private TextView patientName;

    private TextView genderField;

    private TextView dobField;

    private TextView insuranceField;

    private TextView singleAllergiesText;

    private LinearLayout multipleAllergiesLayout;

    private TextView multipleAllergiesText;

    private TextView multipleAllergiesLink;


    /**
     * Constructor of Personal Details
     *
     * @param rootView Root View
     */
    public PersonalDetailsPresenter(View rootView) {
        Log.v(LOG_TAG, "constructor invoked");

        // The root view's context is used both for resources and for startActivity in the
        // allergies link.
        myContext = rootView.getContext();

        setupPersonalInfoFields(rootView);
    }

    /**
     * Fill personal details data
     *
     * @param activeProfile active patient profile
     */
    public void fillPersonalDetailData(final PatientProfile activeProfile) {
        Log.v(LOG_TAG, "fillPersonalDetailData invoked");

        // Both name parts are capitalized and then joined with a single space.
        String firstName =
                PatientProfile.capitalizeFirstCharacterOfName(activeProfile.getFirstName());
        String lastName =
                PatientProfile.capitalizeFirstCharacterOfName(activeProfile.getLastName());

        String name = firstName + " " + lastName;
        patientName.setText(name);

        // genderField shows whatever UserRelationship.getTypeTranslation returns for the profile.
        String gender =
            UserRelationship.getTypeTranslation(activeProfile);
        genderField.setText(gender);

        // The date of birth is shown as the profile's string, without formatting.
        dobField.setText(activeProfile.getDateOfBirth());

        setupInsuranceInfoSection(activeProfile);

        setupAllergiesSection(activeProfile);
    }

    /**
     * Sets the insurance field.
     *
     * @param activeProfile ActiveProfile
     */
    private void setupInsuranceInfoSection(PatientProfile activeProfile) {
        // The initial value is overwritten in both branches below.
        String insuranceValue = "";

        if (activeProfile.hasInsuranceInfo()) {

            insuranceValue =
                myContext.getResources().getString(
                R.string.pharmacy_profile_personal_details_insurance_on_file_text);
        } else {
            insuranceValue =
                myContext.getResources().getString(
                R.string.pharmacy_profile_personal_details_insurance_not_on_file_text);
        }
        insuranceField.setText(insuranceValue);
    }

    /**
     * Sets the allergies field.
     *
     * @param activeProfile ActiveProfile
     */
    private void setupAllergiesSection(PatientProfile activeProfile) {
        final List<String> patientAllergies = activeProfile.getAllergies();

        // A null list and an empty list both show the no-allergies text.
        if (patientAllergies == null || patientAllergies.size() == 0) {

            // Show single text.
            singleAllergiesText.setVisibility(View.VISIBLE);
            multipleAllergiesLayout.setVisibility(View.GONE);

            singleAllergiesText.setText(
                myContext.getResources().getString(
                    R.string.pharmacy_profile_personal_details_no_allergies));
        } else if (patientAllergies.size() == 1) {

            // Show single text.
            singleAllergiesText.setVisibility(View.VISIBLE);
            multipleAllergiesLayout.setVisibility(View.GONE);

            // A single allergy is shown directly in the single-text view.
            singleAllergiesText.setText(patientAllergies.get(0).toString());
        } else {

            // Hide single text.
            singleAllergiesText.setVisibility(View.GONE);

            // Show Allergies List.
            multipleAllergiesLayout.setVisibility(View.VISIBLE);
            // The count fills the format string; for example three allergies pass "3".
            multipleAllergiesText.setText(String.format(myContext.getResources().getString(
                R.string.pharmacy_profile_personal_details_multiple_allergies_text),
                String.valueOf(patientAllergies.size())));

            // The underline flag is added to dobField's paint flags rather than the link's own, so
            // the link takes those flags plus underline.
            multipleAllergiesLink.setPaintFlags(
                    dobField.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // On click we should show the allergies list.
            multipleAllergiesLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v(LOG_TAG, "setupAllergiesSection processing onClick to display allergies:"
                            + patientAllergies.size());

                    // The list captured at fill time is sent to the allergies activity; each fill
                    // with two or more allergies installs a new listener with the new list.
                    Intent intent = PatientProfileAllergiesActivity.buildIntent(
                            myContext, patientAllergies);
                    myContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Called once from the constructor; every later fill assumes these IDs exist in the root
     * view's layout.
     */
    private void setupPersonalInfoFields(View rootView) {

        patientName = (TextView) rootView.findViewById(R.id.patient_name);
        genderField = (TextView) rootView.findViewById(R.id.pharmacy_profile_gender);
        dobField = (TextView) rootView.findViewById(R.id.pharmacy_profile_dob);
        insuranceField = (TextView) rootView.findViewById(R.id.pharmacy_profile_insurance);
        singleAllergiesText = (TextView) rootView.findViewById(R.id.pharmacy_profile_allergies);

        // Multiple Allergies View
        multipleAllergiesLayout = (LinearLayout)
            rootView.findViewById(R.id.pharmacy_profile_multiple_allergies_layout_id);
        multipleAllergiesText = (TextView)
            rootView.findViewById(R.id.pharmacy_profile_multiple_allergies_text_id);
        multipleAllergiesLink = (TextView)
            rootView.findViewById(R.id.pharmacy_profile_multiple_allergies_link_id);
    }
}
