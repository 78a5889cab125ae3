/*
 * Holds the list of option ids sent as a promise request body.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class PromiseRequest(
    @Expose
    val optionIds: List<String>
)
