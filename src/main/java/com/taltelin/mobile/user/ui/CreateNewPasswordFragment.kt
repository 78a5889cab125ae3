/*
 * Collects a new password twice, checks the first entry and compares it with the second, then
 * passes the trimmed password to a view model shared with the hosting activity. A text watcher on
 * the second field shows or hides a mismatch alert while the user types. The send key on that
 * field runs the same save path as the button. Error strings published by the view model appear as
 * toasts anchored to the second field, and every widget is looked up from the inflated layout on
 * each use.
 */
package com.taltelin.mobile.user.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Fragment class for creating a new password that will be sent to the backend
 * through the forgotPassword flow by the ForgotPasswordViewModel.
 */
@Deprecated(
    "Native forgot password is now deprecated." +
        " This functionality is included in the new authorization code (webview) flow"
)
class CreateNewPasswordFragment : AbstractFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_create_new_password

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created in the activity's store, so it outlives this fragment's view and
     * is shared with anything else that reads that store. The factory is read lazily, so the
     * injected field must be set before viewModel is first touched in onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by createViewModelLazy(
        ForgotPasswordViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { viewModelFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.save_new_password_button).setOnClickListener { onSave() }
        requireView().findViewById<KdsPasswordInput>(R.id.new_password_field_2)
            .addTextChangedListener(textWatcher)
        requireView().findViewById<KdsPasswordInput>(R.id.new_password_field_2)
            .setOnEditorActionListener(onEditorActionListener)

        // Blank messages are ignored. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.snackBarResultLiveData.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage.isNotBlank()) KdsToast(
                viewLifecycleOwner,
                requireView().findViewById<KdsPasswordInput>(R.id.new_password_field_2),
                Toast.LENGTH_SHORT
            ).show(title = "", message = errorMessage, state = ToastState.ERROR)
        })

        // The keyboard is requested before focus moves to the first password field.
        showSoftKeyboard()
        requireView().findViewById<KdsPasswordInput>(R.id.new_password_field).requestFocus()
    }

    private fun showSoftKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    /**
     * Only the first field's own validity is checked, and its validation message wins over the
     * mismatch alert. The match test runs only once that field is valid. On success the alert is
     * hidden, the validation message is cleared and the keyboard is closed before the request is
     * sent.
     */
    private fun onSave() {
        val passwordMatch = requireView().findViewById<KdsPasswordInput>(R.id.new_password_field).text ==
            requireView().findViewById<KdsPasswordInput>(R.id.new_password_field_2).text
        if (requireView().findViewById<KdsPasswordInput>(R.id.new_password_field).isValid()) {
            if (passwordMatch) {
                requireView().findViewById<KdsMessage>(R.id.password_match_alert_message).gone()
                with(requireView().findViewById<KdsPasswordInput>(R.id.new_password_field)) {
                    showValidationMessage(false)
                    GUIUtil.hideSoftKeyboard(this)
                    // The comparison above used the untrimmed text, but the value sent is trimmed,
                    // so " abc " typed in both fields is sent as "abc".
                    viewModel.resetPassword(text.trim().toString())
                }
            } else {
                requireView().findViewById<KdsMessage>(R.id.password_match_alert_message).visible()
            }
        } else requireView().findViewById<KdsPasswordInput>(R.id.new_password_field).showValidationMessage(true)
    }

    /**
     * This watcher is attached only to the second field, so edits made only to the first field do
     * not refresh the alert until the second changes or save runs.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            if (requireView().findViewById<KdsPasswordInput>(R.id.new_password_field).text ==
                requireView().findViewById<KdsPasswordInput>(R.id.new_password_field_2).text
            ) {
                requireView().findViewById<KdsMessage>(R.id.password_match_alert_message).gone()
            } else {
                requireView().findViewById<KdsMessage>(R.id.password_match_alert_message).visible()
            }
        }
    }

    private val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the send action is handled. Returning true consumes it, and any other action
            // returns false so default editor handling still applies.
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    onSave()
                    return true
                }
            }
            return false
        }
    }

    companion object {
        const val FRAGMENT_TAG = "CreateNewPasswordFragment"

        /**
         * Public method to get the [Fragment] instance
         */
        fun buildFragment(): CreateNewPasswordFragment {
            return CreateNewPasswordFragment()
        }
    }
}
