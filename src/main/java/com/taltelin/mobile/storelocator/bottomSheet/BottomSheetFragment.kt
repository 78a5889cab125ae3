/*
 * Hosts the store locator's collapsible bottom sheet. Once the view exists, it wires the chevron
 * to toggle between expanded and collapsed, measures the chevron, and applies the peek height
 * stored in StoreLocatorCache. Callers report content height through setPeekHeight, which stores
 * that height plus the chevron and padding in the cache and then reapplies it, so a recreated view
 * gets back the last value. The inner callback swaps the chevron icon and reports settled states
 * to the activity-scoped StoreLocatorViewModel. Methods that touch the view or bottomSheetBehavior
 * need onViewCreated to have run first.
 */
package com.taltelin.mobile.storelocator.bottomSheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.R
import com.taltelin.mobile.storelocator.StoreLocatorCache
import com.taltelin.mobile.storelocator.viewmodel.StoreLocatorViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Fragment for store locator screen
 */
internal class BottomSheetFragment :
    BaseFragment(R.layout.store_locator_bottom_sheet) {

    // Bottom sheet behavior is used to manipulate the variable
    // height bottom sheet
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // The height of the chevron is used to calculate the peek height
    // of the bottom sheet
    private var chevronHeight: Int = 0

    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * calls this factory lazily.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and see
     * the sheet state changes.
     */
    private val viewModel: StoreLocatorViewModel by activityViewModels { viewModelFactory }
    /**
     * A single instance for the fragment's life, so onDestroyView removes the same object that
     * onViewCreated added.
     */
    private val bottomSheetCallback =
        StoreLocatorBottomSheetCallback()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior is taken from the parent of bottom_sheet_content; the cast throws if that
        // parent is not a LinearLayout.
        bottomSheetBehavior =
            BottomSheetBehavior.from(
                requireView().findViewById<FrameLayout>(
                    R.id.bottom_sheet_content
                ).parent as LinearLayout
            )

        bottomSheetBehavior.addBottomSheetCallback(
            bottomSheetCallback
        )

        val bottomSheetChevron =
            requireView().findViewById<ImageView>(
                R.id.bottom_sheet_chevron
            )

        bottomSheetChevron.setOnClickListener {
            // Any state other than expanded or collapsed, such as dragging or settling, is sent to
            // collapsed.
            bottomSheetBehavior.state =
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        BottomSheetBehavior.STATE_COLLAPSED
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        BottomSheetBehavior.STATE_EXPANDED
                    else ->
                        BottomSheetBehavior.STATE_COLLAPSED
                }
        }

        // Measure the chevron to get its height
        val chevronWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            bottomSheetChevron.width,
            View.MeasureSpec.EXACTLY
        )

        // UNSPECIFIED lets the chevron report its natural height, whatever its current laid-out
        // height is.
        val chevronHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            bottomSheetChevron.height,
            View.MeasureSpec.UNSPECIFIED
        )

        bottomSheetChevron.measure(chevronWidthMeasureSpec, chevronHeightMeasureSpec)

        chevronHeight = bottomSheetChevron.measuredHeight

        // Reapplies whatever the cache holds, so a view recreated after onDestroyView gets back
        // the last peek height before any new setPeekHeight call.
        setPeekHeightFromCache()
    }

    override fun onDestroyView() {
        // The callback is removed together with the view, so it never runs while the view is
        // gone; it is added again when a new view is created.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)

        super.onDestroyView()
    }

    /**
     * Sets the peek height of the bottom sheet to the given height plus the height
     * of the chevron and a fixed padding
     */
    fun setPeekHeight(peekHeight: Int) {
        // With peekHeight 300 and chevronHeight 48, the cache receives 300 + 48 + 155 = 503, which
        // the next line applies to the behavior in pixels.
        StoreLocatorCache.setPeekHeight(
            peekHeight + chevronHeight +
                BOTTOM_SHEET_PEEK_HEIGHT_PADDING
        )
        setPeekHeightFromCache()
    }

    private fun setPeekHeightFromCache() {
        bottomSheetBehavior.peekHeight = StoreLocatorCache.peekheight
    }

    /**
     * Sets visibility on the outer sheet container found by id; it needs a created view, because
     * requireView throws otherwise.
     */
    fun setVisibility(visibility: Int) {
        val bottomSheet =
            requireView().findViewById<LinearLayout>(
                R.id.bottom_sheet
            )

        bottomSheet.visibility = visibility
    }

    inner class StoreLocatorBottomSheetCallback :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the two settled states are handled; dragging, settling and hidden change
            // neither the icon nor the view model.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // The icon swap is skipped when the fragment has no context, but the view model is
                // still told the new state.
                context?.let { context ->
                    requireView().findViewById<ImageView>(R.id.bottom_sheet_chevron)
                        .setImageDrawable(
                            context.getDrawable(
                                R.drawable.kds_icons_chevron_down
                            )
                        )
                }
                viewModel.changeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                context?.let { context ->
                    requireView().findViewById<ImageView>(R.id.bottom_sheet_chevron)
                        .setImageDrawable(
                            context.getDrawable(
                                R.drawable.kds_icons_chevron_up
                            )
                        )
                }
                viewModel.changeBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Unused
        }
    }

    /**
     * Declares the same setPeekHeight signature as this fragment, though the fragment itself does
     * not implement it.
     */
    interface PeekHeightController {
        fun setPeekHeight(peekHeight: Int)
    }

    companion object {
        const val BOTTOM_SHEET_FRAGMENT_TAG = "BOTTOM_SHEET_FRAGMENT_TAG"

        /**
         * Added to every stored peek height in setPeekHeight, in the same pixel units as
         * peekHeight.
         */
        private const val BOTTOM_SHEET_PEEK_HEIGHT_PADDING = 155

        /**
         * Creates a new instance with no arguments bundle; the fragment reads no arguments.
         */
        @JvmStatic
        fun build(): BottomSheetFragment =
            BottomSheetFragment()
    }
}
