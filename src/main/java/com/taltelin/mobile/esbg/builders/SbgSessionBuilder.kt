/*
 * Builds the confirmation display model for an in-store pay-now session. It combines the chosen
 * card's label, fields copied from the payment response, and the current moment formatted as date
 * and time text. createPreferences is the entry point, and it calls the two internal formatters on
 * one Date.
 */
package com.taltelin.mobile.esbg.builders

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.util.time.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * This class provides constructs with which to build sessions.
 */
class SbgSessionBuilder @Inject constructor(
    private val context: Context
) {

    /**
     * This function builds the display object for the session handed to us
     */
    fun createPreferences(
        selectedCard: PaymentCard?,
        paymentResponse: InStorePosPayNowResponse
    ): SbgCurrentSessionConfirmInfoModel {
        // The card name and masked number are passed as format arguments to the string resource; a
        // null selectedCard passes null for both instead of failing.
        val panAndLastFourDigits = context.getString(
            R.string.sbg_receipt_masked_number,
            selectedCard?.extendedDetails?.name,
            selectedCard?.maskedCardNumber
        )

        // One Date is read and handed to both formatters so the date and time strings describe the
        // same instant; the millisecond timestamp passed below comes from a separate clock read.
        val currentDate = DateTimeUtil.getCurrentDate()
        val date = formatDate(currentDate)
        val time = formatTime(currentDate)

        // Arguments are positional, so their order must match the model's constructor; the item
        // count is the size of orderedItems, which is 0 for an empty order.
        return SbgCurrentSessionConfirmInfoModel(
            paymentResponse.orderedItems.size,
            paymentResponse.totalOrderAmount,
            date,
            time,
            paymentResponse.transactionNumber,
            panAndLastFourDigits,
            paymentResponse.terminalId,
            paymentResponse.payNowId,
            DateTimeUtil.getCurrentTimeInMillis(),
            paymentResponse.sessionId
        )
    }

    internal fun formatDate(date: Date): String {
        // The pattern gives the full weekday, abbreviated month, unpadded day and four-digit year;
        // Locale.US keeps the names in English whatever the device locale is.
        val format = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US)
        return format.format(date)
    }

    internal fun formatTime(milliSecond: Date): String {
        // The pattern gives a 12-hour clock with an unpadded hour and an AM/PM marker, e.g. 9:05
        // PM.
        val format = SimpleDateFormat("h:mm a", Locale.US)
        return format.format(milliSecond)
    }
}
