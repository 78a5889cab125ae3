/*
 * Shows the fill details of one recent prescription item as a list. The item travels through
 * build() as a parcelable argument. onViewCreated reads it back, attaches the adapter, feeds the
 * view model's fillDetailsList into the adapter and then calls init with the item. onStart and
 * onStop swap the host activity's title and its drawer or back icon as a pair, so the history
 * screen's look returns when this fragment stops.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import javax.inject.Inject

internal class PrescriptionHistoryDetailsFragment: AbstractFragment(),
    PHDetailsAdapter.Action {

    companion object {
        const val TAG = "PrescriptionHistoryDetailsFragment"

        private const val EXTRA_ITEM = "EXTRA_ITEM"

        /**
         * The item goes in the arguments bundle so it survives fragment re-creation; onViewCreated
         * reads it back under the same key.
         */
        fun build(
            item: RecentPrescriptionItem
        ): PrescriptionHistoryDetailsFragment = PrescriptionHistoryDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_ITEM, item)
            }
        }
    }

    private var _binding: PrescHistoryFillDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created through the injected factory, so viewModelFactory must be set before the view model
     * is first accessed.
     */
    private val viewModel: PrescriptionHistoryDetailsViewModel by viewModels { viewModelFactory }

    private val adapter by lazy {
        PHDetailsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescHistoryFillDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = arguments?.getParcelable<RecentPrescriptionItem>(EXTRA_ITEM)
        if(item != null) {
            binding.phFillDetailsRecycler.adapter = adapter
            // Tied to viewLifecycleOwner, so list updates stop reaching the adapter once the view
            // is destroyed.
            viewModel.fillDetailsList.observe(viewLifecycleOwner) { list ->
                adapter.setList(list)
            }
            viewModel.init(item)
        } else {
            // A fragment created without build() has no item and fails here.
            throw IllegalStateException("Recent Prescription Item can't be null")
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
        (activity as PrescriptionHistoryActivity?)?.replaceDrawerIconWithBackButton()
    }

    override fun onStop() {
        super.onStop()
        activity?.setTitle(R.string.action_bar_pharmacy_prescription_history)
        (activity as PrescriptionHistoryActivity?)?.replaceBackButtonWithDrawerIcon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun showFillDetailsFromRefillEvent(
        item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent
    ) {
    }
}
