/*
 * Loads the selected payment card for the current profile from the wallet service. It returns a
 * CardResponseWrapper instead of throwing. getCardForProfile switches to the IO dispatcher, and
 * the private call resolves the profile and card ids and runs the blocking request. A non-success
 * response goes through handleError, which picks an exception type from the error body's status.
 * An IOException becomes an ApplicationException with a no-network description, so callers inspect
 * the wrapper's exception field rather than catching.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.payment.CardResponse
import com.taltelin.mobile.checkout.payment.WalletService
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCardServiceManager @Inject constructor(
    private val walletService: WalletService,
    private val clickListCheckout: ClickListCheckout,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner
) {
    suspend fun getCardForProfile() = withContext(Dispatchers.IO) {
        getCardForProfileServiceCall()
    }

    private fun getCardForProfileServiceCall(): CardResponseWrapper {
        val profileId = customerProfileRepository.getProfileId()
        val cardId = getCardId()

        return try {
            val response = walletService.getPaymentCard(profileId, cardId).execute()
            if (response.isSuccessful) {
                // A successful status with an empty body still yields a wrapper whose cardResponse
                // is null and whose exception is null.
                CardResponseWrapper(
                    cardResponse = response.body()
                )
            } else {
                // handleError branches on the status inside the parsed error body, not on
                // response.code(); the HTTP code only travels along as a string for the exception.
                CardResponseWrapper(
                    cardResponse = null,
                    exception = handleError(
                        errorResponse = response.error(),
                        sanitizedPath = response.getSanitizedResponsePath(taltelinBanner),
                        httpStatus = response.code().toString()
                    )
                )
            }
        } catch (e: IOException) {
            CardResponseWrapper(
                cardResponse = null,
                exception = ApplicationException(NO_NETWORK_DESCRIPTION)
            )
        }
    }

    private fun handleError(
        errorResponse: BaseDetailErrorResponse?,
        sanitizedPath: String,
        httpStatus: String
    ): ApplicationException {
        // A null error body falls to the else branch: for example a 500 with no parsed body yields
        // the generic "Unknown problem" exception, carrying no path or status.
        return when (errorResponse?.httpStatus) {
            404 -> NotFoundException(
                "Not Found",
                sanitizedPath,
                httpStatus
            )
            // For 409 the detail's problemArea picks the type: RETRY gives a RetryException
            // holding the whole detail, and any other area gives an ApplicationException with the
            // detail's error and user-facing messages.
            409 -> {
                errorResponse.detail.run {
                    when (problemArea) {
                        DetailItem.ProblemArea.RETRY ->
                            RetryException(
                                errorResponse.detail,
                                sanitizedPath,
                                httpStatus
                            )
                        else ->
                            ApplicationException(
                                errorMessage = errorMessage,
                                userFacingMessage = userFacingMessage,
                                apiMethod = sanitizedPath,
                                httpStatus = httpStatus
                            )
                    }
                }
            }
            else -> ApplicationException("Unknown problem with no details")
        }
    }

    private fun getCardId(): String {
        // A selection equal to the literal "EBT_CARD_ID" sends an empty card id, and a null
        // selection is also sent as empty.
        return if (clickListCheckout.selectedCardId == "EBT_CARD_ID")
            ""
        else
            clickListCheckout.selectedCardId.orEmpty()
    }

    companion object {
        private const val NO_NETWORK_DESCRIPTION = "no network connection"
    }

    /**
     * exception stays null on the success path, while every failure path sets cardResponse to null
     * alongside its exception.
     */
    data class CardResponseWrapper(
        val cardResponse: CardResponse?,
        val exception: ApplicationException? = null
    )
}
