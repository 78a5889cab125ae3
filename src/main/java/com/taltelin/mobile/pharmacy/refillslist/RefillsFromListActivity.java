package com.taltelin.mobile.pharmacy.refillslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.R;

/**
 * Refills chosen from the list of a signed-in patient's prescriptions. It is only reached from the pharmacy's home here, and is not rebuilt beyond its title.
 */
public class RefillsFromListActivity extends AppCompatActivity {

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
        TextView title = new TextView(this);
        title.setText(R.string.pharmacy_refills_title);
        setContentView(title);
    }
}
