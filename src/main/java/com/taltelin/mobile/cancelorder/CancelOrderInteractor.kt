package com.taltelin.mobile.cancelorder

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Cancels a placed order through the order history service.
 */
class CancelOrderInteractor @Inject constructor(
    private val api: CancelOrderApi,
    private val telemeter: Telemeter,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Cancels the order [orderNo]: [Result.Success] once the service cancels it,
     * [Result.Unavailable] when it can no longer be canceled online, [Result.Error] otherwise.
     */
    suspend fun cancelOrder(orderNo: String): Result = withContext(dispatcher) {
        try {
            val response = api.cancelOrder(orderNo)
            when {
                response.isSuccessful -> Result.Success
                response.code() == HTTP_CONFLICT -> Result.Unavailable
                else -> {
                    telemeter.e(TAG, "Cancel order failed with code ${response.code()} Message: ${response.message()}")
                    Result.Error
                }
            }
        } catch (e: IOException) {
            telemeter.e(TAG, "Cancel order failed: ${e.message}")
            Result.Error
        }
    }

    /** The outcome of a cancel request. */
    sealed class Result {
        object Success : Result()
        object Unavailable : Result()
        object Error : Result()
    }

    private companion object {
        val TAG: String = CancelOrderInteractor::class.java.name
        const val HTTP_CONFLICT = 409
    }
}
