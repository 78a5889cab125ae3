/*
 * Fetches cards from WalletServiceManager, sending each lookup through getCardsWithRetry so that a
 * RetryError result gets one more call before giving up as Unknown. getCardsList can then drop ACH
 * cards from a successful result, turning an all-ACH list into Empty while keeping the add and
 * edit URLs. Deletion goes straight to the service with no retry.
 */
package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import com.taltelin.mobile.wallet.service.WalletServiceManager
import javax.inject.Inject

/**
 * [WalletManager] exposes several methods used to manage payments, including deleting and
 * getting payment methods.
 */
class WalletManager @Inject constructor(
    private val walletServiceManager: WalletServiceManager
) {

    internal suspend fun getDefaultCard(): GetCardsResults {
        return getCardsWithRetry {
           walletServiceManager.getDefaultCard()
        }
    }

    internal suspend fun getCardById(cardId: String): GetCardsResults {
        return getCardsWithRetry {
            walletServiceManager.getCardById(cardId)
        }
    }

    internal suspend fun getCardsList(excludeACHCards: Boolean = false): GetCardsResults {
        val result = getCardsWithRetry {
            walletServiceManager.getCardsList()
        }
        // Filtering applies only to Success; Empty and Failure results pass through unchanged even
        // when excludeACHCards is true.
        if (excludeACHCards && result is GetCardsResults.Success) {
            val filteredList = result.cardsList.filter { card: NewPaymentCard -> !card.isACHCard() }
            // Example: a list of two ACH cards filters to nothing, so callers get Empty rather
            // than a Success holding an empty list.
            return if (filteredList.isEmpty()) {
                GetCardsResults.Empty(result.addUrl, result.editUrl)
            } else {
                GetCardsResults.Success(filteredList, result.addUrl, result.editUrl)
            }
        }
        return result
    }

    internal suspend fun deleteCard(cardId: String): DeleteCardResults {
        return walletServiceManager.deleteCard(cardId)
    }

    /**
     * Runs [block] up to [attempts] + 1 times while it returns a retry error;
     * gives [GetCardsResults.Failure.Unknown] when every attempt asked for a retry.
     */
    private suspend fun getCardsWithRetry(
        attempts: Int = 1,
        block: suspend () -> GetCardsResults
    ): GetCardsResults {
        // With the default attempts of 1, the range 0..1 gives two calls in total.
        for (attempt in 0..attempts) {
            val result =  block()
            // Any result other than RetryError, including other failures, ends the loop at once.
            if (result != GetCardsResults.Failure.RetryError) {
                return result
            }
        }

        return GetCardsResults.Failure.Unknown
    }
}
