package com.taltelin.mobile.purchasehistory.model;

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import java.util.Locale;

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

    /** The status as analytics name it: its display text in lower case. */
    public String getAnalyticsValue() {
        return displayText.toLowerCase(Locale.US);
    }

    /** The page an order of this status is shown on: the pending or the past details. */
    public AnalyticsPageName.OrderHistory getAnalyticsPageName() {
        return isPending()
                ? AnalyticsPageName.OrderHistory.OrderDetailsWithinPending.INSTANCE
                : AnalyticsPageName.OrderHistory.OrderDetailsWithinPast.INSTANCE;
    }
}
