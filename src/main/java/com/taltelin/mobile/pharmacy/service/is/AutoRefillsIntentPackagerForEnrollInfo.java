/*
 * Wraps one Intent to read a patient number from it, and builds a Message whose data Bundle
 * carries a single AutoRefillsInfoResponse. packMessage does not use the wrapped Intent, so a
 * packager can serve both jobs or only one.
 */
package com.taltelin.mobile.pharmacy.service.is;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse;

public class AutoRefillsIntentPackagerForEnrollInfo {
    public static final String EXTRA_AUTO_REFILLS_GET_INFO_RESPONSE_KEY =
            "EXTRA_AUTO_REFILLS_GET_INFO_RESPONSE_KEY";

    /**
     * Has the same string value as AutoRefillsGetListIntentPackager's key, so either packager
     * reads the patient number from the same Intent.
     */
    public static final String EXTRA_PATIENT_NUMBER_KEY = "EXTRA_PATIENT_NUMBER_KEY";

    private Intent intent = null;

    public AutoRefillsIntentPackagerForEnrollInfo(final Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns null when the extra is absent; it throws if the packager was built with a null
     * Intent.
     */
    public String unpackPatientNumber() {

        return this.intent
                .getStringExtra(AutoRefillsIntentPackagerForEnrollInfo.EXTRA_PATIENT_NUMBER_KEY);
    }

    public Message packMessage(final AutoRefillsInfoResponse autoRefillsInfoResponse) {
        // Takes a Message from Android's shared pool; only its data Bundle is filled, and the what
        // and target fields are left for the caller.
        Message msg = Message.obtain();
        Bundle b = new Bundle();
        // Stores the response object as given; a null response is put into the Bundle without a
        // check.
        b.putParcelable(AutoRefillsIntentPackagerForEnrollInfo.EXTRA_AUTO_REFILLS_GET_INFO_RESPONSE_KEY,
                autoRefillsInfoResponse);
        msg.setData(b);

        return msg;
    }
}
