package com.taltelin.mobile.components.network_notification

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import javax.inject.Inject

/**
 * The device's internet connection as live data: while observed it follows the default network
 * and posts [NetworkStatus.Available] or [NetworkStatus.Unavailable] as it comes and goes.
 */
class NetworkMonitor @Inject constructor(context: Context) : LiveData<NetworkStatus>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(NetworkStatus.Available)
        }

        override fun onLost(network: Network) {
            postValue(currentStatus())
        }
    }

    /** Whether the default network is up with internet access now. */
    fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onActive() {
        postValue(currentStatus())
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun currentStatus(): NetworkStatus =
        if (isConnected()) NetworkStatus.Available else NetworkStatus.Unavailable
}
