package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.http.ServiceCallException

/**
 * The outcome of a bootstrap request: the features the service answered, or why it failed.
 */
class BootstrapResult private constructor(
    val response: BootstrapFeaturesResponse?,
    val exception: ServiceCallException?
) {
    companion object {
        fun success(response: BootstrapFeaturesResponse) = BootstrapResult(response, null)

        fun failure(exception: ServiceCallException) = BootstrapResult(null, exception)
    }
}
