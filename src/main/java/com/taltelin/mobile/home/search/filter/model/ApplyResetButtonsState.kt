/*
 * Holds whether the reset and apply filter buttons are enabled.
 */
package com.taltelin.mobile.home.search.filter.model

data class ApplyResetButtonsState(
    val resetButtonEnabled: Boolean,
    val applyButtonEnabled: Boolean
)
