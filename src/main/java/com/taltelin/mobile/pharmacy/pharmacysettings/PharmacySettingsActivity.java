package com.taltelin.mobile.pharmacy.pharmacysettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.R;

/**
 * The pharmacy's settings. It is only reached from the pharmacy's home here, and is not rebuilt beyond its title.
 */
public class PharmacySettingsActivity extends AppCompatActivity {

    /**
     * Builds an intent to launch an instance of {@link PharmacySettingsActivity}.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, PharmacySettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_settings_title);
        TextView title = new TextView(this);
        title.setText(R.string.pharmacy_settings_title);
        setContentView(title);
    }
}
