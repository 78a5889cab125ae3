package com.taltelin.mobile.util.app

/**
 * The app's failure: a technical message for logs, and a [userFacingMessage] the screens show.
 * Web-service failures also carry the sanitized path of the call ([apiMethod]) and its HTTP
 * status ([httpStatus]).
 */
open class ApplicationException : Exception {

    /** Text for the user, if the failure has one. */
    val userFacingMessage: String?

    /** The sanitized path of the call that failed. */
    val apiMethod: String?

    /** The HTTP status of the failed call, as text. */
    val httpStatus: String?

    /** The endpoint of the failed call: its api method. */
    val endpoint: String?
        get() = apiMethod

    /**
     * A failed response: [localizedMessage] for the user, [responsePath] and [httpErrorCodeString]
     * of the call, and the [cause] if one was caught.
     */
    constructor(
        message: String?,
        localizedMessage: String?,
        responsePath: String?,
        httpErrorCodeString: String?,
        cause: Throwable? = null
    ) : super(message, cause) {
        this.userFacingMessage = localizedMessage
        this.apiMethod = responsePath
        this.httpStatus = httpErrorCodeString
    }

    constructor(
        errorMessage: String?,
        userFacingMessage: String?,
        apiMethod: String?,
        httpStatus: String?
    ) : this(errorMessage, userFacingMessage, apiMethod, httpStatus, null)

    constructor(message: String?) : this(message, null, null, null, null)

    constructor(message: String?, userFacingMessage: String?) :
            this(message, userFacingMessage, null, null, null)

    /** A failed call with no text for the user. */
    constructor(message: String?, apiMethod: String?, httpStatus: String?) :
            this(message, null, apiMethod, httpStatus, null)

    @JvmOverloads
    constructor(message: String?, cause: Throwable?, userFacingMessage: String? = null) :
            this(message, userFacingMessage, null, null, cause)

}
