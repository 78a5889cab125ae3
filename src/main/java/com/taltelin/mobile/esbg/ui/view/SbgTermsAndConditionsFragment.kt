/*
 * Shows a terms-and-conditions dialog that cannot be cancelled. onStart sizes it to 90% of the
 * screen width and gives it a rounded background. onViewCreated builds the instruction text with a
 * colored trailing span, and tapping that text opens the terms URL in a webpage intent. The accept
 * button reports acceptance to the activity-scoped SbgEntranceViewModel and then dismisses the
 * dialog.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentSbgTermsAndConditionsBinding
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.TextViewHelper
import javax.inject.Inject

class SbgTermsAndConditionsFragment :
    ViewBindingDialogFragment<FragmentSbgTermsAndConditionsBinding>(
        FragmentSbgTermsAndConditionsBinding::inflate
    ) {

    companion object {
        const val FRAGMENT_SBG_TERMS_AND_CONDITIONS = "SbgTermsAndConditionsFragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this fragment shares the activity's instance.
     * viewModelFactory must be injected before the first access.
     */
    private val sbgEntranceViewModel: SbgEntranceViewModel by activityViewModels { viewModelFactory }

    @Inject internal lateinit var banner: TaltelinBanner

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Integer math truncates, so a 1080-pixel-wide display gives 1080 * 9 / 10 = 972. If no
        // WindowManager is found, the metrics stay at their default of 0 and the width becomes 0.
        val windowWidth = displayMetrics.widthPixels * 9 / 10
        dialog?.let {
            // Setting this on the fragment blocks back presses and outside taps from closing the
            // dialog, which leaves the accept button as the only way out.
            isCancelable = false
            // The dialog's window exists by onStart, so the width and the wrap-content height can
            // be applied here.
            it.window?.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(it.context, R.drawable.sbg_rounded_dialog_corner)
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.sbgTacInstruction.text = TextViewHelper.appendTextWithColorizedText(
            getString(R.string.sbg_terms_and_conditions_instructional_text),
            getString(R.string.sbg_terms_and_conditions_trunc_text),
            requireContext().resolveColorAttribute(R.attr.inkActionInteractive)
        )
        ListenerUtils.setSafeOnClickListener(binding.sbgTacInstruction) {
            val url = getString(R.string.sbg_terms_and_conditions_url)
            // The URL goes through BannerizeHelper with the injected banner before the browser
            // intent is built.
            val bannerizedUrl = BannerizeHelper.bannerize(url, banner)
            startActivity(IntentUtil.buildIntentForOpeningWebpage(bannerizedUrl))
        }

        ListenerUtils.setSafeOnClickListener(binding.sbgTacButton) {
            // Acceptance is recorded in the shared view model before the dialog is dismissed.
            sbgEntranceViewModel.onAcceptTermsAndConditions()
            dismiss()
        }
    }
}
