package com.taltelin.mobile.esbg.model

/**
 * ScanBagHome Communicator
 */
sealed class ScanBagGoHomeCommunicator {
    /**
     * Start Scanning Event
     */
    object StartScanning : ScanBagGoHomeCommunicator()

    /**
     * Freeze Scanning Event
     */
    class FreezeScanner(val freezeScanner: Boolean) : ScanBagGoHomeCommunicator()

    /**
     * Show Payment Path Event
     */
    class ShowPaymentPath(
        val isWeighPath: Boolean = false,
        val fromCheckout: Boolean = false
    ) : ScanBagGoHomeCommunicator()
}
