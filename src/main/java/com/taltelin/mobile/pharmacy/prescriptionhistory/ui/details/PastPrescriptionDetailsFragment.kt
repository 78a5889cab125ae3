/*
 * Shows the fill details of one past prescription, identified by the patient id and prescription
 * number that build stores in the arguments. onViewCreated attaches the list adapter, observes the
 * view model's state and destination streams, and only then calls init with those arguments.
 * Loading, Success and Failure states switch between the progress indicator and the list, and a
 * failure opens a blocking error dialog. A tapped refill goes from the adapter to this fragment,
 * then to the view model, and the destination it emits is passed to the activity-scoped history
 * view model. onStart and onStop swap the activity title and navigation icon.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsViewModel.DetailsViewState
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * Displays the fill details of a past prescription and lets the user open the details of a single refill.
 */
class PastPrescriptionDetailsFragment : AbstractFragment(), PHDetailsAdapter.Action {

    private var _binding: PrescHistoryFillDetailsBinding?= null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, where
     * _binding is null.
     */
    private val binding get() = _binding!!

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PastPrescriptionDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so navigation requests reach the view model the hosting activity
     * shares.
     */
    private val prescriptionHistoryViewModel: PrescriptionHistoryViewModel by activityViewModels { viewModelFactory }
    /**
     * Created once per fragment, so it outlives recreated views and is reattached to each new
     * recycler in onViewCreated.
     */
    private val adapter: PHDetailsAdapter by lazy { PHDetailsAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PrescHistoryFillDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either argument is null if the fragment was not made through build, and that null is
        // passed to init unchanged.
        val patientId = arguments?.getString(EXTRA_PATIENT_ID)
        val rxRecordNumber = arguments?.getString(EXTRA_RX_NUMBER)
        binding.phFillDetailsRecycler.adapter = adapter

        viewModel.apply {
            detailsViewState.observe(viewLifecycleOwner) {
                handleDetailsViewState(it)
            }

            detailsDestination.observe(viewLifecycleOwner) { detailsDestination ->
                prescriptionHistoryViewModel.navigateToRefillDetails(detailsDestination)
            }
            init(patientId, rxRecordNumber)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(R.string.pharmacy_rx_tracker_detail_header_label_text)
        (activity as PrescriptionHistoryActivity?)?.replaceDrawerIconWithBackButton()
    }

    @Suppress("ElseCaseInsteadOfExhaustiveWhen")
    private fun handleDetailsViewState(result: DetailsViewState) {
        // Each branch sets both views, so the list and the spinner are never visible together;
        // Failure hides both behind the dialog.
        when (result) {
            DetailsViewState.Loading -> {
                binding.prescriptionDetailsProgress.visibility = View.VISIBLE
                binding.phFillDetailsRecycler.visibility = View.GONE
            }
            is DetailsViewState.Success -> {
                adapter.setList(result.detailItems)
                binding.prescriptionDetailsProgress.visibility = View.GONE
                binding.phFillDetailsRecycler.visibility = View.VISIBLE
            }
            is DetailsViewState.Failure -> {
                binding.prescriptionDetailsProgress.visibility = View.GONE
                binding.phFillDetailsRecycler.visibility = View.GONE
                showGenericErrorDialog(result.errorMessage)
            }
        }
    }

    private fun showGenericErrorDialog(errorMsg: String) {

        // Looks up the dialog by tag first, so an existing instance, for example after recreation,
        // is reused rather than duplicated.
        var alertDialogFragment = childFragmentManager.findFragmentByTag(
            "AlertDialogWithListener") as AlertDialogFragment?

        if (alertDialogFragment == null) {
            val actionLabel = getString(R.string.common_ok)
            alertDialogFragment =
                AlertDialogFragment.alertDialogFragment(
                    actionLabel,
                    errorMsg
                ).withCancelable(
                    cancelable = false
                ).withClickListener(
                    onClick =
                   {
                       _, _ ->
                       activity?.finish()
                   },
                    actionLabelId = 0
                ).build()
        }

        // Showing an already added dialog again would stack a second copy on repeated failures.
        if (alertDialogFragment?.isAdded != true) {
            alertDialogFragment?.show(childFragmentManager, "AlertDialogWithListener")
        }
    }

    /**
     * Adapter callback for a tapped refill; the view model answers through detailsDestination,
     * observed above.
     */
    override fun showFillDetailsFromRefillEvent(item: FillDetailItem.RefillEvent) {
        viewModel.navigateToFillDetailsFromRefillEvent(item)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the title and icon changes made in onStart, so the two methods must stay paired.
        activity?.setTitle(R.string.action_bar_pharmacy_prescription_history)
        (activity as PrescriptionHistoryActivity?)?.replaceBackButtonWithDrawerIcon()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop the recycler's reference
        // to it.
        binding.phFillDetailsRecycler.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {

        const val TAG = "PastPrescriptionDetailsFragment"

        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_RX_NUMBER = "EXTRA_RX_NUMBER"

        /**
         * Stores both values under the keys that onViewCreated reads back.
         */
        fun build(patientId: String, rxRecordNumber: String): PastPrescriptionDetailsFragment {
            return PastPrescriptionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PATIENT_ID, patientId)
                    putString(EXTRA_RX_NUMBER, rxRecordNumber)
                }
            }
        }
    }
}
