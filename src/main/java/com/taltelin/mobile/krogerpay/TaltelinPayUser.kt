package com.taltelin.mobile.krogerpay

import android.content.Context
import javax.inject.Inject

/**
 * The shopper's standing with Taltelin Pay on this device.
 */
class TaltelinPayUser @Inject constructor(context: Context) {

    private val preferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A user is new to Taltelin Pay until it has been set up on this device.
     */
    fun isNewUser(): Boolean = !preferences.getBoolean(KEY_SET_UP, false)

    private companion object {
        const val PREFERENCES_NAME = "taltelin_pay"
        const val KEY_SET_UP = "taltelin_pay_set_up"
    }
}
