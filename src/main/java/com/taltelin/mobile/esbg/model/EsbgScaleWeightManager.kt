/*
 * Asks the store locator service for a scale's weight and turns every outcome into a sealed result
 * rather than throwing. The blocking call runs on the IO dispatcher, so callers can await it from
 * any coroutine. Server error details supply the failure text, and thrown errors fall back to the
 * fixed constants.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.util.app.DetailItem
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Reusable
class EsbgScaleWeightManager @Inject constructor(private val storeLocatorService: StoreLocatorService) {

    sealed class EsbgScaleWeightResults {
        class Success(val weight: Double) : EsbgScaleWeightResults()
        /**
         * networkError is true for a RETRY validation code or a thrown error, and false for any
         * other server error.
         */
        class Failure(val userFacingMessage: String, val userFacingTitle: String, var networkError: Boolean = false) : EsbgScaleWeightResults()
    }

    companion object {
        const val NETWORK_ERROR_GET: String = "Our network had a little trouble connecting. Please try again here, or weigh your item(s) at self-checkout."
        const val DEFAULT_USER_FACING_TITLE: String = "Network Error"
    }

    suspend fun fetchWeightFromScale(scaleId: String): EsbgScaleWeightResults {
        return withContext(Dispatchers.IO) {
            try {
                val getCall = storeLocatorService.esbgScaleWeight(scaleId)
                val response = getCall.execute()

                if (response.isSuccessful) {
                    EsbgScaleWeightResults.Success(response.body().weight)
                } else {
                    // A missing error body or detail yields a Failure with an empty message and an
                    // empty title.
                    val messageAndTitle = response.error()?.detail
                    if (messageAndTitle?.validationCode == DetailItem.ValidationCode.RETRY) {
                        EsbgScaleWeightResults.Failure(
                                messageAndTitle.userFacingMessage.orEmpty(),
                                messageAndTitle.userFacingTitle.orEmpty(),
                                true)
                    } else EsbgScaleWeightResults.Failure(messageAndTitle?.userFacingMessage ?: "", messageAndTitle?.userFacingTitle ?: "")
                }
            } catch (exception: Throwable) {
                // Any Throwable, including one thrown while reading the response, maps to the
                // fixed network message with networkError set to true.
                EsbgScaleWeightResults.Failure(NETWORK_ERROR_GET, DEFAULT_USER_FACING_TITLE, true)
            }
        }
    }
}
