/*
 * Static helpers that read, write and remove pharmacy flow state in the app's preferences, each
 * taking the context whose preferences manager holds the values. Each value sits under one fixed
 * key; getters fall back to false, 0 or null when a key is absent, so after a clear method the
 * getters return those defaults. The easy fill request is stored as Gson JSON text and parsed
 * again on each read.
 */
package com.taltelin.mobile.pharmacy.preferences;

import com.google.gson.Gson;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;

/**
 * The pharmacy's choices kept in the app's preferences while a pharmacy flow runs.
 */
public final class PharmacyPreferences {

    /**
     * Package-private so other classes in this package can use the same key strings.
     */
    static final String SESSION_FROM_APP_HOME = "pharmacy.session.from.app.home";
    static final String IS_GUEST_PATIENT = "pharmacy.is.guest.patient";
    static final String PATIENT_SELECTED = "pharmacy.patient.selected";
    static final String ORDER_TYPE_SELECTED = "pharmacy.patient.order.type.selected";
    static final String BILLING_OPTION_SELECTED = "pharmacy.patient.billing.option.selected";
    static final String SHIPPING_ADDRESS_SELECTED = "pharmacy.patient.shipping.address.selected";
    static final String EASYFILL_REQUEST_DATA = "pharmacy.easyfill.request.data";
    static final String HIDDEN_CHECKED = "pharmacy.hidden.checked";
    static final String FILTER = "pharmacy.filter";

    private PharmacyPreferences() {
    }

    /**
     * Looked up again on every call, so nothing about the context is cached here.
     */
    private static TaltelinPreferencesManager preferences(TaltelinContext taltelinContext) {
        return taltelinContext.getPreferencesManager();
    }

    public static boolean getPharmacyIsSessionFromAppHome(TaltelinContext taltelinContext) {
        return preferences(taltelinContext).getBoolean(SESSION_FROM_APP_HOME, false);
    }

    public static void setPharmacyIsSessionFromAppHome(TaltelinContext taltelinContext, boolean fromAppHome) {
        preferences(taltelinContext).setBoolean(SESSION_FROM_APP_HOME, fromAppHome);
    }

    public static boolean getPharmacyIsGuestPatient(TaltelinContext taltelinContext) {
        return preferences(taltelinContext).getBoolean(IS_GUEST_PATIENT, false);
    }

    public static void setPharmacyIsGuestPatient(TaltelinContext taltelinContext, boolean guest) {
        preferences(taltelinContext).setBoolean(IS_GUEST_PATIENT, guest);
    }

    /** Forgets that the flow runs for a guest patient. */
    public static void clearPharmacyIsGuestPatientDetails(TaltelinContext taltelinContext) {
        preferences(taltelinContext).remove(IS_GUEST_PATIENT);
    }

    public static int getPharmacyPatientSelected(TaltelinContext taltelinContext) {
        // A position, not an identifier; absent means 0, the first patient.
        return preferences(taltelinContext).getInteger(PATIENT_SELECTED, 0);
    }

    public static void setPharmacyPatientSelected(TaltelinContext taltelinContext, int position) {
        preferences(taltelinContext).setInteger(PATIENT_SELECTED, position);
    }

    /** @return the position of the chosen order type: 0 none, 1 pickup, 2 mail order */
    public static int getPharmacyPatientOrderTypeSelected(TaltelinContext taltelinContext) {
        return preferences(taltelinContext).getInteger(ORDER_TYPE_SELECTED, 0);
    }

    public static void setPharmacyPatientOrderTypeSelected(TaltelinContext taltelinContext, int position) {
        preferences(taltelinContext).setInteger(ORDER_TYPE_SELECTED, position);
    }

    public static int getPharmacyPatientBillingOptionSelected(TaltelinContext taltelinContext) {
        // Both the billing option and the shipping address default to position 0 when unset or
        // cleared.
        return preferences(taltelinContext).getInteger(BILLING_OPTION_SELECTED, 0);
    }

    public static void setPharmacyPatientBillingOptionSelected(TaltelinContext taltelinContext, int position) {
        preferences(taltelinContext).setInteger(BILLING_OPTION_SELECTED, position);
    }

    public static int getPharmacyPatientShippingAddressSelected(TaltelinContext taltelinContext) {
        return preferences(taltelinContext).getInteger(SHIPPING_ADDRESS_SELECTED, 0);
    }

    public static void setPharmacyPatientShippingAddressSelected(TaltelinContext taltelinContext, int position) {
        preferences(taltelinContext).setInteger(SHIPPING_ADDRESS_SELECTED, position);
    }

    /** @return the easy fill being entered, kept while the flow runs, or null */
    public static EasyFillRequest getEasyFillRequestData(TaltelinContext taltelinContext) {
        // Each read parses a new object, so changes to a returned request are not stored until
        // setEasyFillRequestData is called.
        String json = preferences(taltelinContext).getString(EASYFILL_REQUEST_DATA, null);
        return json == null ? null : new Gson().fromJson(json, EasyFillRequest.class);
    }

    public static void setEasyFillRequestData(TaltelinContext taltelinContext, EasyFillRequest request) {
        // Gson writes a null request as the JSON text null, which getEasyFillRequestData reads
        // back as null.
        preferences(taltelinContext).setString(EASYFILL_REQUEST_DATA, new Gson().toJson(request));
    }

    /** Forgets the easy fill being entered. */
    public static void clearEasyFillRequestData(TaltelinContext taltelinContext) {
        preferences(taltelinContext).remove(EASYFILL_REQUEST_DATA);
    }

    /** Forgets whether hidden prescriptions are shown. */
    public static void clearPharmacyHiddenCheckedSharedPreference(TaltelinContext taltelinContext) {
        preferences(taltelinContext).remove(HIDDEN_CHECKED);
    }

    /** Forgets the chosen billing option and shipping address. */
    public static void clearPatientBillingAndShippingDetails(TaltelinContext taltelinContext) {
        // The order type and chosen patient are kept; only these two positions go back to their
        // default of 0.
        preferences(taltelinContext).remove(BILLING_OPTION_SELECTED);
        preferences(taltelinContext).remove(SHIPPING_ADDRESS_SELECTED);
    }

    /** Forgets the prescription history's filter. */
    public static void clearPharmacyFilterSharedPreferences(TaltelinContext taltelinContext) {
        preferences(taltelinContext).remove(FILTER);
    }
}
