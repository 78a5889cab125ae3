package com.taltelin.mobile.pharmacy.rxtracker.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.R;

/**
 * The status of a signed-in patient's prescriptions. It is only reached from the pharmacy's home here, and is not rebuilt beyond its title.
 */
public class RxTrackerActivity extends AppCompatActivity {

    /**
     * Builds an intent to launch an instance of {@link RxTrackerActivity}.
     */
    public static Intent buildForStatus(Context context) {
        return new Intent(context, RxTrackerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_rx_tracker_title);
        TextView title = new TextView(this);
        title.setText(R.string.pharmacy_rx_tracker_title);
        setContentView(title);
    }
}
