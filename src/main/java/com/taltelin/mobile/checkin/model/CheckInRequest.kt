/*
 * Holds a sub-order id and a spot id. With @Expose, Gson includes both fields even when it is set
 * to serialize only exposed fields.
 */
package com.taltelin.mobile.checkin.model

import com.google.gson.annotations.Expose

data class CheckInRequest(
    @Expose val subOrderId: String,
    @Expose val spotId: String
)
