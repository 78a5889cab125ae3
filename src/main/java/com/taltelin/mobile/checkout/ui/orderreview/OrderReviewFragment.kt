/*
 * Binds the order review screen to OrderReviewViewModel. It wires the promo field, the promo list,
 * the tip row and the Google Pay button to view model calls, and renders each LiveData into its
 * view. All observers are registered before initViewModel runs, so the first values it posts reach
 * the screen. It also receives promo-row removals and tipping-sheet picks and forwards both to the
 * view model.
 */
package com.taltelin.mobile.checkout.ui.orderreview

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.tipping.TippingBottomSheetFragment
import com.taltelin.mobile.checkout.ui.PaymentSummaryView
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The checkout step that shows the drafted order: its summary, the promo codes on it and a field
 * to add one, the tip of a delivery order, and the card it is paid with or Google Pay.
 */
class OrderReviewFragment : AbstractFragment(), PromoAdapter.PromoAdapterHost, TippingBottomSheetFragment.TipListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var checkoutHost: CheckoutHost

    private val viewModel: OrderReviewViewModel by viewModels { viewModelFactory }

    /**
     * The adapter holds this fragment as its host, so a row's remove action comes back through
     * onPromoRemoveSelected.
     */
    private val promoAdapter = PromoAdapter(this)

    override fun getLayoutId(): Int = R.layout.fragment_order_review

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.order_review_promos).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = promoAdapter
        }
        view.findViewById<View>(R.id.promo_code_apply).setOnClickListener {
            // The raw input is passed on as typed; the view model trims it and rejects an empty
            // code.
            viewModel.applyPromoCode(view.findViewById<EditText>(R.id.promo_code_input).text.toString())
        }
        view.findViewById<View>(R.id.order_review_tip).apply {
            // Only delivery orders show the tip row.
            visibility = if (viewModel.isTippable) View.VISIBLE else View.GONE
            setOnClickListener {
                // The sheet is shown on childFragmentManager, so its parentFragment is this
                // fragment. That is how the sheet finds this fragment as its TipListener and calls
                // onTipSelected.
                TippingBottomSheetFragment().show(childFragmentManager, TippingBottomSheetFragment.TAG)
            }
        }
        view.findViewById<View>(R.id.order_review_google_pay).setOnClickListener { checkoutHost.onGooglePayButtonPressed() }
        val summary = view.findViewById<PaymentSummaryView>(R.id.order_review_summary)
        viewModel.summaryLD.observe(viewLifecycleOwner) { summary.showPaymentInfo(it) }
        viewModel.promosLD.observe(viewLifecycleOwner) { promoAdapter.setPromos(it) }
        viewModel.promoMessageLD.observe(viewLifecycleOwner) { showMessage(R.id.promo_code_message, it) }
        viewModel.orderMessageLD.observe(viewLifecycleOwner) { showMessage(R.id.order_review_message, it) }
        viewModel.cardLD.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.order_review_card).text = it }
        viewModel.googlePayAvailableLD.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.order_review_google_pay).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.initViewModel()
    }

    /**
     * A null or empty message hides the view, so the view model clears a message by posting null.
     */
    private fun showMessage(id: Int, message: String?) {
        requireView().findViewById<TextView>(id).apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment) = viewModel.removePromo(orderAdjustment)

    /**
     * The sheet has already written the tip to the checkout session, so the view model only needs
     * to redraw the summary.
     */
    override fun onTipSelected() = viewModel.onTipChanged()

    companion object {
        const val TAG = "OrderReviewFragment"
    }
}
