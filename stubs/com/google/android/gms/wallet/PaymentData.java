// Plain stand-in for com.google.android.gms.wallet.PaymentData (Google Pay, a billing service that is not rebuilt): the payment a request asked for; none is ever made here.
package com.google.android.gms.wallet;

/** The payment Google Pay made: its token as JSON. */
public final class PaymentData {
    private final String json;

    PaymentData(String json) { this.json = json; }

    public String toJson() { return json; }
}
