package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose

/**
 * A data class that is used to map response with list of card.
 */
data class GetCardsResponse(
    @Expose
    val addUrl: String,
    @Expose
    val editUrl: String,
    @Expose
    val cards: List<PaymentCardWrapper>
)
