package com.taltelin.mobile.customerfeedback.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder
import javax.inject.Inject

/**
 * This view-model is used by the Qualtric feedback mobile-web-view to help
 * build the URL to be pushed into the mobile-web-view.
 */
class QualtricsFeedbackViewModel @Inject constructor(private val feedbackUrlBuilder: FeedbackUrlBuilder) :
    ViewModel() {

    // Url pushed into the mobile-web-view
    var feedbackURL: String = ""
        /**
         * Only buildUrl writes this, so it stays empty until buildUrl is called.
         */
        private set

    // Referrer passed into the URL
    var referredText: String = ""

    // Feedback passed into the URL
    var feedback: String = ""

    // True if the device has a small form factor
    var isThisDeviceSmall: Boolean = true

    /**
     * Triggers the building of the URL
     */
    fun buildUrl() {
        // Set referredText, feedback and isThisDeviceSmall before calling, because their current
        // values are read here.
        feedbackURL = feedbackUrlBuilder
            .withIsFormFactorSmall(isThisDeviceSmall)
            .withReferrer(referredText)
            .withFeedback(feedback)
            .build()
    }
}
