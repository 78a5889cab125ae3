/*
 * Lists the navigation actions reachable from the feedback screen. Each one delegates to the nav
 * graph's global action of the same name, and the private constructor leaves only the companion
 * functions for callers to use.
 */
package com.taltelin.mobile.customerfeedback.view

import androidx.navigation.NavDirections
import com.taltelin.mobile.TaltelinPayNavGraphDirections

class QualtricsFeedbackFragmentDirections private constructor() {
    companion object {
        fun toCreatePinFlow(): NavDirections = TaltelinPayNavGraphDirections.toCreatePinFlow()
        fun toFuelPump(): NavDirections = TaltelinPayNavGraphDirections.toFuelPump()
        fun toFuelEntry(showFuelCenterClosedOnEntry: Boolean = false, showErrorOnEntry: Boolean = false): NavDirections = TaltelinPayNavGraphDirections.toFuelEntry(showFuelCenterClosedOnEntry, showErrorOnEntry)
        /**
         * Its default for showFuelCenterClosedOnEntry is true, where toFuelEntry's default is
         * false.
         */
        fun toFuelEntryClosed(showFuelCenterClosedOnEntry: Boolean = true, showErrorOnEntry: Boolean = false): NavDirections = TaltelinPayNavGraphDirections.toFuelEntryClosed(showFuelCenterClosedOnEntry, showErrorOnEntry)
        fun toFuelOnBoarding(): NavDirections = TaltelinPayNavGraphDirections.toFuelOnBoarding()
    }
}
