/*
 * Drives the order review step from the shared ClickListCheckout session and from CheckoutHost,
 * which owns the title, the total and the checkout button. initViewModel subscribes to checkout
 * button presses, loads the card and Google Pay availability, and draws the summary; onCleared
 * removes the subscription and the Google Pay listener. Promo changes go to the order service and
 * rewrite the session, and showOrder then rebuilds the summary, the promo list and the host total
 * from it. The checkout button stays disabled until a usable card is found. Pressing it on the
 * PLACE_ORDER step releases the order.
 */
package com.taltelin.mobile.checkout.ui.orderreview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.checkout.extensions.convertToCheckoutFulfillmentType
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.interactors.GetCardServiceManager
import com.taltelin.mobile.checkout.payment.GooglePaymentsProvider
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.checkout.ui.PaymentSummaryView
import com.taltelin.mobile.checkout.ui.orderreview.newpromos.PromoWrapper
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAnalyticsManager
import com.taltelin.mobile.checkout.updateorder.Action
import com.taltelin.mobile.checkout.updateorder.ApplyPromoRequest
import com.taltelin.mobile.checkout.updateorder.PromoCode
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The order step of checkout: what the drafted order costs, the promo codes on it, the tip of a
 * delivery order and how it is paid (the card on file, or Google Pay when it is ready); the
 * checkout button places the order.
 */
class OrderReviewViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val checkoutHost: CheckoutHost,
    private val createOrderServiceManager: CreateOrderServiceManager,
    private val checkoutService: CheckoutService,
    private val getCardServiceManager: GetCardServiceManager,
    private val googlePaymentsProvider: GooglePaymentsProvider,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val cartHelper: CartHelper,
    private val taltelinBanner: TaltelinBanner,
    private val context: Context
) : ViewModel() {

    private val _summary = MutableLiveData<PaymentSummaryView.PaymentInfo>()
    internal val summaryLD: LiveData<PaymentSummaryView.PaymentInfo> get() = _summary

    private val _promos = MutableLiveData<List<PromoWrapper>>()
    internal val promosLD: LiveData<List<PromoWrapper>> get() = _promos

    private val _promoMessage = MutableLiveData<String?>()
    internal val promoMessageLD: LiveData<String?> get() = _promoMessage

    private val _card = MutableLiveData<String>()
    internal val cardLD: LiveData<String> get() = _card

    private val _googlePayAvailable = MutableLiveData<Boolean>()
    internal val googlePayAvailableLD: LiveData<Boolean> get() = _googlePayAvailable

    private val _orderMessage = MutableLiveData<String?>()
    internal val orderMessageLD: LiveData<String?> get() = _orderMessage

    /**
     * Reacts only to presses reported for PLACE_ORDER, because the host's button LiveData is
     * shared across checkout steps.
     */
    private val checkoutButtonObserver = Observer<CheckoutStep> {
        if (it == CheckoutStep.PLACE_ORDER) placeOrder()
    }

    /** Whether the order takes a tip: delivery orders do. */
    val isTippable: Boolean get() = clickListCheckout.modalityType == ModalityType.DELIVERY

    fun initViewModel() {
        // observeForever has no lifecycle owner, so the observer must be removed in onCleared or
        // it keeps this view model reachable.
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.setTitleText(context.getString(R.string.order_review_title))
        checkoutHost.showOrHideBottomBar(true)
        // The button stays disabled until loadCard finds a non-expired default card.
        checkoutHost.enableCheckoutButton(false)
        checkoutHost.setGooglePayButtonListener { payWithGooglePay() }
        showOrder()
        loadCard()
        googlePaymentsProvider.isGooglePayAvailable(googlePaymentsProvider.providePaymentsClient()) {
            // postValue works from any thread, so it does not matter which thread the availability
            // callback runs on.
            _googlePayAvailable.postValue(it)
        }
    }

    /** Puts the promo code [code] on the order; the service's message shows when it refuses it. */
    fun applyPromoCode(code: String) {
        // For example, "  SAVE10 " is sent as "SAVE10". Input that is all whitespace shows the
        // empty-code message and sends no request.
        val promoCode = code.trim()
        if (promoCode.isEmpty()) {
            _promoMessage.value = context.getString(R.string.promo_code_empty)
            return
        }
        updatePromo(PromoCode(promoCode, Action.ADD)) { promoAnalyticsManager.firePromoAddedEvent(promoCode) }
    }

    /** Takes the promotion [orderAdjustment] off the order. */
    fun removePromo(orderAdjustment: OrderAdjustment) {
        // The adjustment's name is used as the code to remove.
        updatePromo(PromoCode(orderAdjustment.adjustmentName, Action.REMOVE)) {
            promoAnalyticsManager.firePromoRemovedEvent(orderAdjustment.adjustmentName)
        }
    }

    /** The tip the shopper picked changed; the summary shows it. */
    fun onTipChanged() = showOrder()

    private fun updatePromo(promoCode: PromoCode, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Clears any earlier message before the request, so a stale error does not stay
            // visible.
            _promoMessage.value = null
            val request = ApplyPromoRequest(clickListCheckout.newOrderId.orEmpty(), taltelinBanner.bannerKey, promoCode)
            val message = withContext(Dispatchers.IO) {
                try {
                    // Runs the call synchronously inside the IO context. The block's result is the
                    // message to show, and null means success.
                    val response = checkoutService.applyPromoCode(request).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // On success the response replaces the session's order data, which
                        // showOrder reads below.
                        clickListCheckout.setCreateOrderResponse(body)
                        null
                    } else {
                        // The service's user message is shown when present; without one, a generic
                        // promo error is shown.
                        response.error()?.userInfo?.message ?: context.getString(R.string.promo_code_error)
                    }
                } catch (e: IOException) {
                    // An IOException maps to the network error text.
                    context.getString(R.string.instacart_network_error_body)
                }
            }
            if (message == null) {
                onSuccess()
            } else {
                promoAnalyticsManager.firePromoErrorEvent(promoCode.code, message)
            }
            _promoMessage.value = message
            // Redrawn in both outcomes so the summary and the promo list match the session.
            showOrder()
        }
    }

    /**
     * Reads everything from the session, so it is called after any change to the tip, the promos
     * or the order data.
     */
    private fun showOrder() {
        val adjustments = clickListCheckout.adjustmentsList.orEmpty()
        val tip = clickListCheckout.tipAmount
        // The tip is added on top of the order total. For example, an orderTotal of 42.50 with a
        // 5.00 tip gives 47.50, used for both the summary and the host's total bar.
        val total = clickListCheckout.orderTotal + tip
        _summary.value = PaymentSummaryView.PaymentInfo(
            itemCount = clickListCheckout.orderItemList.sumOf { it.quantity },
            subtotal = BigDecimal.valueOf(clickListCheckout.orderSubTotal),
            fulfillmentType = clickListCheckout.modalityType.convertToCheckoutFulfillmentType(),
            serviceFee = BigDecimal.valueOf(adjustments.filter { it.orderAdjustmentType == OrderAdjustmentType.FEE }.sumOf { it.adjustmentAmount }),
            total = BigDecimal.valueOf(total),
            tipAmount = if (isTippable) TipAmountItem(tip, 0, true) else null
        )
        // Only PROMO and PROMO_V2 adjustments become promo rows; FEE adjustments are summed into
        // serviceFee above.
        _promos.value = adjustments
            .filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO || it.orderAdjustmentType == OrderAdjustmentType.PROMO_V2 }
            .map { PromoWrapper(it) }
        checkoutHost.setTotal(CheckoutTotal.Total(total))
    }

    /** Shows the card the order is paid with: the one picked, else the default card on file. */
    private fun loadCard() {
        viewModelScope.launch {
            val card: PaymentCard? = getCardServiceManager.getCardForProfile().cardResponse?.defaultCard
            // A null cardResponse, no default card or an expired card all show the no-card text
            // and disable checkout.
            if (card == null || card.isExpired) {
                _card.value = context.getString(R.string.payment_no_card)
                checkoutHost.enableCheckoutButton(false)
            } else {
                // The card's id is stored on the session before checkout is enabled.
                clickListCheckout.selectedCardId = card.id
                _card.value = context.getString(R.string.payment_card, card.extendedDetails.name, card.maskedCardNumber)
                checkoutHost.enableCheckoutButton(true)
            }
        }
    }

    /** Asks Google Pay for the order's total; when it does not pay, the card path stays. */
    private fun payWithGooglePay() {
        // The amount is rounded half up to two decimals, so 47.505 becomes 47.51.
        val request = googlePaymentsProvider.buildGooglePaymentDataRequest(
            BigDecimal.valueOf(clickListCheckout.orderTotal + clickListCheckout.tipAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
        )
        googlePaymentsProvider.providePaymentsClient().loadPaymentData(request).addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed or cancelled Google Pay task shows the not-completed message.
                _orderMessage.postValue(context.getString(R.string.google_pay_not_completed))
            }
        }
    }

    private fun placeOrder() {
        viewModelScope.launch {
            // The button is disabled while releaseOrder runs, to block a second press during the
            // request.
            checkoutHost.enableCheckoutButton(false)
            _orderMessage.value = null
            when (createOrderServiceManager.releaseOrder()) {
                CreateOrderState.SUCCESS -> {
                    // The placed order took the cart's lines: the cart is read again, now empty.
                    cartHelper.startSync()
                    checkoutHost.moveToStep(CheckoutStep.ORDER_PLACED)
                }
                CreateOrderState.NETWORK_ERROR -> {
                    _orderMessage.value = context.getString(R.string.instacart_network_error_body)
                    // Failures re-enable the button so the shopper can retry.
                    checkoutHost.enableCheckoutButton(true)
                }
                else -> {
                    // Any other state shows the service's error body from the session, or a
                    // generic message when there is none.
                    _orderMessage.value = clickListCheckout.createOrderErrorBody ?: context.getString(R.string.common_error_without_details)
                    checkoutHost.enableCheckoutButton(true)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        // Clears the host's Google Pay listener, which captured this view model.
        checkoutHost.setGooglePayButtonListener(null)
    }
}
