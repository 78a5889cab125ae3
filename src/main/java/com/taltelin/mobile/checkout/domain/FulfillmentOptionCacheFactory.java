package com.taltelin.mobile.checkout.domain;

import javax.inject.Inject;

/**
 * Makes the click list's earliest-timeslot caches, stamped with the time they were made.
 */
public class FulfillmentOptionCacheFactory {

    /** Why a cache holds no option. */
    public enum CacheActionEnum {
        /** The earliest timeslot must be fetched again. */
        TriggerUpdate
    }

    @Inject
    public FulfillmentOptionCacheFactory() {
    }

    public FulfillmentOptionCache newFulfillmentOptionCache(FulfillmentOption earliestFulfillmentOption) {
        return new FulfillmentOptionCache(earliestFulfillmentOption, null, System.currentTimeMillis());
    }

    public FulfillmentOptionCache resetCache(CacheActionEnum cacheAction) {
        return new FulfillmentOptionCache(null, cacheAction, System.currentTimeMillis());
    }
}
