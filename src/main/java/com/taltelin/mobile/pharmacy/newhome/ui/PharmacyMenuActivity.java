package com.taltelin.mobile.pharmacy.newhome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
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
        LayoutInflater.from(this).inflate(R.layout.pharmacy_menu, container, true);
        findViewById(R.id.pharmacy_menu_transfer_or_add_prescription_id).setOnClickListener(v -> {
            // A new request starts from the first patient; the session did not start on the app home.
            PharmacyPreferences.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);
            PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext()).setPatientProfileIndexBeingUsed(0);
            startActivity(SelectPatientActivity.buildIntent(this));
        });
    }

    @Override
    public ApplicationNavigationItem getNavigationMenuSelection() {
        return ApplicationNavigationFactory.getApplicationNavigationItemById(ApplicationNavigationItem.PHARMACY);
    }
}
