/*
 * Turns the Ways to Save section's reported state into a view state that carries the action button
 * text, and publishes it for the view. Navigation analytics take the state from the caller rather
 * than from the stored view state. They map that state to a component name separately from the
 * text mapping.
 */
package com.taltelin.mobile.home.carousels.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.home.carousels.domain.WaysToSaveState
import com.taltelin.mobile.home.carousels.domain.WaysToSaveViewState

import javax.inject.Inject

/**
 * View model for the Ways to Save section of the home screen
 */
class WaysToSaveViewModel @Inject constructor(
    private val context: Context,
    private val telemeter: Telemeter
) : ViewModel() {
    /**
     * There is no initial value, so observers receive nothing until onViewChanged first runs.
     */
    private val mutableStateLiveData: MutableLiveData<WaysToSaveViewState> = MutableLiveData()
    /**
     * The getter returns the same mutable instance each time, exposed only as read-only LiveData.
     */
    internal val stateLiveData: LiveData<WaysToSaveViewState>
        get() = mutableStateLiveData

    fun onViewChanged(state: WaysToSaveState) {

        // COUPONS and WEEKLY_ADS both get the view-all-offers text; LOADING falls to the else
        // branch and gets the view-all-items text.
        when (state) {
            WaysToSaveState.COUPONS -> {
                val actionText = context.getString(R.string.home_savings_view_all_offers)
                updateView(actionText, WaysToSaveState.COUPONS)
            }
            WaysToSaveState.WEEKLY_ADS -> {
                val actionText = context.getString(R.string.home_savings_view_all_offers)
                updateView(actionText, WaysToSaveState.WEEKLY_ADS)
            }
            else -> {
                val actionText = context.getString(R.string.view_all_items)
                // The else branch always posts LOADING, the only enum value left after the two
                // named cases.
                updateView(actionText, WaysToSaveState.LOADING)
            }
        }
    }

    private fun updateView(buttonString: String, state: WaysToSaveState) {
        val viewState = WaysToSaveViewState(state, buttonString)
        // postValue is asynchronous; if it is called twice before the main thread dispatches, only
        // the later view state is delivered.
        mutableStateLiveData.postValue(viewState)
    }

    /**
     * Uses the caller's currentState, which may differ from the last posted view state.
     */
    fun sendStartNavigateScenario(currentState: WaysToSaveState, usageContext: String) {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                getComponentName(currentState),
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * LOADING maps to ComponentName.Home, so a tap while the section is loading is reported
     * against the Home component.
     */
    private fun getComponentName(currentState: WaysToSaveState): ComponentName =
        when (currentState) {
            WaysToSaveState.COUPONS -> ComponentName.DigitalCoupons
            WaysToSaveState.WEEKLY_ADS -> ComponentName.WeeklyAd
            else -> ComponentName.Home
        }
}
