/*
 * Fragment that shows a security question held by a view model it shares with its host activity,
 * collects the typed answer and a trusted-device choice, and passes them to the view model for
 * validation. onViewCreated hides the keyboard, sets the activity title, then wires observers and
 * listeners. Each securityQuestion update goes through flushSecurityQuestionView, which records
 * the shown question's id in questionId. The submit click later sends that id with the input text.
 * Submit starts disabled and is enabled only while the answer is longer than three characters, and
 * view-model messages appear as snackbars anchored to the answer input.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * Asks the pharmacy login security question and submits the answer.
 */
class PharmacyWebLoginQuestionFragment : AbstractDialogFragment() {
    /**
     * Read only when viewModel is first used, so it must be set before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: PharmacyWebLoginViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Id of the question last put on screen. It is null until the first state arrives, is used to
     * tell a new question from a repeat, and is the id that submit sends.
     */
    private var questionId: String? = null

    companion object {
        /**
         * Only the analytics feature name goes into the arguments; the question itself comes from
         * the view model.
         */
        fun build(): PharmacyWebLoginQuestionFragment {
            val args = Bundle().apply {
                putString("EXTRA_ANALYTICS_FEATURE_NAME", "pharmacy authentication")
            }
            return PharmacyWebLoginQuestionFragment().apply {
                arguments = args
            }
        }

        const val TAG = "PharmacyWebLoginQFrag"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pharmacy_login_security_question_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSoftInputKeyboard()
        requireActivity().setTitle(R.string.action_bar_pharmacy_security_question)
        initObservers()
        initListeners()
    }

    /**
     * For a new id, e.g. "A" while questionId is null, it shows the text, clears the answer and
     * uses the question as the input's content description. For the same id, as after the view is
     * recreated, it restores the stored answerText, with null shown as empty. Either way the
     * checkbox follows trustedDevice.
     */
    private fun flushSecurityQuestionView(pharmacySecurityQuestionState: PharmacyWebLoginViewModel.PharmacyLoginSecurityQuestionState?) {
        pharmacySecurityQuestionState?.let {
            if (questionId != it.questionId) {
                questionId = it.questionId
                requireView().findViewById<TextView>(R.id.pharmacy_login_security_question_text)?.let {
                    requireView().findViewById<TextView>(R.id.pharmacy_login_security_question_text).text =
                        pharmacySecurityQuestionState.questionText
                }

                // Clearing the text fires the text watcher below, which disables submit again.
                requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).setText("")
                requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text)?.let {
                    requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).contentDescription =
                        pharmacySecurityQuestionState.questionText
                }
            } else {
                requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text)?.let {
                    requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).contentDescription =
                        pharmacySecurityQuestionState.questionText
                    requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).setText(
                        pharmacySecurityQuestionState.answerText ?: ""
                    )
                }
            }
            requireView().findViewById<CheckBox>(R.id.pharmacy_login_security_question_device_trust_id).isChecked =
                pharmacySecurityQuestionState.trustedDevice
        }
    }

    private fun initObservers() {
        // Null states are skipped, so the screen keeps showing the last question.
        viewModel.securityQuestion.observe(viewLifecycleOwner, {
            if (it != null) {
                flushSecurityQuestionView(it)
            }
        })

        // Only a true value acts (hides the keyboard); false is ignored.
        viewModel.showServiceExceptionResendMsg.observe(viewLifecycleOwner) { showKdsMessage ->
            if (showKdsMessage) {
                hideSoftInputKeyboard()
            }
        }

        viewModel.snackBarResult.observe(viewLifecycleOwner) { message ->
            showKdsSnackBar(message)
        }
    }

    private fun initListeners() {
        // Starts disabled; only the text watcher below turns it back on.
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_security_question_submit_button_id).disable()
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_security_question_submit_button_id)
            .setOnClickListener {
                val tb = requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text)
                val q = tb?.text
                // questionId stays null if no question state has arrived yet; the malformed-text
                // message is then handed to the view model instead of submitting.
                if (questionId != null && q != null) {
                    // questionId is a mutable property, so Kotlin cannot smart-cast it; the cast
                    // depends on the null check just above.
                    val currentQuestionId = questionId as String
                    val currentAnswer = q
                    val isTrusted =
                        requireView().findViewById<CheckBox>(R.id.pharmacy_login_security_question_device_trust_id).isChecked
                    viewModel.validateSecurityQuestionAnswer(currentQuestionId, currentAnswer, isTrusted)
                } else {
                    viewModel.displayMessage(getString(R.string.pharmacy_securityquestions_malformed_text))
                }
            }

        requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text) != null) {
                        // Elvis binds tighter than >, so missing text counts as 0. Four characters
                        // enable submit, three or fewer disable it.
                        if (requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).text?.length ?: 0 > 3) {
                            requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_security_question_submit_button_id)
                                .enable()
                        } else {
                            requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_security_question_submit_button_id)
                                .disable()
                        }
                    }
                }
            })
    }

    private fun showKdsSnackBar(message: String) {
        // The answer input is the anchor view, and the snackbar is bound to viewLifecycleOwner.
        KdsSnackbar(
            viewLifecycleOwner,
            requireView().findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text),
            message,
            0
        ).noAction()
    }

    private fun hideSoftInputKeyboard() {
        // as? gives null if the service is not an InputMethodManager, and the call is then
        // skipped.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Observers were registered with viewLifecycleOwner, so they are removed along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
