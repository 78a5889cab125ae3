package com.taltelin.mobile.checkout.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * The fulfillment options of each modality, and when the app cached them (epoch milliseconds as
 * text).
 */
public class FulfillmentOptionsResponse {

    @SerializedName("fulfillmentResponse")
    @Expose
    private List<FulfillmentResponse> fulfillmentResponse;

    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public List<FulfillmentResponse> getFulfillmentResponse() {
        return fulfillmentResponse;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /** The cache time, or null when none or not a number. */
    public Date getTimeStamp() {
        try {
            return timestamp == null ? null : new Date(Long.parseLong(timestamp));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
