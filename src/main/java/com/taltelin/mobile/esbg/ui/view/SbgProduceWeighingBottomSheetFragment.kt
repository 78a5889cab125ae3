/*
 * Runs a bottom sheet that takes the user through weighing produce items one at a time, driven by
 * the weighingState LiveData of an activity-scoped SbgScanScaleViewModel. Each emission first
 * forces the sheet expanded and then consumes the wrapped state once through get(). A Weighing
 * state fills in the product header, price and "item x of y" label, then sets the buttons by
 * whether the scale result is absent, a success or a failure. A Done state switches to the summary
 * layout and lists every product. Button taps are passed to the view model instead of changing the
 * data here; only the weigh-now tap also changes buttons locally.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentSbgProduceWeighingBottomSheetBinding
import com.taltelin.mobile.esbg.model.EsbgScaleWeightManager
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgScanScaleViewModel
import com.taltelin.mobile.esbg.model.SbgScanScaleViewModel.WeighingState
import com.taltelin.mobile.esbg.ui.adapter.SbgProduceWeighedAdapter
import com.taltelin.mobile.esbg.utils.SbgBottomSheetBehavior
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class SbgProduceWeighingBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<FragmentSbgProduceWeighingBottomSheetBinding>(
        FragmentSbgProduceWeighingBottomSheetBinding::inflate
    ) {

    private var scrim: View? = null

    /**
     * Must be injected before sbgScanScaleViewModel is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the host activity, so this sheet sees the same
     * weighing state as the activity's other fragments.
     */
    private val sbgScanScaleViewModel: SbgScanScaleViewModel by activityViewModels { viewModelFactory }

    /**
     * Created once per fragment instance rather than per view, and attached to the recycler view
     * in onViewCreated.
     */
    private val weighedProduceAdapter = SbgProduceWeighedAdapter()

    private var productBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productBottomSheetBehavior = BottomSheetBehavior.from<View>(binding.sbgProduceBottomSheet).apply {
            // When the user starts dragging, the behavior is disabled, but only if it is an
            // SbgBottomSheetBehavior; the safe cast makes this a no-op for a plain
            // BottomSheetBehavior.
            this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        (productBottomSheetBehavior as? SbgBottomSheetBehavior)?.setDisabled()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        binding.sbgProduceRecyclerView.adapter = weighedProduceAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // Expansion runs before get(), so an emission whose get() returns null still expands the
        // sheet and does nothing else.
        sbgScanScaleViewModel.weighingState.observe(viewLifecycleOwner) { event ->
            if (productBottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                expandBottomSheet()
            }

            event.get()?.let { state ->
                when (state) {
                    is WeighingState.Weighing -> {
                        showProductInfo(state.product)
                        // Shows the in-progress layout and the position label for the current
                        // product before the buttons are set from the scale result.
                        showFinalWeights(overview = false, state)
                        viewByState(state)
                    }
                    is WeighingState.Done -> {
                        weighedProduceAdapter.setSbgBagProduceList(state.products)
                        showFinalWeights(overview = true)

                        // The count is passed twice: once to choose the plural form and once as
                        // the format argument, so 3 products gives the plural form filled with 3.
                        binding.sbgProduceWeighingDoneText.text = resources.getQuantityString(R.plurals.sbg_you_weighed_item, state.products.size, state.products.size)

                        // The listener is set again on every Done emission; finishing passes true
                        // to the view model.
                        binding.sbgProduceWeighingDoneGoToBag.setSafeOnClickListener {
                            sbgScanScaleViewModel.onWeighingFinished(true)
                        }
                    }
                }
            }
        }
    }

    private fun viewByState(weighing: WeighingState.Weighing) {
        // A null result means this product has not been weighed yet.
        when (val weighedResult = weighing.result) {
            is EsbgScaleWeightManager.EsbgScaleWeightResults.Success -> {
                // On success, confirm and try-again become visible and lose the loading state that
                // requestWeight switched on.
                showWeighNowButton(isVisible = false)
                buttonLoading(isLoading = false)

                binding.apply {
                    sbgProduceWeightData.text = weighing.product.weight.toString()
                    sbgProducePriceData.text = weighing.product.weighedProductDisplayPrice

                    // Both listeners capture this emission's state and are replaced on the next
                    // emission, so a tap always acts on the latest Weighing state.
                    sbgProduceWeighedConfirmButton.setSafeOnClickListener {
                        sbgScanScaleViewModel.onConfirmWeight(weighing)
                    }

                    sbgProduceWeighTryAgainButton.setSafeOnClickListener {
                        sbgScanScaleViewModel.resetWeight(weighing)
                    }
                }
            }

            is EsbgScaleWeightManager.EsbgScaleWeightResults.Failure -> {
                // On failure, only the dialog is shown; the buttons keep whatever visibility and
                // loading state they had.
                showErrorWeighingDialog(
                    body = weighedResult.userFacingMessage,
                    title = weighedResult.userFacingTitle,
                    state = weighing,
                    isNetworkFailure = weighedResult.networkError
                )
            }

            // Before weighing, "-" placeholders stand in for the weight and price, and only the
            // weigh-now button is shown.
            null -> {
                binding.apply {
                    sbgProduceWeightData.text = EMPTY_INFO
                    sbgProducePriceData.text = EMPTY_INFO
                    showWeighNowButton(isVisible = true)

                    sbgProduceWeighNowButton.setOnClickListener {
                        requestWeight(weighing)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a button. Its positive button, labelled with the
     * retry string, resets the weight. Null title or body becomes an empty string.
     */
    private fun showErrorWeighingDialog(body: String?, title: String?, state: WeighingState.Weighing, isNetworkFailure: Boolean) {
        val dialogBuilder = AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_default_retry_label),
            body.orEmpty()
        )
            .withTitle(title.orEmpty())
            .withCancelable(false)
            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(dialogId: Int, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            sbgScanScaleViewModel.resetWeight(state)
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            sbgScanScaleViewModel.onWeighingFinished(true)
                        }
                    }
                }
            }, 0)

        // A return-to-bag button, which ends weighing, is added only for network failures. Other
        // failures offer retry alone.
        if (isNetworkFailure) {
            dialogBuilder.withCancelButton(RETURN_TO_BAG)
        }
        dialogBuilder
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    private fun showProductInfo(product: SbgEnrichedProduct) {
        binding.apply {
            sbgProduceImage.loadSpinner(product.primaryThumbnailUrl, R.drawable.ic_no_image)
            sbgProduceName.text = product.displayTitle
            showPriceForWeightRequiredItems(product)
        }
    }

    /**
     * Sets the price view for a product. For an item not sold by weight with a promo, the
     * promotional slot shows the promo display price and the standard slot shows the regular
     * price. Without a promo, the standard slot shows the promo-or-regular price. Items sold by
     * weight get no price text here, and both the promo and "about each" labels are hidden.
     */
    private fun showPriceForWeightRequiredItems(product: SbgEnrichedProduct) {
        // Prices are always resolved for in-store modality on this screen.
        val modalityType = ModalityType.IN_STORE
        val promoOrRegularPricePerUnitString = product.getPromoOrRegularPricePerUnitString(modalityType)
        val promoOrRegularDisplayPrice = product.getPromoOrRegularDisplayPrice(modalityType)
        val isWeightRequired = product.isWeighed
        val hasPricePerUnit = promoOrRegularPricePerUnitString.isNullOrEmpty().not()
        val hasPromoPrice = product.isPromoPriceAvailable(modalityType)

        binding.sbgProducePrice.apply {
            aboutEachVisibility = !isWeightRequired
            promotionalPriceVisibility = hasPromoPrice
            pricePerUnitVisibility = hasPricePerUnit
            pricePerUnit = promoOrRegularPricePerUnitString
        }

        binding.sbgProducePrice.apply {
            // Prices for non-weight required items
            if (!isWeightRequired) {
                if (hasPromoPrice) {
                    if (hasPricePerUnit) {
                        promotionalPrice = promoOrRegularDisplayPrice
                        pricePerUnit = promoOrRegularPricePerUnitString
                    } else {
                        promotionalPrice = promoOrRegularDisplayPrice
                    }

                    promotionalPriceVisibility = true
                    standardPrice = product.getRegularDisplayPrice(modalityType)
                } else {
                    if (hasPricePerUnit) {
                        standardPrice = promoOrRegularDisplayPrice
                        pricePerUnit = promoOrRegularPricePerUnitString
                    } else {
                        standardPrice = promoOrRegularDisplayPrice
                    }
                }
            } else {
                // In this branch isWeightRequired is true, so this always hides the promotional
                // price.
                promotionalPriceVisibility = !isWeightRequired
            }
        }
    }

    /**
     * After asking the view model for a weight, try-again and confirm are shown in a loading state
     * until a Success result arrives.
     */
    private fun requestWeight(state: WeighingState.Weighing) {
        sbgScanScaleViewModel.onRequestWeight(state)
        showWeighNowButton(isVisible = false)
        buttonLoading(isLoading = true)
    }

    /**
     * The overview flag toggles between the weighing layout and the finished layout. The label is
     * 1-based: a product at index 2 of 5 shows "3" of "5". If the product is not in the list,
     * indexOf returns -1, so the label shows 0. The ?: 1 applies only when state or products is
     * null.
     */
    private fun showFinalWeights(overview: Boolean, state: WeighingState.Weighing? = null) {
        binding.sbgProduceWeighingContentLayout.visibility = if (overview) GONE else VISIBLE
        binding.sbgProduceWeighingFinishedContentLayout.visibility = if (overview) VISIBLE else GONE

        binding.sbgItemsToWeigh.apply {
            if (overview) {
                text = getString(R.string.sbg_finish_up)
            } else {
                text = getString(
                    R.string.sbg_item_x_of_y,
                    state?.products?.indexOf(state.product)?.plus(1) ?: 1,
                    state?.products?.size
                )
            }
        }
    }

    /**
     * Weigh-now is always shown alone; try-again and confirm are always shown or hidden together,
     * opposite to it.
     */
    private fun showWeighNowButton(isVisible: Boolean) {
        binding.apply {
            sbgProduceWeighNowButton.visibility = if (isVisible) VISIBLE else GONE
            sbgProduceWeighTryAgainButton.visibility = if (isVisible) GONE else VISIBLE
            sbgProduceWeighedConfirmButton.visibility = if (isVisible) GONE else VISIBLE
        }
    }

    /**
     * The loading state affects only try-again and confirm, not weigh-now.
     */
    private fun buttonLoading(isLoading: Boolean) {
        binding.apply {
            sbgProduceWeighTryAgainButton.setLoading(isLoading)
            sbgProduceWeighedConfirmButton.setLoading(isLoading)
        }
    }

    private fun expandBottomSheet() {
        // While the user is dragging, the entrance animations are skipped, but the state is still
        // set to expanded below.
        if (productBottomSheetBehavior?.state != BottomSheetBehavior.STATE_DRAGGING) {
            binding.sbgProduceBottomSheetHallow
                .apply {
                    // The slide-up layout animation restarts on every call that is not made during
                    // a drag.
                    visible()
                    layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            requireContext(),
                            R.anim.sbg_layout_animation_slide_up
                        )
                    startLayoutAnimation()
                }

            scrim?.apply {
                // The fade-in starts only if the scrim is hidden, so repeated calls do not restart
                // it.
                if (!this.isVisible) {
                    visible()
                    val animation =
                        AnimationUtils.loadAnimation(
                            requireActivity(),
                            R.anim.fade_in_long
                        )
                    startAnimation(animation)
                }
            }
        }
        productBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference so it is not kept after the view is destroyed.
        scrim = null
    }

    companion object {
        /**
         * Placeholder shown for weight and price before a reading exists.
         */
        const val EMPTY_INFO = "-"
        /**
         * Label for the negative dialog button added on network failures.
         */
        const val RETURN_TO_BAG = "Return to Bag"

        val TAG: String = SbgProduceWeighingBottomSheetFragment::class.java.simpleName

        const val FRAGMENT_NAME = "SbgProduceWeighingBottomSheetFragment"
        /**
         * Takes no arguments; the sheet reads all of its data from the shared view model.
         */
        fun newInstance() = SbgProduceWeighingBottomSheetFragment()
    }
}
