package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel.FeedbackState.FEEDBACK_MESSAGE
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel.FeedbackState.FEEDBACK_NEGATIVE
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel.FeedbackState.FEEDBACK_POSITIVE
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel.FeedbackState.NONE
import com.taltelin.mobile.databinding.FragmentFeedbackCardBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * These keys are private to the fragment. This referrer key has the same text as the activity's
 * FEEDBACK_REFERRER, but the two constants are separate.
 */
private const val FEEDBACK_MESSAGE_TEXT: String = "message"
private const val FEEDBACK_REFERRER: String = "referrer"

/**
 * A card allowing the user to interact with the feedback flow.
 * Use the [FeedbackCardFragment.newInstance] factory method
 * to create an instance of this fragment.
 */
class FeedbackCardFragment : ViewBindingFragment<FragmentFeedbackCardBinding>(
    FragmentFeedbackCardBinding::inflate
) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FeedbackCardViewModel by viewModels { viewModelFactory }

    private var callbackListener : OnClickCallback? = null

    /**
     * Callback for when specific feedback actions are undertaken from the card.
     */
    interface OnClickCallback {

        /**
         * Callback for when the user decides to interact with the card to leave feedback.
         * @param feedback: `true`if the interaction was positive,
         *  and `false` if it was negative
         */
        fun onFeedbackInteractionClick(feedback : Boolean)

        /**
         * Callback for when the user taps the comment box in the card.
         */
        fun onFeedbackCommentClick()
    }

    companion object {

        /**
         * Factory method for creating an instance of this fragment.
         * @return A new instance of this [FeedbackCardFragment].
         */
        fun newInstance (
            referrer: String,
            @StringRes message: Int,
            listener: OnClickCallback): FeedbackCardFragment {
            return FeedbackCardFragment().apply {
                // The listener is kept in a plain field, not in the arguments. A fragment the
                // system recreates from its arguments takes the listener from its parent fragment
                // or host in onAttach when either implements the callback, or from a host that
                // attaches it again; otherwise the null-safe calls in the click handlers skip it.
                attachListener(listener)
                arguments = Bundle().apply {
                    putString(FEEDBACK_REFERRER, referrer)
                    putInt(FEEDBACK_MESSAGE_TEXT, message)
                }
            }
        }

        const val FEEDBACK_CARD_FRAGMENT_TAG = "FeedbackCardFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (callbackListener == null) {
            callbackListener = parentFragment as? OnClickCallback ?: context as? OnClickCallback
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        registerObservers()
    }

    private fun registerObservers() {
        // Each new state first hides both the message box and the comment container, so only the
        // part for the current state is shown.
        viewModel.feedbackState.observe(viewLifecycleOwner) { feedbackState ->
            feedbackState?.let {
                binding.feedbackTextBox.isVisible = false
                binding.feedbackCommentContainer.isVisible = false

                when (feedbackState) {
                    // Show feedback only.
                    FEEDBACK_MESSAGE -> {
                        // When the arguments hold no message the text is set to null; with no
                        // arguments at all getInt is never reached. A stored zero would be passed
                        // to getString as is.
                        binding.feedbackText.text = arguments?.getInt(FEEDBACK_MESSAGE_TEXT)?.let {
                            resources.getString(
                                it
                            )
                        }
                        binding.feedbackTextBox.isVisible = true
                        showMessagingContainer()
                    }

                    // Show both feedback happy, and sad => show comment portion.
                    FEEDBACK_POSITIVE, FEEDBACK_NEGATIVE -> {
                        binding.feedbackCommentContainer.isVisible = true
                        showMessagingContainer()
                    }

                    NONE -> {
                        // Only the whole card is hidden here. The card stays hidden until a later
                        // message, positive or negative state shows it again.
                        binding.feedbackCard.isVisible = false
                    }
                }
            }
        }
    }

    private fun registerListeners() {

        binding.feedbackContainerPositive.setSafeOnClickListener {
            // The view model is updated before the caller's callback, so the view model already
            // holds the new interaction when the callback runs.
            viewModel.onFeedbackInteraction(true)
            callbackListener?.onFeedbackInteractionClick(true)
        }

        binding.feedbackContainerNegative.setSafeOnClickListener {
            viewModel.onFeedbackInteraction(false)
            callbackListener?.onFeedbackInteractionClick(false)
        }

        binding.feedbackCommentContainer.setSafeOnClickListener {
            viewModel.onCommentInteraction()
            callbackListener?.onFeedbackCommentClick()
            // This runs after the view model call, so feedbackInteraction.value passed to the
            // intent includes this comment tap.
            navigateToFeedbackWebView()
        }
    }

    private fun navigateToFeedbackWebView() {
        activity?.let {
            val intent =
                if (arguments?.getString(FEEDBACK_REFERRER) != null) {
                    // The referrer is read a second time after the null check, so another null
                    // check is still needed before building the intent.
                    arguments?.getString(FEEDBACK_REFERRER).let { referrer ->
                        referrer?.let { it1 ->
                            QualtricsFeedbackActivity.buildIntent(
                                it,
                                it1,
                                viewModel.feedbackInteraction.value
                            )
                        }
                    }
                } else {
                    null
                }

            // With no referrer the intent is null, and that null is passed straight to
            // startActivity.
            startActivity(intent)
        }
    }

    internal fun attachListener(listener : OnClickCallback) {
        callbackListener = listener
    }

    private fun showMessagingContainer() {
        binding.feedbackCard.isVisible = true
        AnimationUtils.loadAnimation(
            requireActivity(),
            R.anim.grow_from_top
        )
            .also { anim ->
                anim.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                // The start offset is in milliseconds: the grow animation begins 200 ms after the
                // card is made visible, then runs for the platform's long animation time.
                anim.startOffset = 200
                binding.feedbackCard.startAnimation(anim)
            }
    }
}
