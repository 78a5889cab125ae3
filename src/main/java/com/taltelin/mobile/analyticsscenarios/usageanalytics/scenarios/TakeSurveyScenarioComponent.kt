package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Surveys the user answered, with the answer.
 *
 * @property value analytics system tracked component name
 */
sealed class TakeSurveyScenarioComponent(val value: ComponentName) {
    data class ScanBagGoCheckout(val surveyFeedback: AnalyticsObject.SurveyFeedback, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.ScanBagGoCheckout)

    data class TaltelinPayComponent(val surveyFeedback: AnalyticsObject.SurveyFeedback, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.TaltelinPay)
}
