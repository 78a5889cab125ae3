/*
 * Outermost response shape: a JSON object whose data field holds a QuotesWrapper.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class QuotesResponse (
    @Expose
    val data : QuotesWrapper
)
