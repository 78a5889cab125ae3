/*
 * Holds the feedback screen's navigation arguments and converts them to and from a Bundle under
 * the keys referredText and feedback. referredText is non-null and defaults to "FuelPay", while
 * feedback may be null.
 */
package com.taltelin.mobile.customerfeedback.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class QualtricsFeedbackFragmentArgs(
    val referredText: String = "FuelPay",
    val feedback: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("referredText", this.referredText)
        result.putString("feedback", this.feedback)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualtricsFeedbackFragmentArgs {
            bundle.classLoader = QualtricsFeedbackFragmentArgs::class.java.classLoader
            val _referredText: String?
            if (bundle.containsKey("referredText")) {
                _referredText = bundle.getString("referredText")
                if (_referredText == null) {
                    throw IllegalArgumentException("Argument \"referredText\" is marked as non-null but was passed a null value.")
                }
            } else {
                _referredText = "FuelPay"
            }
            return QualtricsFeedbackFragmentArgs(_referredText, if (bundle.containsKey("feedback")) bundle.getString("feedback") else null)
        }
    }
}
