package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Surveys the user answered, with the answer.
 *
 * @property value analytics system tracked component name
 */
sealed class TakeSurveyScenarioComponent(val value: ComponentName) {
    data class ScanBagGoCheckout(val surveyFeedback: AnalyticsObject.SurveyFeedback, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.ScanBagGoCheckout) {
        companion object {
            /** Under the scan-bag-go name [feedbackType] for the feedback. */
            operator fun invoke(feedbackType: AnalyticsObject.SurveyFeedback, surveyName: AnalyticsObject.SurveyName) =
                ScanBagGoCheckout(surveyFeedback = feedbackType, surveyName = surveyName)
        }
    }

    data class TaltelinPayComponent(val surveyFeedback: AnalyticsObject.SurveyFeedback, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.TaltelinPay)
}
