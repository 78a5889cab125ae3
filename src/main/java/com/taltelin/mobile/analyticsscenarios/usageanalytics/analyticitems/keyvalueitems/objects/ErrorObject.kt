package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Errors the error scenarios report; each is sent as the map of its properties.
 */
sealed class ErrorObject {

    /**
     * A service error the user saw.
     *
     * @property endpoint the service that failed, when known.
     * @property responseCode the service's response code, when there was one.
     */
    data class CustomerFacingError(
        val errorCategory: AnalyticsObject.ErrorCategory,
        val message: String,
        val endpoint: String? = null,
        val responseCode: String? = null
    ) : ErrorObject() {

        /** Under the pharmacy analytics' names: the error's text, the failed URL and its HTTP status. */
        constructor(
            error: String,
            category: AnalyticsObject.ErrorCategory,
            url: String?,
            httpResponse: String?
        ) : this(errorCategory = category, message = error, endpoint = url, responseCode = httpResponse)

        companion object {
            /** Under the check-in analytics' names: the error's text, the failed endpoint and its code. */
            operator fun invoke(
                category: AnalyticsObject.ErrorCategory,
                description: String,
                endpointUrl: String?,
                errorCode: String?
            ) = CustomerFacingError(category, description, endpointUrl, errorCode)

            /** Under the reservation analytics' names: the message shown, the error's category, the endpoint and its status. */
            operator fun invoke(
                serviceMessage: String,
                responseType: AnalyticsObject.ErrorCategory,
                endpoint: String?,
                statusCode: String?
            ) = CustomerFacingError(responseType, serviceMessage, endpoint, statusCode)

            /** Under the order ahead analytics' names: the error's text, the failed endpoint and its HTTP status. */
            operator fun invoke(
                errorMessage: String,
                endpointUrl: String?,
                category: AnalyticsObject.ErrorCategory,
                httpStatus: String?
            ) = CustomerFacingError(category, errorMessage, endpointUrl, httpStatus)

            /** Under the scan-bag-go names: the error's text, the failed URL, its response code and category. */
            operator fun invoke(
                errorDescription: String,
                errorUrl: String?,
                errorResponseCode: String?,
                errorType: AnalyticsObject.ErrorCategory
            ) = CustomerFacingError(errorType, errorDescription, errorUrl, errorResponseCode)
        }
    }

    /**
     * Something the user entered or did was not accepted.
     *
     * @property field the field the constraint is on, when there is one.
     * @property errorCode the code of the constraint, when there is one.
     */
    data class UserConstraint(
        val errorCategory: AnalyticsObject.ErrorCategory,
        val message: String,
        val field: String? = null,
        val errorCode: String? = null
    ) : ErrorObject() {
        companion object {
            /** Under the name [errorType] for the message. */
            operator fun invoke(
                errorCategory: AnalyticsObject.ErrorCategory,
                errorType: String,
                field: String? = null,
                errorCode: String? = null
            ) = UserConstraint(errorCategory, message = errorType, field = field, errorCode = errorCode)

            /** Under the name [errorMessage] for the message, with the codes and form fields it names. */
            operator fun invoke(
                errorCategory: AnalyticsObject.ErrorCategory,
                errorMessage: String,
                errorCodes: List<String>?,
                formFields: List<String>?
            ) = UserConstraint(
                errorCategory,
                message = errorMessage,
                field = formFields?.joinToString(),
                errorCode = errorCodes?.joinToString()
            )

            /**
             * Under the names [category] and [description] for the message; [fieldAndCode] holds the
             * field and the error code, in that order, when given.
             */
            operator fun invoke(
                category: AnalyticsObject.ErrorCategory,
                description: String,
                vararg fieldAndCode: String?
            ) = UserConstraint(
                category,
                message = description,
                field = fieldAndCode.getOrNull(0),
                errorCode = fieldAndCode.getOrNull(1)
            )
        }
    }

    /**
     * A failure the user did not see.
     *
     * @property message the category of the failure.
     * @property nonCustomerFacingCategory the service or system that failed.
     * @property logSpecific detail that identifies the failed request, when there is one.
     */
    data class NonCustomerFacingError(
        val message: AnalyticsObject.ErrorCategory,
        val nonCustomerFacingCategory: String,
        val errorCode: String,
        val logSpecific: String? = null
    ) : ErrorObject()
}
