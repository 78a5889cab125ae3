// Plain stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Pay, a billing service that is not rebuilt).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The payment methods a readiness check asks about. */
public final class IsReadyToPayRequest {
    private final List<Integer> allowedPaymentMethods;

    private IsReadyToPayRequest(List<Integer> methods) { allowedPaymentMethods = methods; }

    public static Builder newBuilder() { return new Builder(); }

    public List<Integer> getAllowedPaymentMethods() { return allowedPaymentMethods; }

    public static final class Builder {
        private final List<Integer> methods = new ArrayList<>();

        public Builder addAllowedPaymentMethod(int method) { methods.add(method); return this; }

        public IsReadyToPayRequest build() { return new IsReadyToPayRequest(Collections.unmodifiableList(new ArrayList<>(methods))); }
    }
}
