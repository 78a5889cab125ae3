package com.taltelin.mobile.pharmacy.service.is;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;

/**
 * Class to pack/unpack the auto refills intents for program enrollment.
 *
 *
 */
public class AutoRefillsProgramEnrollmentIntentPackager {

    /**
     * Key for extra containing enrollment request
     */
    public static final String EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_REQUEST_KEY = "EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_REQUEST_KEY";

    /**
     * Key for extra containing enroll/unenroll response
     */
    public static final String EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_RESPONSE_KEY = "EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_RESPONSE_KEY";

    /**
     * Packed Intent
     */
    private Intent intent = null;

    /**
     * Constructor.
     *
     * @param intent Intent to pack/unpack request
     */
    public AutoRefillsProgramEnrollmentIntentPackager(Intent intent) {
        // Holds the intent both for unpacking the request and as the packager's context;
        // packResponse does not write to it.
        this.intent = intent;
    }

    /**
     * Method for unpacking Intent for a user request.
     *
     * @return The request that should be processed.
     */
    public AutoRefillsProgramEnrollmentRequest unpackRequest() {
        // Returns null when the builder did not set the request extra.
        return (AutoRefillsProgramEnrollmentRequest) intent.getParcelableExtra(EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_REQUEST_KEY);
    }

    /**
     * Method for packing Intent service response.
     *
     * @param autoRefillsProgramEnrollmentResponse The response to pack.
     * @return The message packed with the response.
     */
    public Message packResponse(AutoRefillsProgramEnrollmentResponse autoRefillsProgramEnrollmentResponse) {
        Message msg = Message.obtain();

        Bundle b = new Bundle();
        // The response goes under the response key, separate from the request key; a null response
        // is stored as null.
        b.putParcelable(AutoRefillsProgramEnrollmentIntentPackager.EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_RESPONSE_KEY, autoRefillsProgramEnrollmentResponse);
        msg.setData(b);
        return msg;
    }
}
