/*
 * Shows the pharmacy menu inside the base activity's content container and wires three entries:
 * adding or transferring a prescription, prescription history and notifications. History and
 * notifications are visible only while a pharmacy user is signed in, checked once when the
 * activity is created. The add and history entries reset the repository's patient index to the
 * first profile before opening their screen. The activity reports the pharmacy item as its
 * navigation selection.
 */
package com.taltelin.mobile.pharmacy.newhome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;

/**
 * The pharmacy's menu, the drawer's pharmacy destination: its entries open the pharmacy's
 * services.
 */
public class PharmacyMenuActivity extends BasePharmacyFragmentActivity {

    public static Intent buildPharmacyMenuActivity(Context context) {
        return new Intent(context, PharmacyMenuActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_bar_pharmacy_home_screen);
        ViewGroup container = findViewById(R.id.content_container);
        // attachToRoot is true, so the menu goes straight into the container and the findViewById
        // calls below find its entries.
        LayoutInflater.from(this).inflate(R.layout.pharmacy_menu, container, true);
        findViewById(R.id.pharmacy_menu_transfer_or_add_prescription_id).setOnClickListener(v -> {
            // A new request starts from the first patient; the session did not start on the app home.
            PharmacyPreferences.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);
            // Index 0 selects the first patient profile before the patient chooser opens.
            PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext()).setPatientProfileIndexBeingUsed(0);
            startActivity(SelectPatientActivity.buildIntent(this));
        });
        // The signed-in pharmacy user's services; the history starts from the first patient.
        View history = findViewById(R.id.pharmacy_menu_prescription_history_id);
        // Visibility is decided once in onCreate, so signing in or out while this screen stays
        // open has no effect until the activity is recreated.
        history.setVisibility(getPharmacyUserRepo().isUserPharmacySignedIn() ? View.VISIBLE : View.GONE);
        history.setOnClickListener(v -> {
            // The history screen also opens on the first patient profile.
            getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
            startActivity(NewPrescriptionHistoryActivity.buildIntent(this));
        });
        View notifications = findViewById(R.id.pharmacy_menu_notifications_id);
        // Notifications copy the history entry's visibility, so both follow the same signed-in
        // check.
        notifications.setVisibility(history.getVisibility());
        notifications.setOnClickListener(v -> startActivity(PatientNotificationsActivity.buildIntent(this)));
    }

    @Override
    public ApplicationNavigationItem getNavigationMenuSelection() {
        return ApplicationNavigationFactory.getApplicationNavigationItemById(ApplicationNavigationItem.PHARMACY);
    }
}
