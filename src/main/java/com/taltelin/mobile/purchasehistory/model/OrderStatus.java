package com.taltelin.mobile.purchasehistory.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where an order stands: still being worked on, completed, or canceled.
 */
public enum OrderStatus {
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS("IN_PROGRESS", "In Progress"),
    @SerializedName("COMPLETE")
    COMPLETE("COMPLETE", "Complete"),
    @SerializedName("CANCELED")
    CANCELED("CANCELED", "Canceled");

    private final String apiKey;
    private final String displayText;

    OrderStatus(String apiKey, String displayText) {
        this.apiKey = apiKey;
        this.displayText = displayText;
    }

    /** @return the name the purchase history service filters orders by */
    public String getApiKey() {
        return apiKey;
    }

    /** @return the status as shown to the user */
    public String getDisplayText() {
        return displayText;
    }

    /** @return whether the order is still being worked on */
    public boolean isPending() {
        return this == IN_PROGRESS;
    }

    public boolean isComplete() {
        return this == COMPLETE;
    }
}
