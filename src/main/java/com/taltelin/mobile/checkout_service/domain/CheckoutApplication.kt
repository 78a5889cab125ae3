package com.taltelin.mobile.checkout_service.domain

/**
 * The channel a checkout comes from; its name is sent as the request's checkout origin.
 */
enum class CheckoutApplication {
    MOBILE_APP
}
