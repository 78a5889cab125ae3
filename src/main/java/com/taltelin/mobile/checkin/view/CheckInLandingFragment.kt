/*
 * Shows the check-in screen for an order and collects a parking spot. The field is pre-filled from
 * the view model, the character counter and the submit button are kept in step with the text, and
 * the spot is sent with the GO key or the button. The CheckInViewModel is scoped to the activity,
 * so its orderId, checkInSpot and state are shared with the host. The state observer switches
 * between three views: loader, input frame and completion frame. Exactly one of them is visible
 * after each Loading, Success or Failure state.
 */
package com.taltelin.mobile.checkin.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.model.CheckInState
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.databinding.CheckInLandingFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Fragment to handle the actual pick up location information for a single pick up item.
 */
class CheckInLandingFragment : ViewBindingFragment<CheckInLandingFragmentBinding>(CheckInLandingFragmentBinding::inflate) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily from the host activity's store, so vmFactory must be injected before the
     * first access to viewModel.
     */
    val viewModel: CheckInViewModel by activityViewModels { vmFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            checkInOrderNumber.text = getString(
                              R.string.check_in_order_id_template,
                              viewModel.orderId
                      )
            // Shows a count of 0 until the text watcher reports a real length.
            updateInputCount(0)
        }

        setupListeners()
        setupObserver()
        // Runs after setupListeners, so the setText call in checkIfParked fires the text watcher
        // and updates the counter for the pre-filled value.
        checkIfParked()
    }

    override fun onResume() {
        super.onResume()
        // Posting waits until the view is attached, so that the focus request and the forced
        // keyboard take effect each time the screen resumes.
        binding.checkInSpotInput.post {
            binding.checkInSpotInput.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onResume forced open, so it does not stay up while the fragment
        // is paused.
        GUIUtil.hideSoftKeyboard(view)
    }

    /**
     * Configures an observer for the CheckInState coming from the checkInViewModel's state.
     */
    private fun setupObserver() = viewModel.state.observe(
        viewLifecycleOwner,
        Observer { state ->
            when (state) {
                is CheckInState.Start -> {
                    // Do nothing on start.
                }
                is CheckInState.Loading -> showLoader()
                is CheckInState.Success -> showCompleteInfo(state.spot)
                is CheckInState.Failure -> showCheckInError()
            }
        })

    /**
     * Configures the listeners for the check in input and submit button.
     */
    private fun setupListeners() {
        binding.checkInSpotInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                updateInputCount(s?.length ?: 0)
                // The counter uses the raw length, but the button needs non-blank text: "  " shows
                // a count of 2 with the button disabled.
                binding.checkInSubmitButton.setEnabledState(!s.isNullOrBlank())
            }
        })

        binding.checkInSpotInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the GO action is consumed. Returning false for other actions leaves them to
                // the default editor handling.
                EditorInfo.IME_ACTION_GO -> {
                    submitCheckIn()
                    true
                }
                else -> false
            }
        }

        binding.checkInSubmitButton.setOnClickListener { submitCheckIn() }
    }

    /**
     * Attempts to carry out a check in request with the parking spot value currently in the
     * input field.
     */
    private fun submitCheckIn() {
        // The field's current Editable is passed as it is, with no trimming.
        val parkingSpot = binding.checkInSpotInput.text
        GUIUtil.hideSoftKeyboard(view)
        viewModel.submitCheckIn(parkingSpot)
    }

    private fun updateInputCount(count: Int) {
        binding.checkInSpotInputCharCount.text = getString(
                              R.string.pick_up_spot_input_count_template,
                              count
                      )
    }


    /**
     * The loader replaces both frames while a request is in progress.
     */
    private fun showLoader() {
        binding.checkInLoadingView.visibility = View.VISIBLE
        binding.checkInSubmissionFrame.visibility = View.GONE
        binding.checkInCompleteFrame.visibility = View.GONE
    }

    private fun showCompleteInfo(spot: String) {
        binding.checkInPickupSpot.text = getString(R.string.pick_up_spot_template, spot)
        binding.checkInLoadingView.visibility = View.GONE
        binding.checkInSubmissionFrame.visibility = View.GONE
        binding.checkInCompleteFrame.visibility = View.VISIBLE
        // Logged on every Success state the observer delivers.
        CheckInAnalytics.confirmationLoaded()
    }

    private fun showCheckInError() {
        binding.checkInLoadingView.visibility = View.GONE
        // Brings the input frame back with the text still in it, so the user can dismiss the
        // dialog and submit again.
        binding.checkInSubmissionFrame.visibility = View.VISIBLE
        binding.checkInCompleteFrame.visibility = View.GONE
        openAlertDialog(
            R.string.did_not_submit_title,
            R.string.did_not_submit_message,
            R.string.dismiss
        )
    }

    /**
     * Take the initial value from the checkInViewModel and pre-populate the parking spot text
     * field if possible.
     */
    private fun checkIfParked() {
        viewModel.checkInSpot.apply {
            // The stored spot is written into the field and the cursor is placed after its last
            // character. The button is enabled for any non-empty value, including whitespace.
            binding.checkInSpotInput.setText(this)
            binding.checkInSpotInput.setSelection(this.length)
            binding.checkInSubmitButton.setEnabledState(this.isNotEmpty())
        }
    }

    companion object {

        /**
         * Creates a new fragment to handle all of the parked state functionality.
         *
         * @return A new instance of CheckInLandingFragment.
         */
        fun create(): CheckInLandingFragment = CheckInLandingFragment()
    }
}
