package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Generic exception type for SBG light bag loading
 */
class SbgLightException(title: String? = "", userMessage: String? = "") : ApplicationException(title, userMessage)
