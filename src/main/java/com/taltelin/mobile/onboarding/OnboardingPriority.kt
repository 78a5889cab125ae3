package com.taltelin.mobile.onboarding

/**
 * How soon an onboarding feature is offered against the others that are enabled: [HIGH] first.
 */
enum class OnboardingPriority {
    HIGH,
    MEDIUM,
    LOW
}
