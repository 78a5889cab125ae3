// Plain stand-in for com.google.android.gms.wallet.TransactionInfo (Google Pay, a billing service that is not rebuilt).
package com.google.android.gms.wallet;

/** The price of a payment request. */
public final class TransactionInfo {
    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    private TransactionInfo() {}

    public static Builder newBuilder() { return new Builder(); }

    public int getTotalPriceStatus() { return totalPriceStatus; }

    public String getTotalPrice() { return totalPrice; }

    public String getCurrencyCode() { return currencyCode; }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPriceStatus(int status) { info.totalPriceStatus = status; return this; }

        public Builder setTotalPrice(String price) { info.totalPrice = price; return this; }

        public Builder setCurrencyCode(String code) { info.currencyCode = code; return this; }

        public TransactionInfo build() {
            if (info.currencyCode == null) throw new IllegalArgumentException("currencyCode must be set");
            return info;
        }
    }
}
