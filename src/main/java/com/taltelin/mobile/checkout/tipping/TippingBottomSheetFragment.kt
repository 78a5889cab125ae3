package com.taltelin.mobile.checkout.tipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The sheet where the shopper tips the driver of a delivery order: the tips the order service
 * suggests for the order, and no tip. The tip picked becomes the checkout's, and the fragment
 * that opened the sheet is told.
 */
class TippingBottomSheetFragment : AbstractBottomSheetDialogFragment() {

    /** Told the shopper picked a tip. */
    interface TipListener {
        fun onTipSelected()
    }

    @Inject
    lateinit var clickListCheckout: ClickListCheckout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottomsheet_tipping, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = view.findViewById<LinearLayout>(R.id.tipping_options)
        val suggestions = clickListCheckout.gratuity?.gratuitySuggestion?.suggestions.orEmpty()
        (suggestions + TipAmountItem(0.0, 0, false, false, true)).forEach { tip ->
            options.addView(Button(view.context).apply {
                text = tip.toDisplayText()
                setOnClickListener { select(tip) }
            })
        }
    }

    private fun select(tip: TipAmountItem) {
        clickListCheckout.tipAmount = if (tip.none) 0.0 else tip.amount
        (parentFragment as? TipListener)?.onTipSelected()
        dismiss()
    }

    companion object {
        const val TAG = "TippingBottomSheetFragment"
    }
}
