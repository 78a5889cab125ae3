/*
 * Shows a frameless dialog that asks the user to confirm cancelling one in-store reservation.
 * build puts the reservation id into the fragment arguments, and onCreate copies it into the view
 * model; if the id is absent, an error alert is shown whose confirmation dismisses this dialog and
 * finishes the host activity. The cancel button reports its click and asks the view model to
 * cancel. The view model's cancelState, observed in onActivityCreated, then drives the loading
 * icon and either dismisses the dialog and notifies the attached listener or shows a retry-free
 * error alert. The keep button only reports its click and dismisses.
 */
package com.taltelin.mobile.instorereservation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.databinding.DialogCancelReservationBinding
import com.taltelin.mobile.instorereservation.viewmodel.CancelReservationViewModel
import com.taltelin.mobile.instorereservation.viewmodel.CancelReservationViewModel.CancelState.CANCELING
import com.taltelin.mobile.instorereservation.viewmodel.CancelReservationViewModel.CancelState.FAILED
import com.taltelin.mobile.instorereservation.viewmodel.CancelReservationViewModel.CancelState.SUCCESS
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import javax.inject.Inject

/**
 * Prompt dialog with cancel and keep reservation button
 */
class CancelReservationDialogFragment : ViewBindingDialogFragment<DialogCancelReservationBinding>(
    DialogCancelReservationBinding::inflate
) {
    /**
     * Must be injected before viewModel is first touched, which happens in onCreate through
     * getBundleData.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and scoped to this fragment, using the injected factory.
     */
    private val viewModel by viewModels<CancelReservationViewModel> { viewModelFactory }
    /**
     * Called only after a successful cancel; it is held in memory, not in arguments, so a
     * recreated fragment has none until attached again.
     */
    private var listener: OnCancelClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        // Runs in onCreate so the reservation id is on the view model before any button can
        // trigger cancelReservation.
        getBundleData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            cancelReservationBtn.setOnClickListener {
                // The button's visible label is what the view model receives as the click event,
                // before the cancel request starts.
                viewModel.fireButtonClickEvent(cancelReservationBtn.text.toString())
                viewModel.cancelReservation()
            }
            keepReservationBtn.setOnClickListener {
                viewModel.fireButtonClickEvent(keepReservationBtn.text.toString())
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.cancelState.observe(viewLifecycleOwner, Observer {
            // Each emitted wrapper is unwrapped with get(); any value other than the three handled
            // states, including null, falls to the empty branch.
            when (it.get()) {
                CANCELING -> binding.loadingIcon.visibility = View.VISIBLE
                SUCCESS -> {
                    binding.loadingIcon.visibility = View.GONE
                    // Dismissing first means the listener runs once this dialog is already
                    // closing.
                    dismiss()
                    listener?.onClick()
                }
                FAILED -> {
                    binding.loadingIcon.visibility = View.GONE
                    showErrorMessageDialog()
                }
                else -> {}
            }
        })
    }

    /**
     * A missing arguments bundle and a bundle without the id both end in the same no-analytics
     * error alert.
     */
    private fun getBundleData() = arguments?.run {
        val reservationId = getString(RESERVATION_ID, null)
        if (reservationId != null) {
            viewModel.reservationId = reservationId
        } else {
            showErrorMessageDialogWithoutAnalytic()
        }
    } ?: run {
        showErrorMessageDialogWithoutAnalytic()
    }

    /**
     * Attach click listener
     * @param listener
     */
    fun attachCancelListener(listener: OnCancelClickListener) =
        this.apply {
            // apply returns this fragment, so the call can be chained onto build(...) before show.
            this.listener = listener
        }

    /**
     * Display alert dialog with error message when cancel reservation failed
     */
    private fun showErrorMessageDialog() {
        val dialogOptions = getString(R.string.instore_reseration_cancel_error_header)
        val messageOptions =
            getString(R.string.instore_reseration_cancel_error_message)

        // Action id 4 is passed in and matched again in onClick; the message's newlines become
        // <br> tags before it reaches the alert.
        val alertDialogFragment = CheckoutAlertDialog.createAlertDialog(
            this@CancelReservationDialogFragment,
            4,
            messageOptions.replace("\n", "<br>"),
            dialogOptions,
            object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(actionId: Int, button: Int) {
                    // Only this dialog closes, leaving the user on the underlying screen.
                    if (actionId == 4) {
                        dismiss()
                    }
                }
            }
        )
        alertDialogFragment.show(
            requireActivity().supportFragmentManager,
            "AlertDialogWithListener"
        )
    }

    /**
     * Display alert dialog with error message when no reservation id was passed and
     * close the dialog fragment and its activity when clicked
     */
    private fun showErrorMessageDialogWithoutAnalytic() {
        val dialogOptions = getString(R.string.instore_reseration_cancel_error_header)
        val messageOptions =
            getString(R.string.instore_reseration_cancel_error_message)

        val alertDialogFragment = CheckoutAlertDialog.createAlertDialog(
            this@CancelReservationDialogFragment,
            6,
            messageOptions.replace("\n", "<br>"),
            dialogOptions,
            object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(actionId: Int, button: Int) {
                    if (actionId == 6) {
                        dismiss()
                        // With no reservation id there is nothing to cancel, so the host activity
                        // is closed as well.
                        requireActivity().finish()
                    }
                }
            }
        )
        alertDialogFragment.show(
            requireActivity().supportFragmentManager,
            "AlertDialogWithListener"
        )
    }

    companion object {
        const val FRAGMENT_TAG = "CancelReservationDialogFragment"
        private const val RESERVATION_ID = "RESERVATION_ID"

        /**
         * Build function, this should be used when build the dialog fragment.
         */
        @JvmStatic
        @JvmName("build")
        fun build(reservationId: String): CancelReservationDialogFragment {
            val cancelFragment = CancelReservationDialogFragment()
            val bundle = Bundle()
            // Storing the id in arguments lets it survive fragment recreation, unlike the
            // listener.
            bundle.putString(RESERVATION_ID, reservationId)
            cancelFragment.arguments = bundle
            return cancelFragment
        }
    }

    interface OnCancelClickListener {
        fun onClick()
    }
}
