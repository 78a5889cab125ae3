package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The exception to be thrown when we need to force the user to SCO
 */
class ForceToScoException(
    title: String?,
    userMessage: String?
) : ApplicationException(title, userMessage)
