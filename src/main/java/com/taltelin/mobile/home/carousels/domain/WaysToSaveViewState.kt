/*
 * Pairs a Ways to Save state with its resolved button text.
 */
package com.taltelin.mobile.home.carousels.domain

data class WaysToSaveViewState(val state: WaysToSaveState, val actionText: String)
