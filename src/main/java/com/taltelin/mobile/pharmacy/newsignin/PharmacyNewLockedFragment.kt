/*
 * Shows the screen a pharmacy sign-in flow lands on when an account is locked or temporarily
 * unlocked, and turns the user's choice into an action on the hosting activity. One of three
 * companion builders packs a message and an account value into the arguments, and onCreate reads
 * them back. After the view is inflated, onViewCreated sets the title, hides the keyboard and
 * calls configureFragmentView. That method chooses the texts and which buttons are visible from
 * the account value, then attaches click handlers that log analytics and then dial support,
 * continue as guest, or open the prescriptions web page.
 */
package com.taltelin.mobile.pharmacy.newsignin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.adobe.mobile.Visitor
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.newsignin.util.RXLoginAnalyticsUtil
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * PharmacyNewLockedFragment is the fragment for locked account.
 */
class PharmacyNewLockedFragment : AbstractFragment() {

    /**
     * Both fields are assigned only in onCreate, and only when arguments exist, so the fragment
     * relies on being created through a companion builder.
     */
    private lateinit var lockedMessage: String
    private lateinit var lockedAccount: String

    /**
     * Supplies the support phone number, the site address and the substitutions for bannerized
     * text.
     */
    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Locked Type
     */
    private enum class LockedType() { Banner, EPRN }

