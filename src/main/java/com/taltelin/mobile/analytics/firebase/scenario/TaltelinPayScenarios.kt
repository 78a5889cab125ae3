package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * Taltelin Pay events, which carry no parameters of their own.
 */
sealed class TaltelinPayScenario(override val eventName: String) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle = Bundle()
}

/** The Taltelin Pay QR code was shown. */
class TaltelinPayOpenedScenario : TaltelinPayScenario("taltelin_pay_opened")

/** The user tapped the button that sets Taltelin Pay up. */
class TaltelinPaySetupButtonTappedScenario : TaltelinPayScenario("taltelin_pay_setup_button_tapped")

/** The user signed in to Taltelin Pay. */
class TaltelinPaySignedInScenario : TaltelinPayScenario("taltelin_pay_signed_in")

/** The user created their Taltelin Pay PIN. */
class TaltelinPayCreatedPinScenario : TaltelinPayScenario("taltelin_pay_created_pin")
