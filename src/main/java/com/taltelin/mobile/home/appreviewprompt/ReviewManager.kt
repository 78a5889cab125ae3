/*
 * Shows the Play in-app review dialog once each time a stored preference flag is armed. Callers
 * arm the flag with setShowReviewPrompt; requestReview checks and clears it, then asks Play for a
 * ReviewInfo and launches the review flow with it.
 */
package com.taltelin.mobile.home.appreviewprompt

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

class ReviewManager @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {
    fun requestReview(activity: Activity) {
        if (getShouldShowReviewPrompt()) {
            // Cleared before the asynchronous request, so a failed request is not retried until
            // the flag is set again.
            setShowReviewPrompt(false)

            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = request.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished; its result is not checked.
                    }
                }
            }
        }
    }

    fun setShowReviewPrompt(shouldShow: Boolean = true) {
        preferencesManager.setBoolean(SHOULD_SHOW_REVIEW_PROMPT, shouldShow)
    }

    /**
     * Defaults to false, so nothing is shown until the flag has been set.
     */
    private fun getShouldShowReviewPrompt(): Boolean = preferencesManager
        .getBoolean(SHOULD_SHOW_REVIEW_PROMPT, false)

    companion object {
        private const val SHOULD_SHOW_REVIEW_PROMPT = "prefsKeyShouldShowAppReviewPrompt"
    }
}
