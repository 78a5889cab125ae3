package com.taltelin.mobile.checkin.network

import com.google.gson.annotations.Expose

/** Tells the store the shopper of order [orderId] is on the way to pick it up. */
data class OnMyWayRequest(
    @Expose val orderId: String
)