    /**
     * Companion object to define static elements of this class
     */
    companion object {
        const val TAG = "PharmacyNewLockedFragment"
        private const val EXTRA_LOCKED_TYPE = "EXTRA_LOCKED_TYPE"
        const val EXTRA_LOCKED_REASON = "EXTRA_LOCKED_REASON"
        const val EXTRA_LOCKED_ACCOUNT = "EXTRA_LOCKED_ACCOUNT"
        /**
         * These three account values are the cases matched by the when in configureFragmentView.
         */
        private const val PHARMACY_ACCOUNT = "PHARMACY_ACCOUNT"
        private const val BANNER_ACCOUNT = "BANNER_ACCOUNT"
        private const val PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT = "PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT"
        /**
         * Method to call for the fragment if it's a Banner account
         */
        fun buildFragmentForBannerAccountLocked(message: String): PharmacyNewLockedFragment {
            // The Banner case shows the supplied message word for word as the locked reason.
            return PharmacyNewLockedFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LOCKED_REASON, message)
                    putString(EXTRA_LOCKED_TYPE, LockedType.Banner.toString())
                    putString(EXTRA_LOCKED_ACCOUNT, BANNER_ACCOUNT)
                }
            }
        }

        /**
         * Method to call for the fragment if it's a Pharmacy account locked
         */
        fun buildFragmentForPharmacyAccountLocked(message: String): PharmacyNewLockedFragment {
            // For this account value, configureFragmentView shows a fixed string resource as the
            // reason rather than the message.
            return PharmacyNewLockedFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LOCKED_REASON, message)
                    putString(EXTRA_LOCKED_TYPE, LockedType.EPRN.toString())
                    putString(EXTRA_LOCKED_ACCOUNT, PHARMACY_ACCOUNT)
                }
            }
        }

        /**
         * Method to call for the fragment if it's a Pharmacy account is temporarily unlocked
         */
        fun buildFragmentForPharmacyAccountTemporarilyUnlocked(message: String): PharmacyNewLockedFragment {
            // Stores the same EPRN type as a locked pharmacy account, so only the account value
            // tells the two cases apart.
            return PharmacyNewLockedFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LOCKED_REASON, message)
                    putString(EXTRA_LOCKED_TYPE, LockedType.EPRN.toString())
                    putString(EXTRA_LOCKED_ACCOUNT, PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT)
                }
            }
        }
    }

    /**
     * Called to do initial creation of a fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields an empty string, which matches no when branch, so the
            // branch-specific texts are not set, but the click handlers are still attached.
            lockedMessage = it.getString(EXTRA_LOCKED_REASON, "")
            lockedAccount = it.getString(EXTRA_LOCKED_ACCOUNT, "")
        }
    }

    /**
     * Inflates the locked account layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pharmacy_login_new_locked, container, false)
    }

    /**
     * This will be called immediately after onCreateView has returned,
     * but before any saved state has been restored in to the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.action_bar_pharmacy_locked_screen)
        hideSoftInputKeyboard()
        configureFragmentView(view)
    }

    private fun hideSoftInputKeyboard() {
        // The safe cast means a missing service skips the call instead of throwing. The window
        // token comes from the fragment's view, which exists here because this runs from
        // onViewCreated.
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(
            view?.windowToken, 0
        )
    }
    private fun configureFragmentView(view: View?) {
        // Each branch sets the reason label and shows exactly one of the call-support and
        // reset-questions buttons. For example, PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT bannerizes
        // the instructions, hides the call button and shows the reset button.
        when (lockedAccount) {
            PHARMACY_ACCOUNT -> {
                requireView().findViewById<KdsMessage>(R.id.pharmacy_locked_reason_text)
                    .setMessageLabel(resources.getString(R.string.pharmacy_locked_security_questions))
                requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id)
                    .visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.pharmacy_locked_reset_questions_id).visibility = View.GONE
                // The phone-number string is passed through BannerizeHelper.bannerize with the
                // injected banner before it is used as the button label.
                requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id).text =
                    BannerizeHelper.bannerize(
                    getString(R.string.pharmacy_locked_screen_phone_number_banner_specific),
                    banner
                )
            }
            PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT -> {
                requireView().findViewById<KdsMessage>(R.id.pharmacy_locked_reason_text)
                    .setMessageLabel(resources.getString(R.string.pharmacy_locked_temporarily_unlocked_reason_text))
                requireView().findViewById<TextView>(R.id.pharmacy_locked_instructions_id).text =
                    BannerizeHelper.bannerize(
                    getString(R.string.pharmacy_locked_temporarily_unlocked_instructions_text),
                    banner
                )
                requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pharmacy_locked_reset_questions_id).visibility = View.VISIBLE
            }
            BANNER_ACCOUNT -> {
                requireView().findViewById<KdsMessage>(R.id.pharmacy_locked_reason_text)
                    .setMessageLabel(lockedMessage)
                requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id)
                    .visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.pharmacy_locked_reset_questions_id).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id).text =
                    BannerizeHelper.bannerize(
                    getString(R.string.pharmacy_locked_screen_phone_number_banner_specific),
                    banner
                )
            }
        }
        val activity = requireActivity()
        // Checked once here and captured by the click handler, so the dial intent builder knows
        // whether the device has telephony.
        val hasTelephony = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        requireView().findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id)
            .setOnClickListener {
                // Analytics is recorded first. finish only requests that the activity close, so
                // the fragment is still attached when startActivity runs in the same handler.
                RXLoginAnalyticsUtil.rxLoginClickToCall(analyticsManager, banner.pharmacySupportPhone)
                requireActivity().finish()
                startActivity(IntentUtil.buildIntentForDialingPhoneNumber(hasTelephony, banner.pharmacySupportPhone))
            }

        requireView().findViewById<TextView>(R.id.pharmacy_locked_continue_as_guest_button_id)
            .setOnClickListener {
                RXLoginAnalyticsUtil.rxLoginAnalyticForContinueAsGuest(analyticsManager,
                    UsageContext.Custom("continue as guest"))
                // The result is set before finish so it is delivered with the close. It is
                // CANCELED, but the EXTRA_ACCOUNT_LOCKED flag lets the receiver tell this choice
                // apart from a plain back-out.
                val intent = Intent().putExtra("EXTRA_ACCOUNT_LOCKED", true)
                this@PharmacyNewLockedFragment.activity?.setResult(Activity.RESULT_CANCELED, intent)
                requireActivity().finish()
            }

        requireView().findViewById<TextView>(R.id.pharmacy_locked_reset_questions_id)
            .setOnClickListener {
                // The address is built by concatenation, with banner.bannerUrl between a fixed
                // prefix and the prescriptions path, so a malformed bannerUrl produces a malformed
                // address.
                val customerProfile = Uri.parse(
                    "https://www." +
                            banner.bannerUrl + "/myprescriptions"
                )
                RXLoginAnalyticsUtil.rxLoginStartNavigate(
                    analyticsManager,
                    customerProfile.toString()
                )
                // The address is passed through the Adobe Visitor.appendToURL call before the
                // webpage intent is built. Unlike the call handler, this path leaves the activity
                // open.
                startActivity(
                    IntentUtil.buildIntentForOpeningWebpage(
                        Visitor.appendToURL(customerProfile.toString())
                    )
                )
            }
    }
}
