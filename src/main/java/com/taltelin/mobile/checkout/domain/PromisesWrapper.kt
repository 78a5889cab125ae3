/*
 * Holds one Promise object, not a list, under the "promises" key.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.taltelin.mobile.checkout_service.domain.Promise

data class PromisesWrapper(
    @Expose
    val promises: Promise
)
