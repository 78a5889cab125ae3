package com.taltelin.mobile.esbg.model

/**
 * Sends the view bag analytics scenario on behalf of the [SbgHomeViewModel].
 */
class SendViewBagAnalyticsScope(private val model: SbgHomeViewModel) {
    /**
     * Sends the bag being viewed event to analytics.
     */
    suspend operator fun invoke() {
        model.bannerAnalytics.sendScenario {

            // The scenario is built inside the sendScenario block, so the bag is read only when
            // the event is actually sent.
            SendViewBagAnalyticsScenarioBuilder(model)()
        }
    }
}
