package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.createorder.CheckoutItem
import com.taltelin.mobile.checkout.createorder.CheckoutPriceInfo
import com.taltelin.mobile.checkout.createorder.CheckoutTimeSlot
import com.taltelin.mobile.checkout.createorder.CreateOrderModality
import com.taltelin.mobile.checkout.createorder.CreateOrderRequest
import com.taltelin.mobile.checkout.createorder.ExFulfillmentType
import com.taltelin.mobile.checkout.createorder.Order
import com.taltelin.mobile.checkout.createorder.PickupOrDeliveryOption
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.TimeSlotReservationRequest
import com.taltelin.mobile.checkout.release_order.PaymentMethod
import com.taltelin.mobile.checkout.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.context.TaltelinBanner
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the checkout's basket into an order with the checkout service: [createDraftOrder] holds
 * the slot picked with the fulfillment service when it needs a reservation, then has the checkout
 * service price the basket for it (its answer is kept on the checkout session), and
 * [releaseOrder] places the drafted order, paid with the card the shopper picked.
 */
class CreateOrderServiceManager @Inject constructor(
    private val checkoutService: CheckoutService,
    private val fulfillmentService: FulfillmentService,
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val taltelinBanner: TaltelinBanner
) {

    enum class CreateOrderState {
        SUCCESS,
        ITEM_FALLOUT,
        PRICE_CHANGE,
        ADDRESS_ERROR,
        ERROR,
        NETWORK_ERROR
    }

    /**
     * Drafts the order. The service's refusal naming items it cannot fulfill is ITEM_FALLOUT (the
     * items are kept as the checkout's unavailable entities); any other refusal is ERROR, with the
     * service's title and message kept for the screen.
     */
    suspend fun createDraftOrder(): CreateOrderState = withContext(Dispatchers.IO) {
        try {
            if (!reserveSlot()) return@withContext CreateOrderState.ERROR
        } catch (e: IOException) {
            return@withContext CreateOrderState.NETWORK_ERROR
        }
        val items = clickListCheckout.orderItemList.ifEmpty { cartOrderItems() }
        val request = CreateOrderRequest(buildOrder(items))
        try {
            val response = checkoutService.createDraftOrderV6(request).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                clickListCheckout.orderItemList = items
                clickListCheckout.setCreateOrderResponse(body)
                if (body.priceChanges.isNullOrEmpty()) CreateOrderState.SUCCESS else CreateOrderState.PRICE_CHANGE
            } else {
                val userInfo = response.error()?.userInfo
                val unavailable = userInfo?.relevantEntities.orEmpty().mapNotNull { it.id }.toSet()
                clickListCheckout.setCreateOrderError(userInfo?.title, userInfo?.message)
                when {
                    unavailable.isNotEmpty() -> {
                        clickListCheckout.unavailableEntities = items.filter { it.upc in unavailable }
                        CreateOrderState.ITEM_FALLOUT
                    }
                    userInfo?.problemArea == PROBLEM_AREA_ADDRESS -> CreateOrderState.ADDRESS_ERROR
                    else -> CreateOrderState.ERROR
                }
            }
        } catch (e: IOException) {
            CreateOrderState.NETWORK_ERROR
        }
    }

    /**
     * Places the drafted order with the card picked and the tip the service suggested; ERROR when
     * the service refuses it (its message is kept for the screen).
     */
    suspend fun releaseOrder(): CreateOrderState = withContext(Dispatchers.IO) {
        val request = ReleaseOrderRequest(
            gratuityAmount = clickListCheckout.tipAmount.takeIf { it > 0 },
            paymentMethod = PaymentMethod(clickListCheckout.selectedCardId.orEmpty()),
            orderId = clickListCheckout.newOrderId.orEmpty()
        )
        try {
            val response = checkoutService.releaseOrderV6(request).execute()
            if (response.isSuccessful) {
                CreateOrderState.SUCCESS
            } else {
                clickListCheckout.setCreateOrderError(null, response.error()?.detail?.userFacingMessage)
                CreateOrderState.ERROR
            }
        } catch (e: IOException) {
            CreateOrderState.NETWORK_ERROR
        }
    }

    /**
     * Holds the slot picked when it needs a reservation and has none yet, keeping the held slot on
     * the checkout; false when the window can no longer be held.
     */
    private fun reserveSlot(): Boolean {
        val slot = clickListCheckout.schedulingSlot
        if (slot == null || slot.reservationRequired != true || !slot.reservationId.isNullOrBlank()) return true
        val response = fulfillmentService.reserveTimeSlot(
            TimeSlotReservationRequest(
                banner = taltelinBanner.bannerKey,
                divisionNumber = slot.division ?: clickListCheckout.storeId.division,
                storeNumber = slot.store ?: clickListCheckout.storeId.store,
                slotType = slot.slotType.orEmpty(),
                fulfillmentType = slot.fulfillmentType?.name.orEmpty(),
                date = slot.pickupDate,
                beginTime = slot.pickupBeginTime.orEmpty(),
                endTime = slot.pickupEndTime.orEmpty()
            )
        ).execute()
        val held = response.body()
        if (!response.isSuccessful || held == null) {
            clickListCheckout.setCreateOrderError(null, response.error()?.detailMessage)
            return false
        }
        clickListCheckout.schedulingSlot = held.buildSchedulingSlot()
        return true
    }

    private fun buildOrder(items: List<CheckoutItem>): Order {
        val slot = clickListCheckout.schedulingSlot
        return Order(
            banner = taltelinBanner.bannerKey,
            createOrderModality = CreateOrderModality(locationId = clickListCheckout.storeId.toString()),
            basketId = cartHelper.getBasketId(clickListCheckout.basketType),
            exFulfillmentType = ExFulfillmentType.valueOf(clickListCheckout.modalityType.value),
            pickupOrDeliveryOption = slot?.let {
                PickupOrDeliveryOption(
                    fees = 0.0,
                    timeSlot = CheckoutTimeSlot(it.reservationId, it.pickupDate, it.immediateHour, it.pickupBeginTime, it.pickupEndTime),
                    providerType = if (clickListCheckout.isInstacartOrder) INSTACART else null
                )
            },
            contactInfo = clickListCheckout.contactInfo,
            items = items
        )
    }

    /** The basket's lines for the checkout's store and modality, as order items. */
    private suspend fun cartOrderItems(): List<CheckoutItem> =
        cartHelper.getCartItemList(clickListCheckout.storeId, clickListCheckout.basketType, clickListCheckout.modalityType).map {
            CheckoutItem(
                upc = it.upc,
                quantity = it.cartQuantity,
                allowSubstitutes = it.allowSubstitutes,
                priceInfo = CheckoutPriceInfo(it.promoPrice, it.regularPrice ?: it.promoUnitPriceOrRegularUnitPrice),
                description = it.title,
                specialInstructions = it.specialInstructions,
                ebtItem = it.isEbtItem
            )
        }

    companion object {
        private const val PROBLEM_AREA_ADDRESS = "ADDRESS"
        private const val INSTACART = "Instacart"
    }
}
