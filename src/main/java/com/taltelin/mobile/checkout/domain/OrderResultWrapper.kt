/*
 * Bundles an order result with any error and HTTP status code.
 */
package com.taltelin.mobile.checkout.domain

import com.taltelin.mobile.util.app.ApplicationException

data class OrderResultWrapper(
    val orderResult: ReleaseOrderResult?,
    val exception: ApplicationException?,
    val httpStatusCode: Int?
) {
    /**
     * Success means only a non-null orderResult; exception and status code are not checked.
     */
    val isSuccess: Boolean get() = orderResult != null
}
