/*
 * Serves the in-store onboarding screens by wrapping three injected helpers: a switcher that
 * reports scan-bag-go availability (only the first component of its result is used), a preferences
 * manager that records which onboarding message was seen, and an analytics manager that receives
 * scenario events. Every analytics event names the same welcome screen page. The view model keeps
 * no state of its own, so callers decide when and how often start, continue, complete and navigate
 * events are sent.
 */
package com.taltelin.mobile.instore.model

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import javax.inject.Inject

/**
 * ViewModel responsible for providing data to onboarding flow
 */
class InStoreOnBoardingViewModel @Inject constructor(
    private val inStoreSwitcher: InStoreSwitcher,
    private val preferenceManager: TaltelinPreferencesManager,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Checks if scan and go is available
     */
    fun isScanBagGoAvailable(): Boolean = inStoreSwitcher.isSbgAvailable().first

    /**
     * Stores in preferences that a message was seen
     *
     * @param onBoarding the key to store in preferences
     */
    fun onBoardingShown(onBoarding: String) {
        // Any string key is accepted, and the flag is always set to true, so each onboarding
        // message can be tracked under its own key.
        preferenceManager.setBoolean(onBoarding, true)
        // Runs after the flag is written and on every call, so the init event is sent each time a
        // message is marked shown, not once per key.
        sendInitAppAnalytics()
    }

    /**
     * Sends flow initialization event to analytics
     */
    private fun sendInitAppAnalytics() {
        // The init event carries only the screen, with no component or usage context.
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(
                screen = AnalyticsPageName.HomePages.WelcomeScreen
            )
        )
    }

    /**
     * Sends flow start event to analytics
     */
    fun sendStartFlowAnalytics() {
        // Start, continue and complete each take a value from their own component type, all named
        // OnboardingStoreMode, so the three events describe one flow.
        analyticsManager.sendScenarioAnalytics(
            StartFlowScenario(
                componentName = StartFlowComponent.OnboardingStoreMode,
                screen = AnalyticsPageName.HomePages.WelcomeScreen
            )
        )
    }

    /**
     * Sends flow continue event to analytics
     */
    fun sendContinueFlowAnalytics() {
        analyticsManager.sendScenarioAnalytics(
            ContinueFlowScenario(
                componentName = ContinueFlowComponentName.OnboardingStoreMode,
                screen = AnalyticsPageName.HomePages.WelcomeScreen
            )
        )
    }

    /**
     * Sends flow complete event to analytics
     */
    fun sendCompleteFlowAnalytics() {
        // Nothing here checks that the start or continue events were sent first; the caller keeps
        // that order.
        analyticsManager.sendScenarioAnalytics(
            CompleteFlowScenario(
                componentName = CompleteFlowComponent.OnboardingStoreMode,
                screen = AnalyticsPageName.HomePages.WelcomeScreen
            )
        )
    }

    /**
     * Sends navigate event to analytics
     *
     * @param index onboarding page number
     */
    fun sendStartNavigateAnalytics(index: Int = 1) {
        // With the default index, a call such as sendStartNavigateAnalytics() reports page 1; the
        // usage context is always the fixed SkipAll text, whatever the page.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                screen = AnalyticsPageName.HomePages.WelcomeScreen,
                component = ComponentName.OnboardingStoreMode,
                usageContext = UsageContext.Custom(SkipAll),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                pageNumber = index
            )
        )
    }

    companion object {
        /**
         * Public, so other code can use the same text; here it is sent as the custom usage context
         * of the navigate event.
         */
        const val SkipAll = "skip all"
    }
}
