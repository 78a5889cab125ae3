/*
 * Wraps the list of fulfillment options that Gson reads from the JSON key "days". The list is held
 * and returned by reference, so a change made through the getter shows up in this response.
 */
package com.taltelin.mobile.checkout.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PickupResponse {

    @SerializedName("days")
    @Expose
    private ArrayList<FulfillmentOption> fulfillmentOptions;

    public PickupResponse(ArrayList<FulfillmentOption> fulfillmentOptions) {
        this.fulfillmentOptions = fulfillmentOptions;
    }

    public ArrayList<FulfillmentOption> getFulfillmentOptions() {
        return fulfillmentOptions;
    }

    public void setFulfillmentOptions(ArrayList<FulfillmentOption> fulfillmentOptions) {
        this.fulfillmentOptions = fulfillmentOptions;
    }
}
