/*
 * Converts a Gson-mapped PaymentCardWrapper into a parcelable display model of a payment card.
 * buildPaymentCard resolves the type code through NewPaymentCardType.getTypeByString, then derives
 * the name, the expiry text and the flags for a missing address and validity. iconResource and
 * isACHCard later read only that resolved cardType.
 */
package com.taltelin.mobile.wallet.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.taltelin.mobile.wallet.R
import kotlinx.android.parcel.Parcelize

/**
 * Payment card built from a [PaymentCardWrapper].
 */
@Parcelize
data class NewPaymentCard(
    val cardId: String,
    val cardType: NewPaymentCardType,
    val cardName: String,
    val last4Digits: String,
    val expirationDate: String,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val isBillingAddressMissing: Boolean,
    val isValid: Boolean
) : Parcelable {

    companion object {
        /**
         * Fixed display name shown for ACH cards in place of the name carried in extendedDetails.
         */
        private const val TALTELIN_ACH_CARD_NAME = "Taltelin Rewards Debit Card"

        /**
         * Builds a new payment card object.
         */
        @Suppress("ComplexMethod")
        internal fun buildPaymentCard(paymentCardWrapper: PaymentCardWrapper): NewPaymentCard {
            // The type code is read from extendedDetails.type, and a code that matches nothing
            // yields UNKNOWN.
            val cardType = NewPaymentCardType.getTypeByString(paymentCardWrapper.extendedDetails.type)
            // Expiry is month and year joined without padding, so month 3 and year 2027 give
            // "3/2027". isValid is true only when the card is not expired and a billing address is
            // present.
            return NewPaymentCard(
                paymentCardWrapper.cardId,
                cardType,
                (if (cardType == NewPaymentCardType.ACH) TALTELIN_ACH_CARD_NAME else paymentCardWrapper.extendedDetails.name),
                paymentCardWrapper.maskedCardNumber,
                paymentCardWrapper.cardExpirationMonth.toString() + "/" + paymentCardWrapper.cardExpirationYear,
                paymentCardWrapper.default,
                paymentCardWrapper.isExpired,
                (paymentCardWrapper.billingAddress == null),
                (!paymentCardWrapper.isExpired && paymentCardWrapper.billingAddress != null)
            )
        }
    }

    @get:DrawableRes
    val iconResource: Int
        get() = when (cardType) {
            NewPaymentCardType.AMEX -> {
                R.drawable.amex_credit_card
            }
            NewPaymentCardType.DISCOVER -> {
                R.drawable.discover_credit_card
            }
            NewPaymentCardType.MASTERCARD -> {
                R.drawable.mastercard_credit_card
            }
            NewPaymentCardType.VISA -> {
                R.drawable.visa_credit_card
            }
            NewPaymentCardType.KP_MASTERCARD -> {
                R.drawable.banner_credit_card
            }
            NewPaymentCardType.FMP_MASTERCARD -> {
                R.drawable.banner_credit_card
            }
            NewPaymentCardType.ACH -> {
                R.drawable.banner_debit_card
            }
            NewPaymentCardType.UNKNOWN -> {
                R.drawable.banner_credit_card
            }
        }

    fun isACHCard() : Boolean = (cardType == NewPaymentCardType.ACH)
}
