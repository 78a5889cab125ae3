/*
 * Shows a dialog where the user types a PLU; onStart sizes it to nine tenths of the screen width
 * and gives it a rounded background. A text watcher enables the look-up button once the input
 * reaches four characters and hides any validation message on each edit. On look-up, the trimmed
 * text is checked by the activity-scoped SbgHomeViewModel: a valid entry is handed to it and the
 * dialog closes, while an invalid one shows a range message and is reported through analytics. The
 * keyboard is raised on every resume and hidden before each dismiss.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.util.toStringOrEmpty
import com.taltelin.mobile.databinding.FragmentPluEntryDialogBinding
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class SbgPluEntryDialogFragment :
    ViewBindingDialogFragment<FragmentPluEntryDialogBinding>(FragmentPluEntryDialogBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the activity's ViewModelStore, so this dialog shares one instance with the
     * activity and anything else scoped to it; the factory is read lazily, so viewModelFactory
     * must be injected before sbgHomeViewModel is first accessed.
     */
    private val sbgHomeViewModelDelegate =
        createViewModelLazy(
            SbgHomeViewModel::class,
            { requireActivity().viewModelStore },
            ::viewModelFactory
        )

    internal val sbgHomeViewModel: SbgHomeViewModel
        get() = sbgHomeViewModelDelegate.value

    override fun onStart() {
        super.onStart()

        val metrics = DisplayMetrics()
        val display =
            (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        display?.getMetrics(metrics)
        // Integer math, for example a 1080 px wide screen gives 1080 * 9 / 10 = 972 px.
        val width = metrics.widthPixels * DIALOG_WIDTH_FACTOR / DIALOG_RATIO_FACTOR

        dialog?.let {
            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.sbg_rounded_dialog_corner
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
    }

    private fun setUpActionable() {
        binding.apply {
            pluInput.addTextChangedListener(textChangeListener)
            pluEntryCancelButton.setSafeOnClickListener {
                hideKeyBoard()
                dismiss()
            }
            pluLookUpButton.setSafeOnClickListener {
                // Validation sees the trimmed text, while the enable check in onTextChanged counts
                // raw length, so spaces can enable the button for an entry that is then rejected.
                val enteredPlu = pluInput.text.trim().toString()
                if (sbgHomeViewModel.isPluValid(enteredPlu)) {
                    hideKeyBoard()
                    sbgHomeViewModel.onPluLookUp(enteredPlu)
                    dismiss()
                } else {
                    pluInput.messageLabel =
                        getString(R.string.sbg_plu_look_up_invalid_range_message)
                    pluInput.showValidationMessage(true)
                    sbgHomeViewModel.sendBadPluEntryAnalytics(
                        getString(R.string.sbg_plu_look_up_invalid_range_message)
                    )
                }
            }
            // Starts disabled; only the text watcher turns it on.
            pluLookUpButton.setEnabledState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus and the keyboard come back whenever the dialog returns to
        // the foreground.
        showKeyboard()
    }

    private fun showKeyboard() {
        binding.pluInput.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
    }

    /**
     * Uses the input's window token, so it must run while the view is still attached, which is why
     * both buttons call it before dismiss.
     */
    internal fun hideKeyBoard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                binding.pluInput.windowToken,
                0
            )
    }

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // no op
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Null is treated as empty; "123" keeps the button disabled, "1234" enables it.
            binding.pluLookUpButton.setEnabledState(
                sequence
                    .toStringOrEmpty()
                    .length >= PLU_MINIMUM_LENGTH
            )
            binding.pluInput.showValidationMessage(false)
        }

        override fun afterTextChanged(s: Editable?) {
            // no op
        }
    }

    companion object {
        const val FRAGMENT_NAME = "PluEntry"
        private const val PLU_MINIMUM_LENGTH = 4
        private const val DIALOG_RATIO_FACTOR = 10
        private const val DIALOG_WIDTH_FACTOR = 9

        fun newInstance() =
            SbgPluEntryDialogFragment().apply {
                // Back presses and outside taps cannot close it, leaving the cancel button or a
                // valid look-up as the only ways out.
                isCancelable = false
            }
    }
}
