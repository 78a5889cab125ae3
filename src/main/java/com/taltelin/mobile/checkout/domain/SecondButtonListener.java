package com.taltelin.mobile.checkout.domain;

/**
 * Told when a {@link Flow}'s second button is pressed.
 */
public interface SecondButtonListener {

    void onSecondButton();
}
