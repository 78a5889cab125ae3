package com.taltelin.mobile.biometric

import javax.inject.Inject

/**
 * Whether the device can sign the user in by fingerprint. Here no biometric hardware is
 * available, so sign-in always takes a password.
 */
class TaltelinBiometricManager @Inject constructor() {

    /** @return true when the device has biometrics the user enrolled */
    fun areBiometricsAvailable(): Boolean = false
}
