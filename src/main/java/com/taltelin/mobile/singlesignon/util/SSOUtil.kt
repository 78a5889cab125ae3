package com.taltelin.mobile.singlesignon.util

import javax.inject.Inject

/** Names the single sign-on account the banners' apps share on a device. */
class SSOUtil @Inject constructor() {

    /** The account type the shared sign-in is kept under in the device's accounts. */
    val accountType: String
        get() = ACCOUNT_TYPE

    companion object {
        const val ACCOUNT_TYPE = "com.taltelin.mobile.sso"
    }
}
