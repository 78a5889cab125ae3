/*
 * Notifies every injected ErrorInterceptorCallback when a response is not successful or the call
 * throws an IOException. A request carrying the No-Error-Reporting marker header is not reported.
 * The marker is stripped before every request is sent. The response is still returned and the
 * exception rethrown, so reporting never changes the result of the call.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.http.error.ErrorInterceptorCallback
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Notifies the error callbacks about unsuccessful responses and
 * failed requests.
 */
class ErrorReportingInterceptor
@Inject
constructor(private val serviceErrors: Set<@JvmSuppressWildcards ErrorInterceptorCallback>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only presence matters; NO_ERROR_REPORTING_HEADER uses true, but any value disables
        // reporting.
        val isErrorReportingDisabled = request.header(NO_ERROR_REPORTING_KEY) != null
        val mutatedRequest = request.newBuilder().removeHeader(NO_ERROR_REPORTING_KEY).build()

        try {
            val response = chain.proceed(mutatedRequest)

            // isSuccessful covers codes 200 to 299, so a 404 and even a 304 are reported.
            if (!response.isSuccessful && !isErrorReportingDisabled) {
                serviceErrors.forEach { serviceError ->
                    serviceError.onHttpError(
                        code = response.code(),
                        requestUri = mutatedRequest.url(),
                        correlationId = response.header("X-Correlation-Id") ?: ""
                    )
                }
            }
            return response
        } catch (e: IOException) {
            if (!isErrorReportingDisabled) {
                serviceErrors.forEach { serviceError ->
                    serviceError.onHttpError(
                        requestUri = mutatedRequest.url(),
                        correlationId = mutatedRequest.header("X-Correlation-Id") ?: "",
                        th = e
                    )
                }
            }
            throw e
        }
    }

    companion object {
        private const val NO_ERROR_REPORTING_KEY = "No-Error-Reporting"
        /**
         * A ready-made header line in "name: value" form.
         */
        const val NO_ERROR_REPORTING_HEADER = "$NO_ERROR_REPORTING_KEY: true"
    }
}
