/*
 * Loads the refills of the patient in use through an intent service, whose result comes back
 * through a handler tagged for this activity. It fills the list the adapter draws from and lets
 * the user toggle rows. The continue button turns the toggled rows into an easy fill request,
 * saves it in preferences and opens easy fill. The list object is created once and only cleared
 * and refilled, so the adapter built in onCreate keeps seeing it. With no patient in use, the
 * screen shows the sign-on notification and finishes before any load starts.
 */
package com.taltelin.mobile.pharmacy.refillslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.refillslist.adapter.RefillsListViewAdapter;
import com.taltelin.mobile.pharmacy.service.is.AutoRefillsGetListIntentPackager;
import com.taltelin.mobile.pharmacy.service.is.AutoRefillsIntentService;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Refills chosen from the list of a signed-in patient's prescriptions, grouped by their refill
 * status: those that can be refilled are added to the refills with their plus, and the chosen ones
 * go on to easy fill, which asks when to pick them up and sends the refill.
 */
public class RefillsFromListActivity extends BasePharmacyFragmentActivity
        implements RefillsListViewAdapter.OnRefillAddRemoveClickListener {

    /**
     * Names the service handler that the load result comes back through.
     */
    private static final String GET_REFILLS_HANDLER_TAG = "GET_REFILLS_HANDLER_TAG";

    /**
     * Final and shared with the adapter; showRefills changes its contents in place, because a new
     * list would leave the adapter drawing the old one.
     */
    private final List<PrescriptionRefill> refills = new ArrayList<>();

    private RefillsListViewAdapter adapter;

    /**
     * Builds an intent to launch an instance of {@link RefillsFromListActivity}.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, RefillsFromListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_refills_title);
        ViewGroup container = findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(R.layout.pharmacy_refills_list, container, true);
        adapter = new RefillsListViewAdapter(this, R.layout.pharmacy_refills_list_item, refills);
        adapter.setRefillAddRemoveClickListener(this);
        ((ListView) findViewById(R.id.pharmacy_refills_list)).setAdapter(adapter);
        findViewById(R.id.pharmacy_refills_continue).setOnClickListener(view -> continueToEasyFill());

        // Checked after the views are built; an early finish returns before the progress dialog
        // shows or the service starts.
        PatientProfile patient = getPharmacyUserRepo().getPatientProfileCacheBeingUsed();
        if (patient == null) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        showProgressDialog(R.string.pharmacy_refills_loading);
        ServiceHandlerManager<RefillsFromListActivity> handlerManager = getHandlerManager();
        // The handler manager hands out the handler for this tag. RefillsListener is static and
        // receives the activity as its target on each callback instead of holding a reference to
        // it.
        startService(AutoRefillsIntentService.buildGetAutoRefillsForAPatientIntent(this,
                handlerManager.getServiceHandler(GET_REFILLS_HANDLER_TAG, new RefillsListener()),
                patient.getPatientNumber()));
    }

    @Override
    public void onRefillAddRemoveClick(View addToCartImage, PrescriptionRefill prescriptionRefill) {
        // The added-to-cart flag lives on the item itself, and continueToEasyFill reads it from
        // there. The notify call redraws the row for its new state.
        prescriptionRefill.setAddedToCart(!prescriptionRefill.isAddedToCart());
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the chosen prescriptions' numbers to easy fill, with the phone numbers it last used;
     * with none chosen, says so.
     */
    private void continueToEasyFill() {
        List<EasyFillRxNumber> chosen = new LinkedList<>();
        for (PrescriptionRefill refill : refills) {
            if (refill.isAddedToCart()) {
                chosen.add(new EasyFillRxNumber(refill.getPrescriptionNumber()));
            }
        }
        if (chosen.isEmpty()) {
            GUIUtil.displayMessage(this, R.string.pharmacy_refills_choose_one);
            return;
        }
        // defaultString turns a null saved phone number into an empty string, so neither number in
        // the request is null.
        EasyFillRequest easyFill = new EasyFillRequest(chosen,
                StringUtils.defaultString(getPharmacyUserRepo().getEasyfillPhoneNumberCustomer()),
                StringUtils.defaultString(getPharmacyUserRepo().getEasyfillPhoneNumberPharmacy()));
        // Saved before the next screen starts. The stored request wraps the one above together
        // with two null values and an empty list.
        PharmacyPreferences.setEasyFillRequestData(getTaltelinContext(),
                new EasyFillRequest(easyFill, null, null, new LinkedList()));
        startActivity(EasyFillFragmentActivity.buildIntent(this));
    }

    private void showRefills(List<PrescriptionRefill> loaded) {
        // Clearing and then adding keeps the list object the adapter holds. For example, loading 4
        // refills over 6 leaves exactly 4 rows.
        refills.clear();
        refills.addAll(loaded);
        adapter.notifyDataSetChanged();
    }

    static class RefillsListener implements ServiceHandlerListener<RefillsFromListActivity> {

        @Override
        public void onSuccess(RefillsFromListActivity target, Bundle data) {
            target.hideProgressDialog();
            // A missing extra gives null, which becomes an empty list, so the screen shows no rows
            // instead of failing.
            List<PrescriptionRefill> loaded = data.getParcelableArrayList(
                    AutoRefillsGetListIntentPackager.EXTRA_AUTO_REFILLS_FOR_A_PATIENT);
            target.showRefills(loaded == null ? new ArrayList<>() : loaded);
        }

        @Override
        public void onError(RefillsFromListActivity target, String message) {
            target.hideProgressDialog();
            // The service's message is not shown; a generic HTTP error string is shown instead.
            GUIUtil.displayMessage(target, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(RefillsFromListActivity target, Bundle data) {
        }
    }
}
