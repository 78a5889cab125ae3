package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuote
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.LocaleWrapper
import com.taltelin.mobile.checkout.domain.Quote
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.domain.QuoteProductInCart
import com.taltelin.mobile.checkout.domain.QuoteRequest
import com.taltelin.mobile.checkout.domain.QuoteRequestItem
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.extensions.convertToCheckoutFulfillmentType
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData.AddressState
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
 * The delivery windows of a promising quote, by day, as the delivery quote adapters show them: the
 * promising service quotes the delivery cart's items to the checkout address once the fees and
 * location card has it. An address with no quote is not delivered to; a request that fails is an
 * address error, which the card retries. The window picked becomes the checkout's quote option and
 * its slot, held when the order is created.
 */
class DeliveryQuotesViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val quotesAndPromisingService: QuotesAndPromisingService,
    private val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData
) : ViewModel() {

    /** The windows of one day: shown under the date, the first five until the day is expanded. */
    data class DateWrapper(
        val dateDisplayString: String,
        val times: List<EnrichedDeliveryQuoteOption>,
        var selected: Boolean = false,
        var expanded: Boolean = false
    )

    sealed class QuotesState {
        object Loading : QuotesState()
        object Empty : QuotesState()
        data class Quotes(val dates: List<DateWrapper>) : QuotesState()
    }

    private val _quotesState = MutableLiveData<QuotesState>()
    internal val quotesStateLD: LiveData<QuotesState> get() = _quotesState

    private var lastAddress: AddressContract? = null

    private val addressObserver = Observer<AddressState> { state ->
        (state as? AddressState.WaitForEligibility)?.let { loadQuotes(it.addressContract) }
    }

    /** Quotes the windows of each checkout address the fees and location card waits on. */
    fun start() {
        _quotesState.value = QuotesState.Loading
        schedulingLiveData.addressStateLD.observeForever(addressObserver)
        lastAddress?.takeIf { schedulingLiveData.addressStateLD.value !is AddressState.WaitForEligibility }
            ?.let { loadQuotes(it) }
    }

    private fun loadQuotes(address: AddressContract) {
        lastAddress = address
        viewModelScope.launch {
            _quotesState.value = QuotesState.Loading
            val lines = cartHelper.getCartItemList(clickListCheckout.storeId, BasketType.FULFILLABLE, ModalityType.DELIVERY)
            val request = QuoteRequest(
                locale = LocaleWrapper(QuoteAddressContract(address)),
                orderItems = lines.map { QuoteRequestItem(it.upc) },
                cart = lines.map { QuoteProductInCart(upc = it.upc, quantity = it.cartQuantity) }
            )
            val quotes = withContext(Dispatchers.IO) {
                try {
                    quotesAndPromisingService.getQuotes(request, ModalityType.DELIVERY).execute().body()?.data?.quotes?.quotes.orEmpty()
                } catch (e: IOException) {
                    null
                }
            }
            val quote = quotes?.firstOrNull()
            schedulingLiveData.postAddressState(
                when {
                    quotes == null -> AddressState.Error
                    quote == null -> AddressState.AddressIneligible(address)
                    else -> AddressState.AddressEligible(address)
                }
            )
            val dates = quote?.let { datesOf(enrich(it)) }.orEmpty()
            if (dates.isNotEmpty()) schedulingLiveData.postSetDeliveryInfoNotifier()
            _quotesState.value = if (dates.isEmpty()) QuotesState.Empty else QuotesState.Quotes(dates)
        }
    }

    /** The titles of the delivery cart's lines that [items] leaves out: those its window cannot fulfill. */
    suspend fun unavailableItemTitles(items: Items): List<String> {
        val excluded = items.excluded.orEmpty().map { it.upc }.toSet()
        return cartHelper.getCartItemList(clickListCheckout.storeId, BasketType.FULFILLABLE, ModalityType.DELIVERY)
            .filter { it.upc in excluded }.map { it.displayTitle }
    }

    /** The window [option] becomes the checkout's quote option and delivery slot. */
    fun onTimeSelected(option: EnrichedDeliveryQuoteOption) {
        val window = option.window.quoteOptionWindow
        clickListCheckout.selectedEnrichedQuoteOption = with(option) {
            EnrichedQuoteOption(
                id, quoteId, capacity, cost, promo, description, code, name, this.window, items, locationId, vendor,
                isOrderInstructionsEligible
            )
        }
        schedulingLiveData.setSchedulingSlots(
            SchedulingSlot(
                reservationRequired = true,
                reservationId = null,
                pickupDate = window.getTimeSlotDateFormat(),
                immediateHour = null,
                pickupBeginTime = window.getTimeSlotBeginTimeFormat(),
                pickupEndTime = window.getTimeSlotEndTimeFormat(),
                slotType = option.code,
                fulfillmentType = ModalityType.DELIVERY.convertToCheckoutFulfillmentType(),
                store = clickListCheckout.storeId.store,
                division = clickListCheckout.storeId.division
            )
        )
    }

    /** The quote's options that have a window. */
    private fun enrich(quote: Quote) = EnrichedDeliveryQuote(
        quote.storeId,
        quote.options.mapNotNull { option ->
            option.window?.let { window ->
                EnrichedDeliveryQuoteOption(
                    option.id, quote.id, option.capacity, option.cost, option.promo, option.description, option.code,
                    option.name, EnrichedQuoteOptionWindow(window), quote.items, quote.vendor, quote.storeId,
                    quote.isOrderInstructionsEligible
                )
            }
        },
        defaultSelected = true
    )

    /** The windows of [quote] by day, in the order of their start. */
    fun datesOf(quote: EnrichedDeliveryQuote): List<DateWrapper> =
        quote.options.sortedBy { it.window.quoteOptionWindow.getUnixBeginTime() }
            .groupBy { it.window.quoteOptionWindow.getTimeSlotDateFormat() }
            .map { (date, times) ->
                // The window the checkout holds (back from the review) is flagged, its day picked and, past the fifth, expanded.
                val held = times.indexOfFirst { clickListCheckout.schedulingSlot?.holds(it.window.quoteOptionWindow, it.code) == true }
                times.getOrNull(held)?.window?.selected = true
                DateWrapper(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), times, held != -1, held >= 5)
            }

    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.addressStateLD.removeObserver(addressObserver)
    }
}
