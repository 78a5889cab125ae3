package com.taltelin.mobile.checkout.domain;

/**
 * Told when a {@link Flow}'s Google Pay button is pressed.
 */
public interface GooglePayButtonListener {

    void onGooglePayButtonPressed();
}
