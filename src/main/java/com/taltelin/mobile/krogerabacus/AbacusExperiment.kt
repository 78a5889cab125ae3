package com.taltelin.mobile.krogerabacus

/**
 * The A/B experiments the app runs.
 *
 * @property id The experiment's ID as displayed in the toggle console.
 */
enum class AbacusExperiment(val id: String) {
    /** Whether search shows the "what next" suggestions as a carousel. */
    WHAT_NEXT_CAROUSEL_EXPERIMENT("what_next_carousel")
}
