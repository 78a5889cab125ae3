package com.taltelin.mobile.purchasehistory.model

/**
 * Missing pickup and zulu times become empty strings, and both null arguments are always passed
 * unset here.
 */
fun OrderDetailedSummary.toOrderSummary(): OrderSummary =
    OrderSummary(
        orderNo,
        status,
        creationDate,
        purchaseType,
        pickupDate ?: "",
        pickupBeginTime ?: "",
        pickupEndTime ?: "",
        zuluBeginDateTime ?: "",
        zuluEndDateTime ?: "",
        grandTotal,
        storeId,
        null,
        isCheckoutV2Order,
        null,
    )
