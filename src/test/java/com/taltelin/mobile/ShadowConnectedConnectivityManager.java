package com.taltelin.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The host's network, as a phone has it: the connected default network reaches the internet.
 * Robolectric's own connectivity gives its default network no capabilities; a test that takes the
 * network down (a disconnected or no active network) still sees the device offline.
 */
@Implements(ConnectivityManager.class)
public class ShadowConnectedConnectivityManager extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected NetworkCapabilities getNetworkCapabilities(Network network) {
        NetworkCapabilities capabilities = super.getNetworkCapabilities(network);
        NetworkInfo info = getActiveNetworkInfo();
        if (capabilities != null && info != null && info.isConnected() && network.equals(getActiveNetwork())) {
            capabilities = new NetworkCapabilities(capabilities);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return capabilities;
    }
}
