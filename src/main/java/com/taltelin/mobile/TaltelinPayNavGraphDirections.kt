/*
 * Builds the NavDirections for this navigation graph's global actions. Each companion factory
 * pairs an action id from R.id with its arguments. Most actions carry an empty Bundle, while the
 * two fuel entry actions put both of their flags into the Bundle under their property names. The
 * private constructor makes the companion factories the only way to get these directions.
 */
package com.taltelin.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The actions of the Taltelin Pay navigation graph that any of its screens can take.
 */
class TaltelinPayNavGraphDirections private constructor() {

    private data class ActionOnly(private val actionId: Int) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = Bundle()
    }

    private data class ToFuelEntry(
        private val actionId: Int,
        val showFuelCenterClosedOnEntry: Boolean,
        val showErrorOnEntry: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("showFuelCenterClosedOnEntry", showFuelCenterClosedOnEntry)
            putBoolean("showErrorOnEntry", showErrorOnEntry)
        }
    }

    companion object {
        fun toCreatePinFlow(): NavDirections = ActionOnly(R.id.toCreatePinFlow)

        fun toFuelPump(): NavDirections = ActionOnly(R.id.toFuelPump)

        /**
         * toFuelEntry and toFuelEntryClosed differ only in their action id and in the default for
         * showFuelCenterClosedOnEntry: false here and true for the closed action. Callers can
         * still pass either flag explicitly.
         */
        fun toFuelEntry(showFuelCenterClosedOnEntry: Boolean = false, showErrorOnEntry: Boolean = false): NavDirections =
            ToFuelEntry(R.id.toFuelEntry, showFuelCenterClosedOnEntry, showErrorOnEntry)

        fun toFuelEntryClosed(showFuelCenterClosedOnEntry: Boolean = true, showErrorOnEntry: Boolean = false): NavDirections =
            ToFuelEntry(R.id.toFuelEntryClosed, showFuelCenterClosedOnEntry, showErrorOnEntry)

        fun toFuelOnBoarding(): NavDirections = ActionOnly(R.id.toFuelOnBoarding)
    }
}
