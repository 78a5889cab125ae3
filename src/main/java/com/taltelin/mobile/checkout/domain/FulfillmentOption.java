package com.taltelin.mobile.checkout.domain;

/**
 * One day of fulfillment options as the pickup service sends it (an entry of "days"); the click
 * list keeps the earliest one in its cache.
 */
public class FulfillmentOption {
}
