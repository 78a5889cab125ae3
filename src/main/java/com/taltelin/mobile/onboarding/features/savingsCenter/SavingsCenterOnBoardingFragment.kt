/*
 * Shows the savings center onboarding as a dialog whose layout offers a main button and a skip-all
 * text, and both taps lead to the same exit. Either tap stores the has-seen flag under the
 * companion key and then finishes the host activity, while cancelling finishes it without storing
 * the flag. SavingsCenterOnboardingFeature reads that same key to decide whether to offer the
 * onboarding, so both files depend on this one constant.
 */
package com.taltelin.mobile.onboarding.features.savingsCenter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

class SavingsCenterOnBoardingFragment : BaseDialogFragment() {

    companion object {
        /**
         * The stored flag is looked up by this exact string, so changing its value makes every
         * earlier stored flag unreadable and the onboarding counts as unseen again.
         */
        const val HAS_SEEN_SAVINGS_CENTER_ONBOARDING_PREFS_KEY =
            "HAS_SEEN_SAVINGS_CENTER_ONBOARDING_PREFS_KEY"

        const val FRAGMENT_TAG = "SAVINGS_CENTER_ON_BOARDING"

        @JvmStatic
        fun newInstance() = SavingsCenterOnBoardingFragment()
    }

    /**
     * It is lateinit, so it must be injected before either tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_savings_center_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.savings_center_onboarding_button)
            .setOnClickListener {
                finishOnboarding()
            }

        requireView().findViewById<TextView>(R.id.savings_center_onboarding_skip_all)
            .setOnClickListener {
                finishOnboarding()
            }
    }

    /** Backed out of, the dialog closes its host too, without the flag, so home offers it again. */
    override fun onCancel(dialog: DialogInterface) = requireActivity().finish()

    private fun finishOnboarding() {
        preferencesManager.setBoolean(HAS_SEEN_SAVINGS_CENTER_ONBOARDING_PREFS_KEY, true)
        requireActivity().finish()
    }
}
