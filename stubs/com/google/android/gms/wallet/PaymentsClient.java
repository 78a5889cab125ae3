// Plain stand-in for com.google.android.gms.wallet.PaymentsClient (Google Pay, a billing service that is not rebuilt): it answers not ready to pay unless a test's own call (Wallet.setReadyToPay) sets it, and never pays: a payment asked for is cancelled.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A Google Pay client. */
public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) { this.options = options; }

    public Wallet.WalletOptions getOptions() { return options; }

    /** Ready only when a test set it and the request allows at least one payment method. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.isReadyToPay() && !request.getAllowedPaymentMethods().isEmpty());
    }

    /** The payment the request asks for: Google Pay is not rebuilt, so it is always cancelled. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Google Pay is not available")));
    }
}
