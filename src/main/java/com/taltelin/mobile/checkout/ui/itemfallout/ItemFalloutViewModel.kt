package com.taltelin.mobile.checkout.ui.itemfallout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.QuoteItem
import com.taltelin.mobile.checkout.domain.ReferenceItem
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The items the order service could not fulfill when the order was drafted: the shopper finds a
 * replacement for each (item resolution) or takes it out, and the checkout button goes back to
 * the review of the cart without the items still unavailable (the window's quote then covers the
 * cart as resolved).
 */
class ItemFalloutViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val checkoutHost: CheckoutHost,
    private val context: Context
) : ViewModel() {

    private val _unavailableItems = MutableLiveData<List<CartItem>>()
    internal val unavailableItems: LiveData<List<CartItem>> get() = _unavailableItems

    private val checkoutButtonObserver = Observer<CheckoutStep> {
        if (it == CheckoutStep.ITEM_FALLOUT) continueWithoutUnavailableItems()
    }

    /** The service's message about the items, for the screen's header. */
    val message: String
        get() = clickListCheckout.createOrderErrorBody ?: context.getString(R.string.item_fallout_message)

    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.setTitleText(context.getString(R.string.item_fallout_title))
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.enableCheckoutButton(true)
        loadItems()
    }

    /** The cart's lines the service named unavailable, those still in the cart. */
    fun loadItems() {
        viewModelScope.launch { _unavailableItems.value = stillUnavailable() }
    }

    /** Opens item resolution to replace [cartItem], the [position]th of the list. */
    fun findReplacement(cartItem: CartItem, position: Int) {
        clickListCheckout.referenceItem = ReferenceItem(cartItem, position)
        checkoutHost.moveToStep(CheckoutStep.ITEM_RESOLUTION)
    }

    /** Takes [cartItem] out of the cart. */
    fun removeItem(cartItem: CartItem) {
        viewModelScope.launch {
            cartHelper.removeCartItemFromCart(cartItem, clickListCheckout.basketType)
            _unavailableItems.value = stillUnavailable()
        }
    }

    private fun continueWithoutUnavailableItems() {
        viewModelScope.launch {
            stillUnavailable().forEach { cartHelper.removeCartItemFromCart(it, clickListCheckout.basketType) }
            // The quote picked now covers the cart as resolved: its replacements in, its fallout out.
            clickListCheckout.selectedEnrichedQuoteOption?.items?.included =
                cartHelper.getCartItemList(clickListCheckout.storeId, clickListCheckout.basketType, clickListCheckout.modalityType)
                    .map { QuoteItem(it.cartQuantity, it.upc, null) }
            checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
        }
    }

    private suspend fun stillUnavailable(): List<CartItem> {
        val upcs = clickListCheckout.unavailableEntities.orEmpty().map { it.upc }.toSet()
        return cartHelper.getCartItemList(clickListCheckout.storeId, clickListCheckout.basketType, clickListCheckout.modalityType)
            .filter { it.upc in upcs }
    }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }
}
