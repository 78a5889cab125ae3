package com.taltelin.mobile.components.network_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells its listener whether a network with internet access is up, once on registering and then
 * on every connectivity change, until unregistered.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    /** Hears of the network coming and going. */
    public interface NetworkListener {
        void onNetworkLost();

        void onNetworkAvailable();
    }

    private final NetworkListener listener;
    private boolean registered;

    public NetworkBroadcastReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    /** Starts listening, and reports the network as it is now. */
    @SuppressWarnings("deprecation")
    public void register(Context context) {
        if (context == null || registered) {
            return;
        }
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
        report(context);
    }

    /** Stops listening. */
    public void unregister(Context context) {
        if (context == null || !registered) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        report(context);
    }

    private void report(Context context) {
        if (isConnected(context)) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkLost();
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
