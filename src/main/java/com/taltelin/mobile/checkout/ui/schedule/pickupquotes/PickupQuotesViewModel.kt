package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.LocaleWrapper
import com.taltelin.mobile.checkout.domain.Quote
import com.taltelin.mobile.checkout.domain.QuoteProductInCart
import com.taltelin.mobile.checkout.domain.QuoteRequest
import com.taltelin.mobile.checkout.domain.QuoteRequestItem
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed
import com.taltelin.mobile.modality.ModalityType
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pickup windows of checkout: the promising service quotes the pickup cart's items at the
 * checkout's store, each quote option a window; they are shown by date, and the window picked
 * becomes the checkout's quote option and slot, its fee the pickup fee card's. The windows whose
 * option is a locker are picked up from the store's lockers: they are a location of their own.
 */
class PickupQuotesViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val quotesAndPromisingService: QuotesAndPromisingService,
    private val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData
) : ViewModel() {

    /** The windows of one day: shown under the date, the first five until the day is expanded. */
    data class DateWrapper(
        val dateDisplayString: String,
        val times: List<EnrichedQuoteOption>,
        var selected: Boolean = false,
        var expanded: Boolean = false
    )

    /** The days with windows at one pickup location (a store, or its lockers). */
    data class EnrichedPickupQuoteWrapper(
        val locationId: String,
        val dates: List<DateWrapper>
    )

    sealed class QuotesState {
        object Loading : QuotesState()
        object Empty : QuotesState()
        /** The store's location first; [lockerLocationId] names its lockers' when it offers locker windows. */
        data class Quotes(val locations: List<EnrichedPickupQuoteWrapper>, val lockerLocationId: String?) : QuotesState()
    }

    private val _quotesState = MutableLiveData<QuotesState>()
    internal val quotesStateLD: LiveData<QuotesState> get() = _quotesState

    /** Asks the promising service for the pickup windows of the cart at the checkout's store. */
    fun loadQuotes() {
        viewModelScope.launch {
            _quotesState.value = QuotesState.Loading
            schedulingLiveData.setQuoteFee(QuoteFeeInfoSealed.LoadingState)
            val lines = cartHelper.getCartItemList(clickListCheckout.storeId, BasketType.FULFILLABLE, ModalityType.PICKUP)
            val request = QuoteRequest(
                locale = LocaleWrapper(null),
                orderItems = lines.map { QuoteRequestItem(it.upc) },
                cart = lines.map { QuoteProductInCart(upc = it.upc, quantity = it.cartQuantity) }
            )
            var failed = false
            val quotes = withContext(Dispatchers.IO) {
                try {
                    quotesAndPromisingService.getQuotes(request, ModalityType.PICKUP).execute()
                        .also { failed = !it.isSuccessful }.body()?.data?.quotes?.quotes
                } catch (e: IOException) {
                    failed = true
                    null
                }
            }.orEmpty().filter { it.storeId == clickListCheckout.storeId.toString() }
            val lockers = quotes.map { quote -> EnrichedPickupQuoteWrapper("${quote.storeId} $LOCKER_CODE", datesOf(quote, locker = true)) }
                .filter { it.dates.isNotEmpty() }
            val locations = quotes.map { quote -> EnrichedPickupQuoteWrapper(quote.storeId, datesOf(quote, locker = false)) }
                .filter { it.dates.isNotEmpty() } + lockers
            _quotesState.value = if (locations.isEmpty()) {
                schedulingLiveData.setQuoteFee(if (failed) QuoteFeeInfoSealed.ErrorState else QuoteFeeInfoSealed.EmptyState)
                QuotesState.Empty
            } else {
                QuotesState.Quotes(locations, lockers.firstOrNull()?.locationId)
            }
        }
    }

    /** The titles of the pickup cart's lines that [items] leaves out: those its window cannot fulfill. */
    suspend fun unavailableItemTitles(items: Items): List<String> {
        val excluded = items.excluded.orEmpty().map { it.upc }.toSet()
        return cartHelper.getCartItemList(clickListCheckout.storeId, BasketType.FULFILLABLE, ModalityType.PICKUP)
            .filter { it.upc in excluded }.map { it.displayTitle }
    }

    /** The window [option] becomes the checkout's quote option and pickup slot. */
    fun onTimeSelected(option: EnrichedQuoteOption) {
        val window = option.window.quoteOptionWindow
        clickListCheckout.selectedEnrichedQuoteOption = option
        schedulingLiveData.setQuoteFee(QuoteFeeInfoSealed.QuoteFeeWrapper(option.getCostValue(), option.getFinalCostValue()))
        clickListCheckout.schedulingSlot = SchedulingSlot(
            reservationRequired = false,
            reservationId = null,
            pickupDate = window.getTimeSlotDateFormat(),
            immediateHour = null,
            pickupBeginTime = window.getTimeSlotBeginTimeFormat(),
            pickupEndTime = window.getTimeSlotEndTimeFormat(),
            slotType = option.code,
            fulfillmentType = FulfillmentType.CURBSIDE,
            store = clickListCheckout.storeId.store,
            division = clickListCheckout.storeId.division
        )
    }

    /** The quote's options that have a window, the lockers' or the store's, by day in the order of their start. */
    private fun datesOf(quote: Quote, locker: Boolean): List<DateWrapper> =
        quote.options.filter { (it.code == LOCKER_CODE) == locker }.mapNotNull { option ->
            option.window?.let { window ->
                EnrichedQuoteOption(
                    id = option.id,
                    quoteId = quote.id,
                    capacity = option.capacity,
                    cost = option.cost,
                    promo = option.promo,
                    description = option.description,
                    code = option.code,
                    name = option.name,
                    window = EnrichedQuoteOptionWindow(window),
                    items = quote.items,
                    locationID = quote.storeId,
                    vendor = quote.vendor,
                    isOrderInstructionsEligible = quote.isOrderInstructionsEligible
                )
            }
        }.sortedBy { it.window.quoteOptionWindow.getUnixBeginTime() }
            .groupBy { it.window.quoteOptionWindow.getTimeSlotDateFormat() }
            .map { (date, times) ->
                // The window the checkout holds (back from the review) is flagged, its day picked and, past the fifth, expanded.
                val held = times.indexOfFirst { clickListCheckout.schedulingSlot?.holds(it.window.quoteOptionWindow, it.code) == true }
                times.getOrNull(held)?.window?.selected = true
                DateWrapper(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), times, held != -1, held >= 5)
            }

    private companion object {
        /** The code of a quote option picked up from the store's lockers. */
        const val LOCKER_CODE = "LOCKER"
    }
}
