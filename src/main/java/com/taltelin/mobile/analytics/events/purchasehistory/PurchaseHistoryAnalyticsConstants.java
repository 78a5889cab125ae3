/*
 * Holds the string literals used by purchase history analytics events: one scenario name, labels
 * for screen areas and actions, a status value and one format pattern.
 */
package com.taltelin.mobile.analytics.events.purchasehistory;

/**
 * Constants class for purchase history analytics
 *
 */
public class PurchaseHistoryAnalyticsConstants {

    public static final String ORDER_DETAILS_VIEW_SCENARIO = "order-details-view";
    public static final String VIEW_DIGITAL_RECEIPTS = "view digital receipt";
    /**
     * A String.format pattern whose %s slot takes one argument; for example, formatting it with
     * true gives modifiable_true.
     */
    public static final String MODIFIABLE_BOOLEAN = "modifiable_%s";
    public static final String BACK_TO_HOME_CONTEXT = "back to home screen";
    public static final String DIRECTIONS_TO_STORE_CONTEXT = "directions to store";
    public static final String QUESTIONS_ABOUT_ORDER_CONTEXT = "questions about my order";
    public static final String ORDER_SUMMARY_CONTEXT = "order summary";
    public static final String PAYMENT_CONTEXT = "payment";
    public static final String WHEN_ARRIVE_CONTEXT = "when you arrive";
    public static final String WHATS_NEXT_CONTEXT = "what's next";
    /**
     * Unlike the other labels, this is a status value rather than a context label.
     */
    public static final String PENDING_STATUS = "pending";
    public static final String ORDER_REMINDER_WIDGET_CONTEXT = "order reminder widget";
}
