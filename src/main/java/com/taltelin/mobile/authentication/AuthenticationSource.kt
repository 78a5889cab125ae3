package com.taltelin.mobile.authentication

/**
 * The part of the app that opened sign-in.
 */
enum class AuthenticationSource {
    PHARMACY
}
