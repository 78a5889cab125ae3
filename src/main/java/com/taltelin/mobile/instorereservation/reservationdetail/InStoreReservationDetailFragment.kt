/*
 * Shows one in-store reservation's details and lets the user cancel it. The reservation passed to
 * the invoke factory travels as a parcelable argument, and onCreate hands it to the view model.
 * The view model's state then drives the screen: ShowReservation fills the detail text and reveals
 * the info container, while ExitScreen shows an error dialog. Both the cancel dialog's click
 * callback and the error dialog's callback finish the host activity.
 */
package com.taltelin.mobile.instorereservation.reservationdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.databinding.DetailFragmentBinding
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationDetailViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import javax.inject.Inject

class InStoreReservationDetailFragment: ViewBindingFragment<DetailFragmentBinding>
    (DetailFragmentBinding::inflate)
{
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is built through viewModelFactory, so injection must be complete before the
     * first access, which is getBundleData in onCreate.
     */
    private val viewModel: InStoreReservationDetailViewModel by viewModels { viewModelFactory }
    /**
     * Kept as a single field so the same listener is attached whether the cancel dialog is newly
     * built or recovered from the fragment manager.
     */
    private val cancelInStoreListener = object : CancelReservationDialogFragment.OnCancelClickListener
    {
        override fun onClick()
        {
            requireActivity().finish()
        }
    }

    companion object
    {
        const val FRAGMENT_TAG = "InStoreReservationDetailFragment"
        private const val RESERVATION_OBJECT = "RESERVATION_OBJECT"
        // @JvmStatic lets Java call invoke directly, while Kotlin callers write it like a
        // constructor call: InStoreReservationDetailFragment(reservation).
        @JvmStatic
        operator fun invoke(reservation: InStoreReservation) : InStoreReservationDetailFragment
        {
            val fragment = InStoreReservationDetailFragment()
            val bundle = Bundle().apply {
                putParcelable(RESERVATION_OBJECT, reservation)
            }
            // Fragment arguments survive recreation, so getBundleData can read the reservation
            // again after a configuration change.
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getCancelReservationDialog(): CancelReservationDialogFragment
    {
        // Reuses a cancel dialog already held under this tag by the activity's fragment manager,
        // for example after rotation, instead of stacking a second one; otherwise it builds a new
        // dialog for the view model's reservation id.
        return requireActivity().supportFragmentManager.findFragmentByTag(
            "CancelReservationDialogFragment")?.let { it as CancelReservationDialogFragment }
                ?: CancelReservationDialogFragment.build(viewModel.reservationId)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        getBundleData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the event is sent again each time the view is
        // recreated.
        viewModel.fireInitAppEvent()
        binding.reservationCancelBtn.setOnClickListener { showCancelDialog() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched without a view, and the latest state is delivered again to the
        // recreated view.
        viewModel.viewState.observe(viewLifecycleOwner,
                Observer { view ->
                    when(view)
                    {
                        is InStoreReservationDetailViewModel.InStoreReservationDetailView.ShowReservation ->
                        {
                            setReservationData(view.reservation)
                            binding.reservationInfoContainer.visibility = View.VISIBLE
                        }
                        is InStoreReservationDetailViewModel.InStoreReservationDetailView.ExitScreen -> {
                            showErrorMessageDialog()
                        }
                    }
                })
    }

    private fun getBundleData()
    {
        // If the argument is missing, this yields null, and the null is passed to the view model
        // as is.
        val reservation = arguments?.getParcelable<InStoreReservation>(
                RESERVATION_OBJECT)
        viewModel.setReservationDetail(reservation)
    }

    private fun showCancelDialog()
    {
        getCancelReservationDialog().attachCancelListener(cancelInStoreListener)
                .showIn(requireActivity())
    }

    private fun setReservationData(reservation: InStoreReservation)
    {
        // The resource's placeholders are filled in this order: vanity name, day and date, time
        // window, address.
        binding.reservationDetail.text = getString(R.string.reservation_detail,
                reservation.vanityName, reservation.getDayAndDateString(),
                reservation.timeWindow,
                reservation.address)
    }

    private fun showErrorMessageDialog()
    {
        val dialogTitle = getString(R.string.instore_reservation_request_error_header)
        val dialogBody = getString(R.string.instore_reservation_request_error_message)
                .replace("\n", "<br>")
        // 6 identifies this error dialog in the click callback
        CheckoutAlertDialog.createAlertDialog(this, 6, dialogBody,
                dialogTitle, object : AlertDialogFragment.AlertDialogClickListener
        {
            override fun onClick(dialogId: Int, which: Int)
            {
                // The which value is ignored, so any button on dialog 6 finishes the activity, and
                // other ids do nothing.
                when (dialogId)
                {
                    6 ->
                    {
                        requireActivity().finish()
                    }
                }
            }
        }).show(requireActivity().supportFragmentManager, "AlertDialogWithListener")
    }
}
