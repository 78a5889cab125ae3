package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose

/**
 * A data class that is used to map response with single card.
 */
data class GetCardResponse(
    @Expose
    val card: PaymentCardWrapper?
)
