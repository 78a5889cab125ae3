/*
 * Shows the pickup fee section by observing fee state from the view model and switching among
 * loading, price, free-tag, error and empty views. onCreateView creates a binding that lives until
 * onDestroyView clears it, and onViewCreated subscribes with the view's lifecycle. handleFees acts
 * only while that binding exists. Every branch sets the visibility of all six views, so the latest
 * state alone decides what is on screen.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed.EmptyState
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed.ErrorState
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed.LoadingState
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed.QuoteFeeWrapper
import com.taltelin.mobile.databinding.FragmentPickupFeeBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class PickupFeeFragment : AbstractFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, handleFees does nothing.
     */
    private var binding: FragmentPickupFeeBinding? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must be injected before then or the
     * lateinit read throws.
     */
    private val viewModel: PickupFeeViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPickupFeeBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; fee updates arriving after this are
        // ignored.
        binding = null
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and a new view
        // receives the current value again when it subscribes.
        viewModel.feesData.observe(viewLifecycleOwner) { feesState ->
            handleFees(feesState)
        }
    }

    /**
     * Returns the binding, or null when there is no view; callers ignore the result.
     */
    private fun handleFees(state: QuoteFeeInfoSealed) = binding?.apply {
        when (state) {
            LoadingState -> {
                feesLoading.visible()
                feesFinalFeePrice.gone()
                feesOriginalFeePrice.gone()
                feesPickupFreeTag.gone()
                pickupFeeErrorState.gone()
                feesEmptyState.gone()
            }
            is QuoteFeeWrapper -> {
                // Update Views as data arrives
                feesLoading.gone()
                pickupFeeErrorState.gone()
                feesEmptyState.gone()
                feesOriginalFeePrice.visible()
                // The string resource serves as a format pattern, with the original fee as its
                // only argument.
                feesOriginalFeePrice.text = getString(R.string.fees_fee_value).format(state.originalFee)

                // A discounted final fee strikes through the original and shows the final price or free tag
                if (state.finalFee != state.originalFee) {
                    // This replaces all paint flags; an equal-fee quote clears the strike-through
                    // and hides the final price and free tag.
                    feesOriginalFeePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    // The free tag appears only for a final fee of 0.0: original 5.0 and final 0.0
                    // shows the tag, while original 5.0 and final 3.0 shows the final price
                    // instead.
                    if (state.shouldShowFreeTag) {
                        feesPickupFreeTag.visible()
                        feesFinalFeePrice.gone()
                    } else {
                        feesPickupFreeTag.gone()
                        feesFinalFeePrice.visible()
                    }
                    feesFinalFeePrice.text = getString(R.string.fees_fee_value).format(state.finalFee)
                } else {
                    // Clears only the strike-through bit, so any other paint flags on the view are
                    // kept.
                    feesOriginalFeePrice.paintFlags =
                        feesOriginalFeePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    feesFinalFeePrice.gone()
                    feesPickupFreeTag.gone()
                }
            }
            is ErrorState -> {
                feesLoading.gone()
                feesFinalFeePrice.gone()
                feesOriginalFeePrice.gone()
                feesPickupFreeTag.gone()
                feesEmptyState.gone()
                pickupFeeErrorState.visible()
            }
            // Like ErrorState, the other state view is hidden here, and vice versa.
            EmptyState -> {
                feesLoading.gone()
                feesFinalFeePrice.gone()
                feesOriginalFeePrice.gone()
                feesPickupFreeTag.gone()
                pickupFeeErrorState.gone()
                feesEmptyState.visible()
            }
        }
    }

    companion object {
        const val TAG = "PickupFeeFragment"

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun buildFragment(): PickupFeeFragment {
            return PickupFeeFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
