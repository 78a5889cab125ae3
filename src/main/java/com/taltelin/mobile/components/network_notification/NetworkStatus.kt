package com.taltelin.mobile.components.network_notification

/** Whether the device can reach the internet. */
sealed class NetworkStatus {
    /** A network with internet access is up. */
    object Available : NetworkStatus()

    /** No network with internet access is up. */
    object Unavailable : NetworkStatus()
}
