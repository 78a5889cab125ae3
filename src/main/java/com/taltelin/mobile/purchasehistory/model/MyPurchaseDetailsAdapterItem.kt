package com.taltelin.mobile.purchasehistory.model

/**
 * Marker interface describing the purchase details adapter item.
 */
interface MyPurchaseDetailsAdapterItem
