package com.taltelin.mobile.checkout.ui.pricechange

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.util.twoDigitDollarFormat
import javax.inject.Inject

/**
 * The prices the order service found changed when it drafted the order, one line each; the
 * checkout button accepts them and goes on to the order.
 */
class CheckoutPriceChangeViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val checkoutHost: CheckoutHost,
    private val context: Context
) : ViewModel() {

    private val checkoutButtonObserver = Observer<CheckoutStep> {
        if (it == CheckoutStep.PRICE_CHANGE) checkoutHost.moveToStep(CheckoutStep.PLACE_ORDER)
    }

    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.setTitleText(context.getString(R.string.price_change_title))
        checkoutHost.setTotal(CheckoutTotal.Total(clickListCheckout.orderTotal))
        checkoutHost.enableCheckoutButton(true)
    }

    /** Each changed price: the item's name, how many and by how much each changed. */
    val priceChangeLines: List<String>
        get() {
            val titles = clickListCheckout.orderItemList.associate { it.upc to (it.description ?: it.upc) }
            return clickListCheckout.priceChanges.orEmpty().map { change ->
                context.getString(
                    R.string.price_change_line,
                    titles[change.upc] ?: change.upc.orEmpty(),
                    change.quantity ?: 0,
                    (change.priceDelta ?: 0.0).twoDigitDollarFormat()
                )
            }
        }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }
}
