/*
 * Builds a TakeSurveyScenario for the ScanBagGo order confirmation page, mapping a yes/no feedback
 * flag onto the survey's positive or negative feedback type.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent

suspend fun sbgAnalyticSurvey(gavePositiveFeedback: Boolean): TakeSurveyScenario {
    // The survey name is always the ScanBagGo survey and only the feedback type varies: true gives
    // Positive and false gives Negative.
    return TakeSurveyScenario(
        pageName = AnalyticsPageName.ScanBagGo.OrderConfirmation,
        component = TakeSurveyScenarioComponent.ScanBagGoCheckout(
            feedbackType = if (gavePositiveFeedback) AnalyticsObject.SurveyFeedback.Positive else AnalyticsObject.SurveyFeedback.Negative,
            surveyName = AnalyticsObject.SurveyName.ScanBagGoSurvey
        )
    )
}
