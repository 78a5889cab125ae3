package com.taltelin.mobile.checkout.payment

import androidx.annotation.DrawableRes
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.service.exceptions.NotAllowedException
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility object that encapsulates logic for networking calls to interact with a user's payment
 * cards.
 *
 * @property executor An [Executor] to be used for submitting asynchronous tasks.
 * @property mainThread Allows for switching between a background thread and a main UI thread so
 * that the main UI thread is not blocked during networking operations, etc.
 * @property walletService An instance of [WalletService]
 * @property taltelinBanner The current [TaltelinBanner], used when sanitizing response paths.
 */
public class PaymentCards @Inject constructor(
    private val executor: Executor,
    internal val mainThread: PostExecutionThread,
    internal val walletService: WalletService,
    internal val taltelinBanner: TaltelinBanner
) {

    /**
     * Makes an asynchronous call to fetch the card for a current user. Will result in
     * one of the following [Lce] state's:
     *   [Loading]
     *   [Content]
     *   [Error]
     *
     * @param profileId The profile id for a user.
     * @param cardId The id for the card.
     * @param callback A status/result callback for the request.
     */
    public fun getCardForProfile(
        profileId: String,
        cardId: String? = "",
        callback: (Lce<in CardResponse>) -> Unit
    ) {
        // Loading is delivered synchronously on the caller's thread, before the request is queued.
        // The caller therefore always sees Loading first.
        callback(Loading)
        executor.execute {
            try {
                // A null cardId is sent as an empty string, the same as the default value.
                val response = walletService.getPaymentCard(profileId, cardId ?: "").execute()

                if (response.isSuccessful) {
                    // Results are posted back through mainThread so the callback never runs on the
                    // executor's thread.
                    mainThread.post {
                        callback(Content(response.body()))
                    }
                } else {
                    mainThread.post {
                        // The HTTP code is passed as a string together with the sanitized path, so
                        // the resulting exception records where and how the call failed.
                        callback(Error(handleError(
                            response.error(),
                            getSanitizedResponsePath(response, taltelinBanner),
                            response.code().toString()
                        )))
                    }
                }
            } catch (e: IOException) {
                // Only IOException is turned into an Error here. The message names the get card
                // call, and the code is CARD_ERROR_GET.
                mainThread.post {
                    callback(
                        Error(
                            ApplicationException(
                                "Network exception making get card call",
                                e,
                                CARD_ERROR_GET
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the cards for a current user on the IO dispatcher and returns the outcome as a
     * [CardsResponseResult].
     *
     * @param profileId The profile id for a user.
     * @param cardId The id for the card.
     */
    public suspend fun getCardsForProfileSync(
        profileId: String,
        cardId: String = ""
    ): CardsResponseResult = withContext(Dispatchers.IO) {
        try {
            val response = walletService.getPaymentCards(profileId, cardId).execute()
            // `return@withContext` returns from the IO block, so the value becomes the result of
            // the suspend function.
            return@withContext if (response.isSuccessful) {
                CardsResponseResult.CardsResponseSuccess(response.body())
            } else {
                // The message is null when the error body or its detail is absent, so callers must
                // accept a null errorMessage.
                CardsResponseResult.CardsResponseError(response?.error()?.detail?.errorMessage)
            }
        } catch (e: Exception) {
            CardsResponseResult.CardsResponseError(NETWORK_ERROR_GET)
        }
    }

    /**
     * Makes an asynchronous call to fetch the cards for a current user. Will result in one
     * of the following [Lce] states:
     *   [Loading]
     *   [Content]
     *   [Error]
     *
     * @param profileId The profile id for a user.
     * @param cardId The id for the card.
     * @param callback A status/result callback for the request.
     */
    public fun getCardsForProfile(
        profileId: String,
        cardId: String? = "",
        callback: (Lce<in CardsResponse>) -> Unit
    ) {
        // As with getCardForProfile, Loading goes out before the background work starts.
        callback(Loading)
        executor.execute {
            try {
                // A null cardId is replaced by an empty string before the service call.
                val response = walletService.getPaymentCards(profileId, cardId ?: "").execute()

                if (response.isSuccessful) {
                    mainThread.post {
                        callback(Content(response.body()))
                    }
                } else {
                    mainThread.post {
                        callback(Error(handleError(
                            response.error(),
                            getSanitizedResponsePath(response, taltelinBanner),
                            response.code().toString()
                        )))
                    }
                }
            } catch (e: IOException) {
                // Network failures are reported with NETWORK_ERROR_GET and CARD_ERROR_GET. This is
                // the same pair used by the single-card call's error code.
                mainThread.post {
                    callback(
                        Error(
                            ApplicationException(
                                NETWORK_ERROR_GET,
                                e,
                                CARD_ERROR_GET
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Makes an asynchronous call to delete a [PaymentCard] for a given profile. Will result in one
     * of the following [Lce] states:
     *   [Loading]
     *   [Content]
     *   [Error]
     *
     * @param profileId The profile id for a user.
     * @param cardId The id of the card to delete.
     * @param callback A status/result callback to be called after the request is completed.
     */
    public fun deleteCard(
        profileId: String,
        cardId: String,
        callback: (Lce<in Unit>) -> Unit
    ) {

        // Loading is sent before the delete request is queued on the executor.
        callback(Loading)
        executor.execute {
            try {
                val response = walletService.deletePaymentCard(profileId, cardId).execute()

                if (response.isSuccessful) {
                    mainThread.post {
                        // A successful delete has no body to report, so Unit is delivered as the
                        // content.
                        callback(Content(Unit))
                    }
                } else {
                    mainThread.post {
                        callback(Error(handleError(
                            response.error(),
                            getSanitizedResponsePath(response, taltelinBanner),
                            response.code().toString()
                        )))
                    }
                }
            } catch (e: IOException) {
                // Network failures during delete use the DEL message and code, so they can be told
                // apart from get failures.
                mainThread.post {
                    callback(
                        Error(
                            ApplicationException(
                                NETWORK_ERROR_DEL,
                                e,
                                CARD_ERROR_DEL
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps an error from a server call to a new [ApplicationException].
     *
     * @param errorResponse A [BaseDetailErrorResponse] that was sent by the server.
     * @param url The sanitized response path of the request.
     * @param httpStatus The HTTP status code for the error.
     */
    internal fun handleError(
        errorResponse: BaseDetailErrorResponse?,
        url: String,
        httpStatus: String
    ): ApplicationException {
        // The branch is chosen by the status inside the parsed error body, not by the HTTP
        // response code. A null body, or a body without a status, falls through to the UNKNOWN
        // case.
        return when (errorResponse?.httpStatus) {
            // A 404 always uses the fixed NOT_FOUND message, whatever detail the server sent.
            404 -> NotFoundException(NOT_FOUND, url, httpStatus)
            // A non-null status means errorResponse was non-null, so the `!!` here and in the 409
            // branch cannot be reached with a null body.
            405 -> NotAllowedException(errorResponse!!.detail, url, httpStatus)
            409 -> {
                val detail = errorResponse!!.detail
                // Only a 409 whose detail is marked RETRY becomes a RetryException. Any other 409
                // keeps the server's error message and user-facing message in a plain
                // ApplicationException.
                if (detail.problemArea == DetailItem.ProblemArea.RETRY) {
                    RetryException(detail, url, httpStatus)
                } else {
                    ApplicationException(
                        message = detail.errorMessage,
                        localizedMessage = detail.userFacingMessage,
                        responsePath = url,
                        httpErrorCodeString = httpStatus
                    )
                }
            }
            else -> ApplicationException(UNKNOWN, url, httpStatus)
        }
    }

    public companion object {

        public const val CARD_ERROR_GET: String = "Could not retrieve cards"

        public const val CARD_ERROR_DEL: String = "Error while deleting card"

        public const val NETWORK_ERROR_GET: String = "Network error during get cards call"

        public const val NETWORK_ERROR_DEL: String = "Network error during delete card call"

        public const val NOT_FOUND: String = "Not Found"

        public const val UNKNOWN: String = "Unknown problem with no details"

        /**
         * The `when` covers every PaymentCardType, so adding a new type will not compile until it
         * is given an image here.
         */
        @DrawableRes
        public fun imageResourceFor(cardType: PaymentCardType): Int =
            when (cardType) {
                PaymentCardType.ACH -> R.drawable.banner_debit_card
                PaymentCardType.AMEX -> R.drawable.amex_credit_card
                PaymentCardType.DISCOVER -> R.drawable.discover_credit_card
                PaymentCardType.MASTERCARD -> R.drawable.mastercard_credit_card
                PaymentCardType.VISA -> R.drawable.visa_credit_card
                // KP_MASTERCARD, FMP_MASTERCARD and UNKNOWN all share the banner credit card
                // image. ACH uses the banner debit image instead.
                PaymentCardType.KP_MASTERCARD -> R.drawable.banner_credit_card
                PaymentCardType.FMP_MASTERCARD -> R.drawable.banner_credit_card
                PaymentCardType.UNKNOWN -> R.drawable.banner_credit_card
            }
    }

    /**
     * These are the result types for the suspend variant. An error carries only an optional
     * message, never an exception.
     */
    public sealed class CardsResponseResult {
        public data class CardsResponseSuccess(val response: CardsResponse) : CardsResponseResult()
        public data class CardsResponseError(val errorMessage: String?) : CardsResponseResult()
    }
}
