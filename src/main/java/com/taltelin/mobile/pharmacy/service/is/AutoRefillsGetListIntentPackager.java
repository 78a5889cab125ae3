/*
 * Wraps one Intent to read a patient number from it, and builds a Message whose data Bundle
 * carries a list of prescription refills. The two methods are independent; packMessage does not
 * use the wrapped Intent.
 */
package com.taltelin.mobile.pharmacy.service.is;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.ArrayList;
import java.util.List;

public class AutoRefillsGetListIntentPackager {
    public static final String EXTRA_AUTO_REFILLS_FOR_A_PATIENT = "EXTRA_AUTO_REFILLS_FOR_A_PATIENT";

    public static final String EXTRA_PATIENT_NUMBER_KEY = "EXTRA_PATIENT_NUMBER_KEY";

    /**
     * Both readers use it, so the constructor must receive a non-null Intent before
     * unpackPatientNumber is called.
     */
    private Intent intent = null;

    public AutoRefillsGetListIntentPackager(final Intent intent) {
        this.intent = intent;
    }

    public String unpackPatientNumber() {

        // Returns null when the extra is absent.
        return this.intent.getStringExtra(AutoRefillsGetListIntentPackager.EXTRA_PATIENT_NUMBER_KEY);
    }

    public Message packMessage(final List<PrescriptionRefill> autoRefillsResponse) {
        // Takes a Message from Android's shared pool instead of allocating one.
        Message msg = Message.obtain();
        Bundle b = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the incoming List is copied into one; a
        // null list throws from the ArrayList constructor.
        b.putParcelableArrayList(AutoRefillsGetListIntentPackager.EXTRA_AUTO_REFILLS_FOR_A_PATIENT,
                new ArrayList<PrescriptionRefill>(autoRefillsResponse));
        msg.setData(b);

        return msg;
    }
}
