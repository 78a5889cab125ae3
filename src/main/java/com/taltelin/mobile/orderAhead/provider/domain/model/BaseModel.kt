package com.taltelin.mobile.orderAhead.provider.domain.model

import androidx.room.Ignore

/**
 * This is the base model class in order to provide api, http, status and other fields
 */
open class BaseModel (
    @Ignore
    var apiCode: String = EMPTY_STRING,
    @Ignore
    var httpCode: Int = NO_VALUE,
    @Ignore
    var errorType: ErrorType = ErrorType.UNKNOWN,
    @Ignore
    var errorMessage: String = "",
    @Ignore
    var status: Status = Status.SUCCESS,
    @Ignore
    var endPoint: String? = null
) {

    /**
     * NO_VALUE and EMPTY_STRING are the defaults for httpCode and apiCode and mean no value was
     * set.
     */
    companion object {
        const val NO_VALUE = 0
        const val EMPTY_STRING = ""
        const val SOURCE_ANDROID = "Android flagship"
    }

    /**
     * Enum to handle various states of api error
     */
    enum class ErrorType {
        /**
         * UNKNOWN is the default error type, so it remains when no error was classified.
         */
        UNKNOWN, NETWORK, API
    }

    /**
     * Enum to handle various states of the model
     */
    enum class Status {
        LOADING, SUCCESS, ERROR
    }

}
