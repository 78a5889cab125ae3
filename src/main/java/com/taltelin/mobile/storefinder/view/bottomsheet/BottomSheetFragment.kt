/*
 * Sets up the bottom sheet's behavior once the view exists. It applies the peek height held by the
 * activity-scoped view model, swaps the chevron icon as the sheet settles expanded or collapsed,
 * and toggles between those two states on a chevron tap. The view model is shared with the
 * activity and built by the injected factory.
 */
package com.taltelin.mobile.storefinder.view.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderBottomSheetBinding
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The store finder's bottom sheet over the map: it holds the store list (the activity puts it in
 * `bottom_sheet_content`), and its chevron expands or collapses it, peeking as far as the
 * activity's view model says once it has a height.
 */
class BottomSheetFragment : BaseFragment(R.layout.store_finder_bottom_sheet) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment reads the same peek height the activity set;
     * viewModelFactory must be injected before first access.
     */
    private val viewModel: StoreFinderViewModel by activityViewModels { viewModelFactory }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = StoreFinderBottomSheetBinding.bind(view)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // A zero or negative height is skipped, so the behavior keeps its existing peek height.
        if (viewModel.peekHeight > 0) {
            bottomSheetBehavior.peekHeight = viewModel.peekHeight
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Other states, such as dragging or settling, leave the icon as it is, so the icon
                // changes only when the sheet comes to rest.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        binding.bottomSheetChevron.setImageResource(R.drawable.kds_icons_chevron_down)
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        binding.bottomSheetChevron.setImageResource(R.drawable.kds_icons_chevron_up)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.bottomSheetChevron.setOnClickListener {
            // Any state but expanded, e.g. collapsed or still dragging, expands on a tap.
            bottomSheetBehavior.state =
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    companion object {
        fun newInstance(): BottomSheetFragment = BottomSheetFragment()
    }
}
