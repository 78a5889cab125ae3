package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuote
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * The delivery windows of a promising quote, by day, as the delivery quote adapters show them.
 */
class DeliveryQuotesViewModel @Inject constructor() : ViewModel() {

    /** The windows of one day: shown under the date, the first five until the day is expanded. */
    data class DateWrapper(
        val dateDisplayString: String,
        val times: List<EnrichedDeliveryQuoteOption>,
        var selected: Boolean = false,
        var expanded: Boolean = false
    )

    /** The windows of [quote] by day, in the order of their start. */
    fun datesOf(quote: EnrichedDeliveryQuote): List<DateWrapper> =
        quote.options.sortedBy { it.window.quoteOptionWindow.getUnixBeginTime() }
            .groupBy { it.window.quoteOptionWindow.getTimeSlotDateFormat() }
            .map { (date, times) ->
                DateWrapper(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), times)
            }
}
