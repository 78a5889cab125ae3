package com.taltelin.mobile.checkout.domain;

/**
 * Told when a {@link Flow} proceeds.
 */
public interface ProceedListener {

    void onProceed();
}
