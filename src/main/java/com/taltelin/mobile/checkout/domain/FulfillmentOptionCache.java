package com.taltelin.mobile.checkout.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The earliest fulfillment option the click list stored, or none with the action that reset the
 * cache, and when it was made.
 */
public class FulfillmentOptionCache {

    @SerializedName("earliestFulfillmentOption")
    @Expose
    private final FulfillmentOption earliestFulfillmentOption;

    @SerializedName("cacheAction")
    @Expose
    private final FulfillmentOptionCacheFactory.CacheActionEnum cacheAction;

    @SerializedName("createdTime")
    @Expose
    private final long createdTime;

    FulfillmentOptionCache(FulfillmentOption earliestFulfillmentOption,
            FulfillmentOptionCacheFactory.CacheActionEnum cacheAction, long createdTime) {
        this.earliestFulfillmentOption = earliestFulfillmentOption;
        this.cacheAction = cacheAction;
        this.createdTime = createdTime;
    }
}
