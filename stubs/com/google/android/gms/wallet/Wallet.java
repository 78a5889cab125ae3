// Plain stand-in for com.google.android.gms.wallet.Wallet (Google Pay, a billing service that is not rebuilt): its clients answer not ready to pay unless a test's own call sets it.
package com.google.android.gms.wallet;

import android.content.Context;

/** Entry point to Google Pay. */
public final class Wallet {
    private static volatile boolean readyToPay;

    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options);
    }

    /** For a test's own call only: whether Google Pay answers ready to pay (false until set). */
    public static void setReadyToPay(boolean ready) { readyToPay = ready; }

    static boolean isReadyToPay() { return readyToPay; }

    /** Which Google Pay environment a client talks to. */
    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) { this.environment = environment; }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) { this.environment = environment; return this; }

            public WalletOptions build() { return new WalletOptions(environment); }
        }
    }
}
