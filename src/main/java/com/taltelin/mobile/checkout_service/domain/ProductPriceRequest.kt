package com.taltelin.mobile.checkout_service.domain

/**
 * Who asked for a line item's price.
 */
enum class ProductPriceRequest {
    CUSTOMER
}
