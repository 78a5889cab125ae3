/*
 * CheckoutException subtype with no state of its own; its constructor forwards detail, url and
 * httpStatus unchanged.
 */
package com.taltelin.mobile.checkout.service.exceptions

import com.taltelin.mobile.util.app.DetailItem

class NotAllowedException(
    detail: DetailItem,
    url: String,
    httpStatus: String
) : CheckoutException(
    detail,
    url,
    httpStatus
)
