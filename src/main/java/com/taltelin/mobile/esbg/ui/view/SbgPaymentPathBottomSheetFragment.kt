/*
 * Lets the user choose between paying by phone and paying at a line, using the SbgPaymentViewModel
 * shared with the host activity. Once the view exists, two LiveData observers drive the sheet.
 * paymentPathCommunicator decides which options are visible and which one is preselected.
 * weightPath swaps the titles and descriptions between weighing wording and paying wording. Every
 * selection goes through setRadioButton, which stores the choice in the view model and updates
 * both option views. onResume asks the view model to recheck the path, and Continue calls
 * proceedCheckOut and then closes the sheet.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.databinding.FragmentSbgPaymentPathBottomSheetBinding
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * SBG Payment Path allows the users to switch between mobile and line payment option.
 *
 * Uses the activity-scoped [SbgPaymentViewModel].
 */
class SbgPaymentPathBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<FragmentSbgPaymentPathBottomSheetBinding>(
        FragmentSbgPaymentPathBottomSheetBinding::inflate
    ) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so this sheet and its host share one instance and its
     * paymentSelection. viewModelFactory must be injected before the first access, which happens
     * in onViewCreated.
     */
    private val paymentViewModel: SbgPaymentViewModel by activityViewModels { viewModelFactory }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        configureLayout()
    }

    private fun setUpViewModel() {
        paymentViewModel.paymentPathCommunicator.observe(viewLifecycleOwner) { communicator ->
            binding.sbgMobilePaymentPath.sbgPaymentAvailable = communicator.isMobilePayEnabled
            binding.sbgMobilePaymentPath.visibility =
                if (communicator.isMobilePayEnabled) View.VISIBLE else View.GONE
            binding.sbgScoPaymentPath.visibility =
                if (communicator.isScoTransferEnabled) View.VISIBLE else View.GONE

            // Mobile wins when both paths are enabled. When neither is enabled, no option is set
            // and the previous selection stays in the view model.
            if (communicator.isMobilePayEnabled)
                setRadioButton(SbgPaymentViewModel.PaymentSelections.MOBILE)
            else if (communicator.isScoTransferEnabled)
                setRadioButton(SbgPaymentViewModel.PaymentSelections.SBG_LINE)
        }
        // Only the wording and the weighing instructions change here; the current selection is
        // left as it is.
        paymentViewModel.weightPath.observe(viewLifecycleOwner) { isWeightPath ->
            binding.sbgPaymentWeighInstructionGroup.visibility =
                if (isWeightPath) View.VISIBLE else View.GONE
            if (isWeightPath) {
                binding.sbgMobilePaymentPath.sbgPaymentPathTitle =
                    getString(R.string.sbg_weigh_at_produce_scale_title)
                binding.sbgMobilePaymentPath.sbgPaymentPathDesc =
                    getString(R.string.sbg_weigh_at_produce_scale_desc)
                binding.sbgScoPaymentPath.sbgPaymentPathTitle =
                    getString(R.string.sbg_weigh_at_checkout_scale_title)
                binding.sbgScoPaymentPath.sbgPaymentPathDesc =
                    getString(R.string.sbg_weigh_at_checkout_scale_desc)
            }
            else {
                binding.sbgMobilePaymentPath.sbgPaymentPathTitle =
                    getString(R.string.sbg_pay_by_phone_title_text)
                binding.sbgMobilePaymentPath.sbgPaymentPathDesc =
                    getString(R.string.sbg_pay_by_phone_desc_text)
                binding.sbgScoPaymentPath.sbgPaymentPathTitle =
                    getString(R.string.sbg_pay_by_line_title_text)
                binding.sbgScoPaymentPath.sbgPaymentPathDesc =
                    getString(R.string.sbg_pay_by_line_desc_text)
            }
        }
    }

    private fun configureLayout(): Job = lifecycleScope.launch {
        with(binding) {
            // Checkout uses whatever paymentSelection the view model holds, so the selection must
            // be made before this click.
            sbgPaymentPathContinueButton.setOnClickListener {
                paymentViewModel.proceedCheckOut()
                dismiss()
            }
            sbgMobilePaymentPath.setSafeOnClickListener {
                switchToMobilePayment()
            }
            sbgScoPaymentPath.setSafeOnClickListener {
                switchToScoPayment()
            }
            sbgPaymentChevronMark.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    private fun switchToMobilePayment() {
        // A tap on the mobile option is ignored while the communicator reports mobile pay as
        // disabled.
        if (binding.sbgMobilePaymentPath.sbgPaymentAvailable)
            setRadioButton(SbgPaymentViewModel.PaymentSelections.MOBILE)
    }

    private fun switchToScoPayment() {
        setRadioButton(SbgPaymentViewModel.PaymentSelections.SBG_LINE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet re-evaluates the path, and the
        // observers above then refresh the options.
        updatePaymentOptions()
        paymentViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.CheckoutOptions)
    }

    private fun updatePaymentOptions() {
        paymentViewModel.checkForRightPaymentPath()
    }

    /**
     * The two selected flags are always set as opposites. For example, SBG_LINE gives isMobile
     * false, so the line option shows as selected and the mobile option as not selected.
     */
    private fun setRadioButton(selection: SbgPaymentViewModel.PaymentSelections) {
        paymentViewModel.paymentSelection = selection
        val isMobile = selection == SbgPaymentViewModel.PaymentSelections.MOBILE
        binding.sbgScoPaymentPath.sbgPaymentSelected = !isMobile
        binding.sbgMobilePaymentPath.sbgPaymentSelected = isMobile
    }

    companion object {
        const val FRAGMENT_TAG = "SBG_PAYMENT_PATH_BOTTOM_SHEET_FRAGMENT"
    }
}
