package com.taltelin.mobile.checkout.controller

/** The screen checkout was opened from. */
enum class FromPage {
    CART,
    STORE_SELECTOR,
    ADDRESS_BOOK
}
