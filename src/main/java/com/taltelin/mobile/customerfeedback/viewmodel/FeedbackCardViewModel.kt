package com.taltelin.mobile.customerfeedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * This view-model is used by the feedback-card to handle the view logic to respond to
 * the users input's
 */
class FeedbackCardViewModel @Inject constructor() : ViewModel() {

    companion object {
        /**
         * These strings are what observers of feedbackInteraction receive.
         */
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
    }

    /**
     * Enum to track all of the possible feedback-card states
     */
    enum class FeedbackState {
        FEEDBACK_MESSAGE,
        FEEDBACK_POSITIVE,
        FEEDBACK_NEGATIVE,
        NONE
    }

    // Feedback state for the feedback-card
    private val _feedbackState = MutableLiveData(FeedbackState.FEEDBACK_MESSAGE)
    /**
     * The card starts by showing the feedback message until the user answers.
     */
    val feedbackState: LiveData<FeedbackState> = _feedbackState

    // Feedback type given by the user ("positive" or "negative")
    private val _feedbackInteraction = MutableLiveData<String>()
    val feedbackInteraction: LiveData<String> = _feedbackInteraction

    /**
     * Responds to the users feedback input
     *
     * @param gavePositiveFeedback true if the user gave positive feedback
     */
    fun onFeedbackInteraction(gavePositiveFeedback: Boolean) {
        // postValue hands values to the main thread later, so the interaction is queued before the
        // state and observers may only see the latest value of each.
        if (gavePositiveFeedback) {
            _feedbackInteraction.postValue(POSITIVE)
            _feedbackState.postValue(FeedbackState.FEEDBACK_POSITIVE)
        } else {
            _feedbackInteraction.postValue(NEGATIVE)
            _feedbackState.postValue(FeedbackState.FEEDBACK_NEGATIVE)
        }
    }

    /**
     * Responds to the dismissal of the feedback card for user feedback
     */
    fun onCommentInteraction() {
        // Only the state goes to NONE; the last positive or negative interaction is kept.
        _feedbackState.postValue(FeedbackState.NONE)
    }
}
