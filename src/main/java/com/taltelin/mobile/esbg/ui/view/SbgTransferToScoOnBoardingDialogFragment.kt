/*
 * Shows a non-cancelable onboarding dialog with two choices, sized to 90% of the screen width each
 * time it starts. Each button reports its choice to a view model shared with the host activity and
 * then closes the dialog. The injected factory must be set before the view model is first used.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentSbgTransferToScoOnBoardingDialogBinding
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel.ScoOnBoardingCommunicator.ReturnToBagAction
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel.ScoOnBoardingCommunicator.TransferToScoAction
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Sbg transfer to sco dialog fragment
 *
 * This fragment handles on boarding for Transfer to sco feature.
 */
class SbgTransferToScoOnBoardingDialogFragment :
    ViewBindingDialogFragment<FragmentSbgTransferToScoOnBoardingDialogBinding>(
        FragmentSbgTransferToScoOnBoardingDialogBinding::inflate
    ) {

    /**
     * Must be injected before sbgTransferToScoViewModel is first read, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the host and other fragments observe the same instance and
     * receive the chosen action.
     */
    private val sbgTransferToScoViewModel: SbgTransferToScoViewModel by activityViewModels { viewModelFactory }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Multiplying before dividing keeps integer precision; a 1080 px screen gives 972 px. If
        // no WindowManager is found, the metrics stay zero and the width is 0.
        val width = 9 * displayMetrics.widthPixels / 10
        // With no dialog, such as when not shown as a dialog, sizing is skipped.
        val dialog = dialog ?: return
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(dialog.context, R.drawable.sbg_rounded_dialog_corner)
        )
    }

    companion object {
        const val FRAGMENT_NAME = "SbgTransferToScoOnBoardingDialogFragment"

        /**
         * Back presses and outside taps cannot close it, so only the two buttons dismiss it.
         */
        fun newInstance() = SbgTransferToScoOnBoardingDialogFragment().apply { isCancelable = false }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpActionable()
    }

    private fun setUpActionable() {
        // The action is sent before dismiss() so the view model gets the choice while the fragment
        // is still attached.
        binding.btnSbgTransferSco.setSafeOnClickListener {
            sbgTransferToScoViewModel.onScoOnBoardingAction(TransferToScoAction)
            dismiss()
        }

        binding.btnSbgReturnBag.setSafeOnClickListener {
            sbgTransferToScoViewModel.onScoOnBoardingAction(ReturnToBagAction)
            dismiss()
        }
    }
}
