package com.taltelin.mobile.onboarding.model

import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.onboarding.OnboardingPriority

/**
 * An onboarding step the app can show the shopper over the home page.
 */
interface OnboardingFeature {
    /** How soon this step is offered against the other enabled ones. */
    val priority: OnboardingPriority

    /** Whether the step is to be shown now; read each time it is asked. */
    val isEnabled: Boolean

    /** Shows the step from [activity]. */
    fun launchOnboarding(activity: FragmentActivity)
}
