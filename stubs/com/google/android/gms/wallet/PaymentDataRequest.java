// Plain stand-in for com.google.android.gms.wallet.PaymentDataRequest (Google Pay, a billing service that is not rebuilt).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A request for payment data: price, payment methods, card networks and tokenization. */
public final class PaymentDataRequest {
    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest() {}

    public static Builder newBuilder() { return new Builder(); }

    public TransactionInfo getTransactionInfo() { return transactionInfo; }

    public List<Integer> getAllowedPaymentMethods() { return Collections.unmodifiableList(allowedPaymentMethods); }

    public CardRequirements getCardRequirements() { return cardRequirements; }

    public PaymentMethodTokenizationParameters getPaymentMethodTokenizationParameters() { return tokenizationParameters; }

    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        public Builder setTransactionInfo(TransactionInfo info) { request.transactionInfo = info; return this; }

        public Builder addAllowedPaymentMethod(int method) { request.allowedPaymentMethods.add(method); return this; }

        public Builder setCardRequirements(CardRequirements requirements) { request.cardRequirements = requirements; return this; }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            request.tokenizationParameters = parameters;
            return this;
        }

        public PaymentDataRequest build() { return request; }
    }
}
