package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The exception to be thrown when a payment authorization fraud issue occurs
 */
class PaymentAuthFraudException(
        title: String = "",
        userMessage: String = ""
) : ApplicationException(title, userMessage)
