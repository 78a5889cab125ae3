package com.taltelin.mobile.pharmacy.rxtracker.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity;

/**
 * The status of a signed-in patient's prescriptions: those under way, and where, before those
 * done, as {@link NewPrescriptionHistoryActivity} loads and lists them.
 */
public class RxTrackerActivity extends NewPrescriptionHistoryActivity {

    /**
     * Builds an intent to launch an instance of {@link RxTrackerActivity}.
     */
    public static Intent buildForStatus(Context context) {
        return new Intent(context, RxTrackerActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_rx_tracker_title);
    }
}
