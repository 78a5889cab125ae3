package com.taltelin.mobile.checkout;

/**
 * A step of a checkout flow, the one a {@link com.taltelin.mobile.checkout.domain.Flow} is on.
 */
public interface Step {
}
