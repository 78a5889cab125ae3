/*
 * Shows or hides a "no network" banner as connectivity changes, and tapping the banner opens the
 * system Settings screen. onCreateView inflates the layout and keeps the banner view. The view
 * lifecycle then drives a single NetworkBroadcastReceiver: it is registered once the view exists
 * and unregistered when the view is destroyed. While registered, the receiver calls back into
 * onNetworkLost and onNetworkAvailable, which only toggle the banner's visibility.
 */
package com.taltelin.mobile.components.network_notification;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltelin.mobile.core.R;

/**
 * A fragment that shows the "No Internet" notification
 */
public class NetworkNotificationFragment extends Fragment implements NetworkBroadcastReceiver.NetworkListener {
    /**
     * Null until onCreateView runs, and the network callbacks dereference it, so they depend on
     * the receiver being registered only after the view exists.
     */
    View notification;
    private NetworkBroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.network_notification, container, false);
        notification = view.findViewById(R.id.network_notification);
        // Launches the general Settings screen rather than a network-specific one, using the
        // fragment's current context.
        notification.setOnClickListener(v -> getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here, after onCreateView has set notification, keeps callbacks from reaching
        // a null banner; it is paired with the unregister in onDestroyView.
        getReceiver().register(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getReceiver().unregister(getContext());
    }

    @Override
    public void onNetworkLost() {
        notification.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkAvailable() {
        notification.setVisibility(View.GONE);
    }

    @NonNull
    private NetworkBroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new NetworkBroadcastReceiver(this);
        }
        return receiver;
    }
}
