/*
 * Wraps a PromisesWrapper under the JSON "data" key, one nesting level.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class PromisesResponse(
    @Expose
    val data: PromisesWrapper
)
