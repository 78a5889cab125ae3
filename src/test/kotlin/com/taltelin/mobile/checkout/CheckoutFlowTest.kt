/*
 * Drives the delivery checkout's scheduling, fee and order classes directly against a back end
 * that each test instance starts with a fixed clock. Every service comes from one Retrofit pointed
 * at that back end, and one ClickListCheckout is shared by all of them: the time-slot view model
 * writes the picked window into it, and CreateOrderServiceManager reads that window to draft the
 * order, then writes back the order id, adjustments, fallout items and error texts that the tests
 * check. A test first fills the cart through inCart, then opens the slot list with slotsFor or
 * pickTomorrowMorning, and only then drafts and releases the order. Coroutines are awaited with
 * runBlocking, and LiveData is awaited by polling with HomeScreen.idleUntil.
 */
package com.taltelin.mobile.checkout

import androidx.lifecycle.Observer
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.BootstrapService
import com.taltelin.mobile.configuration.BootstrapKey
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.analytics.transform.buildForCheckout
import com.taltelin.mobile.checkout.config.CheckoutServiceAPIModule
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager
import com.taltelin.mobile.checkout.interactors.FeesManager
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.TimeSlotReservationRequest
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.PaymentCards.CardsResponseResult.CardsResponseSuccess
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.WalletService
import com.taltelin.mobile.service.PostExecutionThread
import java.util.concurrent.Executor
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData.AddressState
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesViewModel
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel.DeliveryPartner
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel.TimeSlotDataWrapper
import com.taltelin.mobile.checkout.utils.DeliveryPartnersUtils
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.configuration.FeatureToggleKey
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import java.math.BigDecimal
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A delivery checkout against the back-end stand-in: picking a delivery window (the scheduling
 * step asks the fulfillment service for the windows delivered to the checkout address, and the
 * window picked becomes the checkout's slot), then placing the order (the window is held, the
 * checkout service drafts and prices the order, and it is placed paid with a card on file). Then
 * the rules these rest on: the delivery minimum, the delivery area, Instacart areas, a window
 * already held, items out of stock, cards not on file, and the fee asked for an Instacart order.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFlowTest {

    /**
     * Answers every feature-toggle and bootstrap lookup, by string or by key, with false or null.
     * The DeliveryPartnersUtils built from it therefore sees no feature turned on. Its lifecycle
     * hooks do nothing and it lists no dependencies.
     */
    private class Configuration : ConfigurationComponent {
        override fun isFeatureToggleEnabled(key: String) = false
        override fun isFeatureToggleEnabled(key: FeatureToggleKey) = false
        override fun getFeatureToggleValue(key: String): String? = null
        override fun getFeatureToggleValue(key: FeatureToggleKey): String? = null
        override fun getBootstrapFeatureValue(key: String): String? = null
        override fun getBootstrapFeatureValue(key: BootstrapKey): String? = null
        override fun isBootstrapFeatureEnabled(key: String) = false
        override fun isBootstrapFeatureEnabled(key: BootstrapKey) = false
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<ConfigurationComponent>>()
    }

    // 09:30 on Monday 14 December: today's windows from 12:00 are still offered.
    private val backEnd = BackEndStandIn.start().apply {
        // The back end decides from this clock which windows are still open, so fixing it keeps
        // the offered days and hours, and every day asserted below, the same on each run.
        setClock(Clock.fixed(Instant.parse("2026-12-14T09:30:00Z"), ZoneOffset.UTC))
    }
    /**
     * One Retrofit serves every service in the class, so slot lookups, cart writes, fees, the
     * wallet and orders all reach the same back end and see each other's effects. For example, a
     * window reserved by one call is reported as held by the next.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    /**
     * Shared by the slot manager, the order manager, the fees manager and the direct reservation
     * call in aWindowAlreadyHeldIsMarkedReservedWithItsDay.
     */
    private val fulfillmentService = retrofit.create(FulfillmentService::class.java)
    /**
     * The cart that inCart fills is the one the slot view model and the order manager read, so a
     * cart change made after picking a window reaches the draft order.
     */
    private val cartHelper = CartHelper(retrofit.create(CartRetrofitEndPoint::class.java))
    /**
     * Starts with a delivery modality from store 660/00001. The slot list later writes the picked
     * window into schedulingSlot, which the order manager reads.
     */
    private val checkout = ClickListCheckout().apply {
        val store = StoreDetails("66000001", "FRYS", "FRYS", null, "660", "00001", "Taltelin Camelback", null, FacilityType.I)
        setCheckoutModality(Modality("d1", 1L, ModalityType.DELIVERY, null, "66000001", null, 1.0, store, true, true, true))
    }
    /**
     * Wraps the same checkout, so the address states posted here, and its instacart, slot-error
     * and delivery-info flags, are the ones the view models below update.
     */
    private val scheduling = SchedulingLiveData(checkout)
    /**
     * LAFSelectors reads modality preferences from the Robolectric application's shared
     * preferences, which nothing in this class writes.
     */
    private val viewModel = TimeSlotsViewModel(
        scheduling,
        checkout,
        TimeSlotsManager(fulfillmentService, Banners.FRYS, retrofit.create(BootstrapService::class.java)),
        cartHelper,
        DeliveryPartnersUtils(Configuration()),
        SchedulingAnalyticsManager(),
        LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(RuntimeEnvironment.getApplication())))
    )
    /**
     * Records every address state posted through scheduling, in order. Tests read the last entry
     * as the state the step settled on.
     */
    private val addresses = mutableListOf<AddressState>()
    /**
     * Reads the window and the card from the shared checkout. Tests therefore call
     * createDraftOrder only after a window is picked, and releaseOrder only after
     * createDraftOrder.
     */
    private val orders = CreateOrderServiceManager(
        CheckoutServiceAPIModule().provideCheckoutService(retrofit), fulfillmentService, checkout, cartHelper, Banners.FRYS
    )

    /**
     * JUnit makes a new instance per test, so each test has its own back end. The view model is
     * cleared before that back end is stopped.
     */
    @After
    fun stop() {
        viewModel.onCleared()
        backEnd.stop()
    }

    /**
     * Sets the line's delivery quantity and writes it through the shared cart helper. A second
     * call with the same upc sets that line's quantity instead of adding to it: the under-minimum
     * refusal test relies on this when it takes 11 milks down to 2.
     */
    private fun inCart(quantity: Int, upc: String = "0001111041700", price: String = "3.49") = runBlocking {
        val product = CartProduct(EnrichedProduct(upc, upc, BigDecimal(price))).apply {
            setCartQuantity(quantity, ModalityType.DELIVERY)
        }
        cartHelper.addOrUpdateProductToCart(product, "00001", "660", BasketType.FULFILLABLE, ModalityType.DELIVERY)
    }

    /**
     * Milk costs 3.49 each: 11 make 38.39, which is enough for delivery windows here, while 2 make
     * 6.98, which is under the minimum.
     */
    private fun milkInCart(quantity: Int) = inCart(quantity)

    /** Picks tomorrow's 10:00 window for a Phoenix address. */
    private fun pickTomorrowMorning() {
        // Index 1 is the second day listed. The cast throws if the address gets no windows, so the
        // cart must reach the minimum before this is called.
        val tomorrow = (slotsFor("85016") as TimeSlotDataWrapper.DeliveryTimeSlots).timeSlotsList[1]
        viewModel.onDateSelected(tomorrow, 1, true)
        viewModel.onTimeSelected(tomorrow.timeSlotsList.first { it.pickupBeginTime == "10:00" }, true)
    }

    /** Opens the slot list for an address at [zip] and waits for what the step shows. */
    private fun slotsFor(zip: String): TimeSlotDataWrapper {
        scheduling.addressStateLD.observeForever(Observer { addresses.add(it) })
        viewModel.getViewConfig()
        // The view model moves the address out of WaitForEligibility once the back end answers.
        // The observer is registered before the post so that this state and every later one are
        // recorded.
        scheduling.postAddressState(AddressState.WaitForEligibility(AddressContract(listOf("1 Main St"), "Phoenix", zip, "AZ", "US")))
        // Waits for two things, since the tests assert on both and they may settle at different
        // times: the slot list must leave null and Loading, and the address must leave
        // WaitForEligibility.
        HomeScreen.idleUntil {
            viewModel.timeSlotDataWrapperLD.value.let { it != null && it != TimeSlotDataWrapper.Loading } &&
                addresses.last() !is AddressState.WaitForEligibility
        }
        // The value is non-null here, because the wait above ends only once a value other than
        // null is posted.
        return viewModel.timeSlotDataWrapperLD.value!!
    }

    @Test
    fun shopperPicksADeliveryWindowForTheCheckout() {
        milkInCart(11)

        // Eleven milks meet the minimum, so the address gets delivery windows rather than
        // NoTimeSlots.
        val slots = slotsFor("85016") as TimeSlotDataWrapper.DeliveryTimeSlots

        assertEquals(DeliveryPartner.HomeDelivery, slots.deliveryProvider)
        // Three days are listed, starting with the fixed clock's own day.
        assertEquals(listOf("2026-12-14", "2026-12-15", "2026-12-16"), slots.timeSlotsList.map { it.pickupDate })
        val today = slots.timeSlotsList.first()
        assertEquals(listOf("12:00", "14:00", "16:00", "18:00"), today.timeSlotsList.map { it.pickupBeginTime })
        assertTrue(addresses.last() is AddressState.AddressEligible)

        // Index 1 of the first day is the 14:00 window. The checkout then holds it with its 16:00
        // end, the home-delivery type and the store number of the modality's store.
        viewModel.onDateSelected(today, 0, true)
        viewModel.onTimeSelected(today.timeSlotsList[1], true)

        val slot = checkout.schedulingSlot
        assertEquals("2026-12-14", slot.pickupDate)
        assertEquals("14:00", slot.pickupBeginTime)
        assertEquals("16:00", slot.pickupEndTime)
        assertEquals(FulfillmentType.HOME_DELIVERY, slot.fulfillmentType)
        assertEquals("00001", slot.store)
    }

    @Test
    fun aCartUnderTheDeliveryMinimumGetsNoWindows() {
        milkInCart(2)

        // With 6.98 in the cart the list is NoTimeSlots, yet the error flag stays false: an unmet
        // minimum is not reported as an error.
        assertEquals(TimeSlotDataWrapper.NoTimeSlots, slotsFor("85016"))
        assertEquals(false, scheduling.timeSlotsErrorLD.value)
    }

    @Test
    fun anAddressOutsideTheDeliveryAreaIsIneligible() {
        milkInCart(11)

        // A postal code outside the delivery area also yields NoTimeSlots, but here the address
        // turns ineligible and delivery info is not marked set.
        assertEquals(TimeSlotDataWrapper.NoTimeSlots, slotsFor("60601"))
        assertTrue(addresses.last() is AddressState.AddressIneligible)
        assertEquals(false, scheduling.deliveryInfoSetNotifierLD.value)
    }

    @Test
    fun anAddressWhoseQuotesCannotBeFetchedIsAnErrorNotIneligible() {
        milkInCart(11)
        // A back end started and stopped at once leaves a base URL where nothing listens, so every
        // quote request to it fails.
        val down = BackEndStandIn.start().apply { stop() }
        // newBuilder keeps the shared call adapter and converter and changes only the base URL.
        val quotes = DeliveryQuotesViewModel(
            checkout, retrofit.newBuilder().baseUrl(down.baseUrl()).build().create(QuotesAndPromisingService::class.java),
            cartHelper, scheduling
        )
        scheduling.addressStateLD.observeForever(Observer { addresses.add(it) })
        quotes.start()
        scheduling.postAddressState(AddressState.WaitForEligibility(AddressContract(listOf("1 Main St"), "Phoenix", "85016", "AZ", "US")))
        // No slot list is involved here, so only the address is waited on. isNotEmpty guards
        // last() until the first state arrives.
        HomeScreen.idleUntil { addresses.isNotEmpty() && addresses.last() !is AddressState.WaitForEligibility }

        // A failed quote fetch must end in Error, not AddressIneligible. assertSame passes only
        // for the very instance AddressState.Error.
        assertSame(AddressState.Error, addresses.last())
    }

    @Test
    fun anInstacartAreaMakesItAnInstacartOrder() {
        milkInCart(11)

        // The back end serves this postal code through the Instacart provider, which marks both
        // the checkout and the scheduling flag as an Instacart order.
        val slots = slotsFor("85719") as TimeSlotDataWrapper.DeliveryTimeSlots

        assertEquals(DeliveryPartner.InstacartDelivery, slots.deliveryProvider)
        assertTrue(checkout.isInstacartOrder)
        assertEquals(true, scheduling.instacartOrderLD.value)
    }

    @Test
    fun aWindowAlreadyHeldIsMarkedReservedWithItsDay() {
        milkInCart(11)
        // Holds the second day's 10:00-12:00 standard home-delivery window before the list is
        // opened, so the list must report a hold that it did not make itself.
        val held = fulfillmentService.reserveTimeSlot(
            TimeSlotReservationRequest("frys", "660", "00001", "STANDARD", "HOME_DELIVERY", "2026-12-15", "10:00", "12:00")
        ).execute().body()
        assertEquals(listOf("2026-12-15 10:00-12:00"), backEnd.reservedWindows())

        val slots = slotsFor("85016") as TimeSlotDataWrapper.DeliveryTimeSlots

        val tomorrow = slots.timeSlotsList[1]
        assertTrue(tomorrow.timeSlotReserved)
        // Only the held window carries the reservation id returned by the reservation call.
        assertEquals(listOf(held.reservationID), tomorrow.timeSlotsList.filter { it.isReserved }.map { it.reservationId })
        assertEquals(listOf(false, true, false), slots.timeSlotsList.map { it.timeSlotReserved })
    }

    @Test
    fun shopperPlacesTheDeliveryOrderPaidWithACardOnFile() {
        milkInCart(11)
        pickTomorrowMorning()
        // Both the executor and the post-execution thread run work inline, so the card fetch
        // completes on the calling thread inside runBlocking.
        val wallet = PaymentCards(Executor { it.run() }, PostExecutionThread { it.run() }, retrofit.create(WalletService::class.java), Banners.FRYS)
        // The cast throws unless the wallet answers with a success.
        val cards = (runBlocking { wallet.getCardsForProfileSync("p1") } as CardsResponseSuccess).response.cards
        assertEquals(listOf(PaymentCardType.VISA, PaymentCardType.MASTERCARD), cards.map { it.extendedDetails.type })
        // single throws unless exactly one card is the default.
        checkout.selectedCardId = cards.single { it.isDefault }.id

        // Drafting holds the picked window and prices the order. The adjustments come back as 3.30
        // and 9.95, which the analytics event below reads as tax and service fees.
        assertEquals(CreateOrderState.SUCCESS, runBlocking { orders.createDraftOrder() })
        assertEquals(listOf("2026-12-15 10:00-12:00"), backEnd.reservedWindows())
        assertEquals(listOf(3.30, 9.95), checkout.adjustmentsList.map { it.adjustmentAmount })
        val orderId = checkout.newOrderId

        // Releasing places the order: the back end reports it in progress, empties the active cart
        // and drops the held window.
        assertEquals(CreateOrderState.SUCCESS, runBlocking { orders.releaseOrder() })
        assertEquals("IN_PROGRESS", backEnd.orderStatus(orderId))
        assertEquals(emptyList<String>(), backEnd.cartLines("ACTIVE"))
        assertEquals(emptyList<String>(), backEnd.reservedWindows())

        // The event is built from the checkout's state alone, so it carries the order id and the
        // adjustments that drafting stored.
        val submitted = SubmitOrder.buildForCheckout(checkout, listOf(SubmitOrder.PaymentMethod.CreditCard), emptyList(), "cart-1")
        assertEquals(orderId, submitted.orderNumber)
        assertEquals(3.30, submitted.taxAmount, 0.0)
        assertEquals(9.95, submitted.serviceFees!!, 0.0)
        assertEquals(SubmitOrder.PaymentMethod.CreditCard, submitted.paymentMethod)
    }

    @Test
    fun aDeliveryOrderTakenUnderTheMinimumAfterPickingAWindowIsRefused() {
        milkInCart(11)
        pickTomorrowMorning()
        // Lowering the cart after the window is picked shows that the minimum is checked again
        // when the draft is created, not only when windows are listed.
        milkInCart(2)

        assertEquals(CreateOrderState.ERROR, runBlocking { orders.createDraftOrder() })
        assertEquals("Order minimum not met", checkout.createOrderErrorTitle)
    }

    @Test
    fun itemsOutOfStockFallOutOfTheOrder() {
        milkInCart(11)
        inCart(1, upc = "0001111009876", price = "1.99")
        // Marked out of stock after it is in the cart, so only the draft finds it missing.
        backEnd.setOutOfStock("0001111009876")
        pickTomorrowMorning()

        assertEquals(CreateOrderState.ITEM_FALLOUT, runBlocking { orders.createDraftOrder() })
        assertEquals(listOf("0001111009876"), checkout.unavailableEntities.map { it.upc })
    }

    @Test
    fun anOrderIsNotPlacedWithACardNotOnFile() {
        milkInCart(11)
        pickTomorrowMorning()
        // The wallet holds no card with this id. The draft's result is ignored, because the
        // refusal comes when the order is released.
        checkout.selectedCardId = "card-0000"
        runBlocking { orders.createDraftOrder() }

        assertEquals(CreateOrderState.ERROR, runBlocking { orders.releaseOrder() })
        assertEquals("Choose a card you have on file.", checkout.createOrderErrorBody)
        // No order is recorded under the draft's id.
        assertEquals(null, backEnd.orderStatus(checkout.newOrderId))
    }

    @Test
    fun theFeeAskedForIsTheModalitysOrTheInstacartProvidersForAnInstacartOrder() {
        milkInCart(11)
        // Fees are requested with the shared checkout, so flipping its Instacart flag below
        // changes which fee the same manager asks for.
        val fees = FeesManager(
            fulfillmentService, cartHelper, checkout, Banners.FRYS,
            CustomerProfileRepository(SharedPreferencesManager(RuntimeEnvironment.getApplication()), DefaultUserManagerComponent())
        )

        // single throws unless exactly one fee adjustment comes back.
        val storeDelivery = runBlocking { fees.getFees() }!!.feeAdjustments!!.single()
        assertEquals("DELIVERY", storeDelivery.fulfillment)
        assertEquals(9.95, storeDelivery.finalPrice, 0.0)

        // With the flag set, the fee is the Instacart provider's 7.95 instead of the modality's
        // 9.95 delivery fee.
        checkout.setInstacartOrder(true)
        val instacart = runBlocking { fees.getFees() }!!.feeAdjustments!!.single()
        assertEquals("InstacartDelivery", instacart.fulfillment)
        assertEquals(7.95, instacart.finalPrice, 0.0)
    }
}
