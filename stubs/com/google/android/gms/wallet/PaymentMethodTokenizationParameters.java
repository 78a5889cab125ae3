// Plain stand-in for com.google.android.gms.wallet.PaymentMethodTokenizationParameters (Google Pay, a billing service that is not rebuilt).
package com.google.android.gms.wallet;

import android.os.Bundle;

/** How a payment is tokenized: the type and its named parameters (e.g. gateway and merchant id). */
public final class PaymentMethodTokenizationParameters {
    private final int tokenizationType;
    private final Bundle parameters;

    private PaymentMethodTokenizationParameters(int type, Bundle parameters) {
        tokenizationType = type;
        this.parameters = parameters;
    }

    public static Builder newBuilder() { return new Builder(); }

    public int getPaymentMethodTokenizationType() { return tokenizationType; }

    public Bundle getParameters() { return new Bundle(parameters); }

    public static final class Builder {
        private int type;
        private final Bundle parameters = new Bundle();

        public Builder setPaymentMethodTokenizationType(int type) { this.type = type; return this; }

        public Builder addParameter(String name, String value) { parameters.putString(name, value); return this; }

        public PaymentMethodTokenizationParameters build() { return new PaymentMethodTokenizationParameters(type, new Bundle(parameters)); }
    }
}
