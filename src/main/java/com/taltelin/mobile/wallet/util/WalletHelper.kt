package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import dagger.Reusable
import javax.inject.Inject

/**
 * [WalletHelper] is used as a helper class for simplifying interaction with the [WalletManager].
 *
 */
@Reusable
class WalletHelper @Inject constructor(private val walletManager: WalletManager) {

    /**
     * [getDefaultCard] is used to get the default payment method.
     *
     */
    suspend fun getDefaultCard(): GetCardsResults = walletManager.getDefaultCard()

    /**
     * [getCardById] is used to get a payment method by id.
     *
     * @param cardId The unique id of the card to get.
     */
    suspend fun getCardById(cardId: String): GetCardsResults = walletManager.getCardById(cardId)

    /**
     * [getCardsList] is used to get all payment methods that are associated with a specific users
     * Taltelin Preferred Rewards account.
     *
     * @param excludeACHCards whether ACH cards should be filtered out or not.
     * @return The result of getting the payment methods.
     */
    suspend fun getCardsList(excludeACHCards: Boolean = false): GetCardsResults =
        walletManager.getCardsList(excludeACHCards)

    /**
     * [deleteCard] is used to delete a payment method from the users KPR account.
     *
     * @param cardId The unique id of the card to delete.
     * @return The result of deleting the payment method.
     */
    suspend fun deleteCard(cardId: String): DeleteCardResults = walletManager.deleteCard(cardId)
}
