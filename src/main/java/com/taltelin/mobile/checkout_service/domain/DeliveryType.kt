package com.taltelin.mobile.checkout_service.domain

/**
 * Whether someone must be home to take a delivery.
 */
enum class DeliveryType {
    ATTENDED, UNATTENDED
}
