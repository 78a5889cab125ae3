package com.taltelin.mobile.pharmacy.newnotifications.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.R;

/**
 * The pharmacy's new notifications screen. It is only reached from the pharmacy's home here, and is not rebuilt beyond its title.
 */
public class NotificationsActivity extends AppCompatActivity {

    /**
     * Builds an intent to launch an instance of {@link NotificationsActivity}.
     */
    public static Intent build(Context context) {
        return new Intent(context, NotificationsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_bar_pharmacy_notification_dashboard);
        TextView title = new TextView(this);
        title.setText(R.string.action_bar_pharmacy_notification_dashboard);
        setContentView(title);
    }
}
