/*
 * Shows the price change lines as one text block. The view model sets up the host's title, total
 * and checkout button.
 */
package com.taltelin.mobile.checkout.ui.pricechange

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The checkout step that shows the prices changed since the shopper filled the cart.
 */
class CheckoutPriceChangeFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CheckoutPriceChangeViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_checkout_price_change

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel subscribes to the checkout button, whose press on this step moves on to
        // PLACE_ORDER.
        viewModel.initViewModel()
        // priceChangeLines is computed from the session on each read; an empty list leaves the
        // text empty.
        view.findViewById<TextView>(R.id.price_change_lines).text = viewModel.priceChangeLines.joinToString("\n")
    }

    companion object {
        const val TAG = "CheckoutPriceChangeFragment"
    }
}
