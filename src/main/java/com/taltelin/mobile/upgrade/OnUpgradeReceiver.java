package com.taltelin.mobile.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelin.mobile.util.log.Log;

/**
 * This BroadcastReceiver logs when an upgrade {@link Intent} is received.
 */
public class OnUpgradeReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = OnUpgradeReceiver.class.getSimpleName();

    /**
     * Only logs; no upgrade work is performed here, so the context and intent are unused.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(LOG_TAG, "Upgrade intent triggered");
    }

}
