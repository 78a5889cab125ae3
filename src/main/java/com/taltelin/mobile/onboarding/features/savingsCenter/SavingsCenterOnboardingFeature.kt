/*
 * Decides whether the savings center onboarding should be offered, and launches it. isEnabled is a
 * getter, so each read asks the configuration client for the SAVINGS_CENTER bootstrap feature and
 * the preferences for the has-seen flag that SavingsCenterOnBoardingFragment writes. The answer
 * turns false once that flag is set. launchOnboarding starts HomePageModalActivity and passes the
 * fragment's class name as an extra.
 */
package com.taltelin.mobile.onboarding.features.savingsCenter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.HomePageModalActivity
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.model.OnboardingFeature
import javax.inject.Inject

class SavingsCenterOnboardingFeature @Inject constructor(
    private val configurationClient: ConfigurationClient,
    private val preferencesManager: TaltelinPreferencesManager
) : OnboardingFeature {
    override val priority: OnboardingPriority = OnboardingPriority.MEDIUM

    override val isEnabled: Boolean
        get() {
            val bootstrapFeatureEnabled = configurationClient.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_CENTER
            )
            // The default is false, so a user with no stored flag counts as not having seen the
            // onboarding.
            val hasSeenOnboarding = preferencesManager.getBoolean(
                SavingsCenterOnBoardingFragment.HAS_SEEN_SAVINGS_CENTER_ONBOARDING_PREFS_KEY,
                false
            )
            return bootstrapFeatureEnabled && !hasSeenOnboarding
        }

    override fun launchOnboarding(activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, HomePageModalActivity::class.java).apply {
                // Intent extras are matched by key, so whatever reads this must use the same
                // literal "fragment name" string.
                putExtra(
                    "fragment name",
                    SavingsCenterOnBoardingFragment::class.java.name
                )
            }
        )
    }
}
