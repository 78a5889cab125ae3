/*
 * Fetches and deletes the profile's saved payment cards through WalletApi and turns each outcome
 * into a GetCardsResults or DeleteCardResults value. Each public suspend method switches to
 * Dispatchers.IO and hands off to a private blocking helper. The helpers read the profile id from
 * the repository, run the call with execute(), and map the response. Thrown exceptions are caught
 * and returned as failure results. Both fetch paths share handleServiceError to map errors.
 */
package com.taltelin.mobile.wallet.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The manager class that will execute the Wallet service calls.
 */
class WalletServiceManager @Inject constructor(
        private val customerProfileRepo: CustomerProfileRepository,
        private val walletApi: WalletApi
) {
    /**
     * Retrieves the card marked as default for the user's profile.
     */
    internal suspend fun getDefaultCard(): GetCardsResults {
        return withContext(Dispatchers.IO) {
            // No card id is passed, so the helper's default empty string goes into the card path
            // segment.
            getCardFromService()
        }
    }

    /**
     * Retrieves card with id from user profile.
     */
    internal suspend fun getCardById(cardId: String): GetCardsResults {
        return withContext(Dispatchers.IO) {
            getCardFromService(cardId)
        }
    }

    /**
     * Retrieves cards for the user's profile.
     */
    internal suspend fun getCardsList(): GetCardsResults {
        return withContext(Dispatchers.IO) {
            getCardsFromService()
        }
    }

    /**
     * Delete card from user profile.
     */
    internal suspend fun deleteCard(cardId: String): DeleteCardResults {
        return withContext(Dispatchers.IO) {
            deleteCardServiceCall(cardId)
        }
    }

   /**
    * A successful response with a null card gives Empty with no URLs, and a present card gives a
    * one-item Success list.
    */
   @WorkerThread
     private fun getCardFromService(cardId: String = ""): GetCardsResults {
        try {
            val profileId = customerProfileRepo.getProfileId()
            val response = walletApi.getPaymentCard(profileId, cardId).execute()
            if (response.isSuccessful) {
                val payload = response.body().card
                return if (payload != null) {
                    val paymentCard = NewPaymentCard.buildPaymentCard(payload)
                    GetCardsResults.Success(listOf(paymentCard))
                } else {
                    GetCardsResults.Empty()
                }
            } else {
                return handleServiceError(response.error())
            }
        } catch (e: Exception) {
            // Any exception, such as a failed profile lookup or network error, goes in as a null
            // error, which handleServiceError maps to Unknown.
            return handleServiceError(null)
        }
    }

    @WorkerThread
    private fun getCardsFromService(): GetCardsResults {
            try {
                val profileId = customerProfileRepo.getProfileId()
                val response = walletApi.getPaymentCards(profileId).execute()
                if (response.isSuccessful) {
                    val payload = response.body()
                    // The add and edit URLs are kept even when no cards come back, so callers
                    // still get them in the Empty case.
                    return if (payload.cards.isEmpty()) {
                        GetCardsResults.Empty(payload.addUrl, payload.editUrl)
                    } else {
                        // Sorting by isDefault descending moves default cards to the front, and
                        // because the sort is stable the service order is kept among ties; for
                        // example [A(false), B(true), C(false)] becomes [B, A, C].
                        val paymentCards = payload.cards.map {
                            NewPaymentCard.buildPaymentCard(it)
                        }.sortedByDescending { it.isDefault }

                        GetCardsResults.Success(paymentCards, payload.addUrl, payload.editUrl)
                    }
                } else {
                    return handleServiceError(response.error())
                }
            } catch (e: Exception) {
                return handleServiceError(null)
            }
    }

    @WorkerThread
    private fun deleteCardServiceCall(cardId: String): DeleteCardResults {
        try {
            // A blank id makes check throw IllegalStateException before any request is sent, and
            // the catch below returns it as Failure.
            check(cardId.isNotBlank()) {"Card Id Can't be Empty"}
            val profileId = customerProfileRepo.getProfileId()
            val response = walletApi.deletePaymentCard(profileId, cardId).execute()
            if (response.isSuccessful)  {
                return DeleteCardResults.Success
            } else {
                // A missing error body gives a null status, which falls to Failure like any status
                // other than 404 or 405.
                return when (response.error()?.httpStatus) {
                    404 -> {
                        DeleteCardResults.NotFound
                    }
                    405 -> {
                        DeleteCardResults.NotAllowed
                    }
                    else -> DeleteCardResults.Failure
                }
            }
        } catch (e: Exception) {
            return DeleteCardResults.Failure
        }
    }

    /**
     * Maps 404 to NotFoundError, and a null error or any other status to Unknown.
     */
    private fun handleServiceError(error: BaseDetailErrorResponse?): GetCardsResults.Failure {
        return when (error?.httpStatus) {
            404 -> GetCardsResults.Failure.NotFoundError
            409 -> {
                // This branch is only reached when error is non-null with status 409, so the
                // assertion holds; a 409 whose problem area is not RETRY becomes Unknown.
                if (error!!.detail.problemArea == DetailItem.ProblemArea.RETRY) {
                    GetCardsResults.Failure.RetryError
                } else {
                    GetCardsResults.Failure.Unknown
                }
            }
            else -> GetCardsResults.Failure.Unknown
        }
    }
}
