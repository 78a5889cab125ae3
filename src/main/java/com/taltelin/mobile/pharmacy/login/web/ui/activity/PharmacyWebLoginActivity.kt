package com.taltelin.mobile.pharmacy.login.web.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.common.SimpleAlertDialog
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginFragment
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginQuestionFragment
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.NavigateEvent
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.NotifyEvent
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Pharmacy Web Login Activity
 *
 * This activity manages the internal navigation and flow for pharmacy log in. This class also will send the result
 * of a successful login to a previous activity being launched for results.
 *
 * Supports:
 *  - Launching for a result to complete log in from within another flow.
 *  - Pharmacy only Log In flow.
 *  - Allow user sign in to app
 *  - Allow user sign in to app and pharmacy.
 *  - Allow user sign in to pharmacy.
 * */
class PharmacyWebLoginActivity : BasePharmacyFragmentActivity() {

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PharmacyWebLoginViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * True only when the activity was started through buildLoginForResults; a missing intent or
     * extra means the normal flow, not for-result mode.
     */
    private val sendResults by lazy { intent?.getBooleanExtra(EXTRA_PHARMACY_FOR_RESULT, false) ?: false }
    private var lockedFragment: PharmacyNewLockedFragment? = null

    // Reuses the fragment already in the activity if present, otherwise builds a new one.
    private val questionFragment: PharmacyWebLoginQuestionFragment
        get() = FragmentHelper.getFragmentByTag(this, "PharmacyWebLoginQFrag") as? PharmacyWebLoginQuestionFragment
            ?: PharmacyWebLoginQuestionFragment.build()

    private val splashFragment: PharmacyWebLoginFragment
        get() = FragmentHelper.getFragmentByTag(this, "PharmacyLoginSplashFrag") as? PharmacyWebLoginFragment
            ?: PharmacyWebLoginFragment.newInstance()

    /**
     * Sets up the observers and either launches the app sign in for a result or starts the pharmacy login flow.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.action_bar_pharmacy_new_login_home_screen)
        // Observers are attached before any flow starts, so events posted by determineNextStep are
        // delivered.
        initObservers()

        // In for-result mode the view model is configured later, from onActivityResult, once app
        // sign in returns; setup is skipped here so it does not run twice.
        if (sendResults) {
            replaceDrawerIconWithBackButton()
            startActivityForResult(
                AuthenticationActivity.buildIntent(
                    this,
                    source = AuthenticationSource.PHARMACY
                ),
                LOGIN_REQUEST_CODE
            )
        } else {
            setup()
        }
    }

    // Configures the view model from the launching intent and starts the flow on the splash screen.
    private fun setup() {
        val bundle = intent
        viewModel.configure(bundle)
        navigateToSplash()
        // The splash fragment is placed before the next step is chosen, so any later navigation
        // replaces it in the same "Primary" slot.
        viewModel.determineNextStep()
    }

    override fun onBackPressed() {
        // Outside for-result mode, back leaves for the pharmacy landing page instead of popping
        // the stack; with the drawer open, or when a caller awaits a result, the default behaviour
        // runs.
        if (!isNavigationDrawerOpen() && !sendResults) {
            navigateToPharmacyLandingPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow only acts as back in for-result mode, where onCreate swapped the drawer
        // icon for a back button.
        return if (item.itemId == android.R.id.home && sendResults) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * This method observes for pharmacy web login events from the view model
     * */
    fun initObservers() {
        viewModel.navigateEvents.observe(this, Observer {
            // Each event is consumed by get(), so a null result means it was already handled, and
            // re-observing after a configuration change does not replay it.
            it?.get()?.let { event -> routeNavigate(event) }
        })

        viewModel.notifyEvents.observe(this, Observer {
            it?.get()?.let { event -> routeNotify(event) }
        })
    }

    private fun bannerizeUrl(): String {
        return getString(R.string.faq_pharmacy_url_banner_myprescriptions).bannerize(banner)
    }

    private fun handleSecurityQuestionNavigation() {
        viewModel.routeToSecurityQuestion()
    }

    @ExperimentalCoroutinesApi
    private fun navigateToPharmacyLandingPage() {
        // finish is called before startActivity here, while the application landing page starts
        // first and then finishes; both end with this activity closed.
        finish()
        startActivity(
            when {
                viewModel.isPharmacyNewMenuEnabled() -> PharmacyMenuActivity.buildPharmacyMenuActivity(
                    applicationContext
                )
                else -> PharmacyHomeActivity.buildPharmacyHomeActivityFromHome(applicationContext)
            }
        )
    }

    @ExperimentalCoroutinesApi
    private fun navigateToPharmacyLandingPageFromHomeScreen() {
        finish()
        startActivity(
            when {
                viewModel.isPharmacyNewMenuEnabled() -> PharmacyMenuActivity.buildPharmacyMenuActivity(
                    applicationContext
                )
                else -> PharmacyHomeActivity.buildPharmacyHomeActivityFromHome(applicationContext)
            }
        )
    }

    private fun navigateToApplicationLandingPage() {
        startActivity(HomeActivity.buildHomeActivityIntent(applicationContext))
        finish()
    }

    /**
     * Loads the security question fragment if not already loaded.
     * */
    private fun navigateToSecurityQuestion() {
        // Question state is flushed before the fragment is shown, so a reused question fragment
        // does not display answers from an earlier attempt.
        viewModel.flushSecurityQuestionState()
        FragmentHelper.replaceFragmentInActivity(this, questionFragment, "Primary")
        viewModel.sendAnalyticsForSecurityQuestionsInit()
    }

    /**
     * This method loads the pharmacy splash screen
     * */
    private fun navigateToSplash() {
        FragmentHelper.replaceFragmentInActivity(this, splashFragment, "Primary")
    }

    /**
     * This method navigates the user to the locked out screen for the respective banner and pharmacy calls
     * */
    private fun navigateToLockedScreen(lockedMessage: String, lockedAccount: String) {

        // Any account value other than the two locked constants falls to the temporarily-unlocked
        // screen, so an unknown value never fails.
        val fragment = when (lockedAccount) {
            BANNER_ACCOUNT -> PharmacyNewLockedFragment.buildFragmentForBannerAccountLocked(lockedMessage)
            PHARMACY_ACCOUNT -> PharmacyNewLockedFragment.buildFragmentForPharmacyAccountLocked(lockedMessage)
            else -> {
                PharmacyNewLockedFragment
                    .buildFragmentForPharmacyAccountTemporarilyUnlocked(lockedMessage)
            }
        }
        // The fragment is kept so the activity holds a reference to the screen currently shown.
        lockedFragment = fragment

        FragmentHelper.replaceFragmentInActivity(this, fragment, "Primary")
    }

    /**
     * This method calls the pharmacy locked screen.
     * */
    private fun navigateToPharmacyAccountLockedScreen() {
        navigateToLockedScreen(
            lockedMessage = getString(R.string.pharmacy_locked_security_questions),
            lockedAccount = PHARMACY_ACCOUNT
        )
    }
    /**
     * Restarts the pharmacy login through the app sign in flow.
     * */
    private fun navigateToWebViewLogin() {
        Log.d(TAG, "Returning to Application Landing Page")
        // The login is restarted as a pharmacy-only sign in (fromAppHome false), and this activity
        // closes so it is not left behind the new one.
        startActivity(buildLogin(applicationContext, false))
        finish()
    }

    /**
     * This method load the locked fragment if the banner account is locked for authentication
     * */
    private fun navigateToBannerAccountLockedScreen(userMessage: String) {
        navigateToLockedScreen(
            lockedMessage = userMessage,
            lockedAccount = BANNER_ACCOUNT
        )
    }

    /**
     * Load the locked fragment for a user who has been temporarily locked out of pharmacy.
     * */
    private fun navigateToPharmacyAccountTemporarilyUnlockedScreen(userMessage: String) {
        navigateToLockedScreen(userMessage, PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT)
    }

    private fun navigateToEnrollment() {
        val url = resources.getString(R.string.pharmacy_url_v1_dashboard)
        // The dashboard URL is bannerized before opening; this activity stays open under the
        // browser.
        startActivity(IntentUtil.buildIntentForOpeningWebpage(Uri.parse(url.bannerize(banner)).toString()))
    }

    /**
     * This method handles the use case where the user is not linked to the pharmacy for the given banner.
     * */
    private fun showAccountNotLinked() {
        val continueText = getString(R.string.common_continue)
        val unbannerizedMessage =
            getString(
                R.string.pharmacy_no_pharmacy_linked_text
            )
        val bannerizedMessage = bannerizeText(unbannerizedMessage)
        val builder = AlertDialogFragment
            .alertDialogFragment(
                continueText,
                bannerizedMessage
            )
            .withTitle(getString(R.string.pharmacy_no_pharmacy_linked_title_text))
            .withCancelable(false)
            .withCancelButton(getString(R.string.common_cancel))
        val dialogFragment = builder
            .build()
        dialogFragment
            .setOnClickListener(AlertDialogFragment.AlertDialogClickListener { _, which ->
                when (which) {
                    // Both buttons close this activity; continue first opens the bannerized
                    // pharmacy FAQ page. The dialog cannot be cancelled, so one of the two is
                    // always chosen.
                    DialogInterface.BUTTON_NEGATIVE -> {
                        finish()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        val intent = IntentUtil.buildIntentForOpeningWebpage(bannerizeUrl())
                        startActivity(intent)
                        finish()
                    }
                }
            })
        dialogFragment.show(
            supportFragmentManager,
            "ALERT_DIALOG"
        )
    }

    /**
     * This method will show an alert dialog with the given messages.
     * */
    fun showAlertDialog(
        titleId: Int,
        messageId: Int,
        handler: SimpleAlertDialog.SimpleAlertDialogHost = this.HandleAlertDismiss()
    ) {
        val unbannerizedMessage = this.getString(messageId)
        val bannerizedMessage = this.bannerizeText(unbannerizedMessage)
        val alert = SimpleAlertDialog()
        alert.host = handler

        // Zero for both button ids leaves the choice of button text to SimpleAlertDialog.
        alert.buildTwoButtonDialog(this, titleId, bannerizedMessage, 0, 0).show()
    }

    /**
     * Shows profile service error returning from Patient Profile Service
     * Will retry loading profiles if the user chooses to re-attempt.
     * */
    private fun showPatientProfileServiceErrorDialog(errorMessage: String?) {
        // A null message falls back to the generic failure text. Retry reloads profiles and leaves
        // the activity open; try later signs out of pharmacy and closes it.
        val retryDialog = AlertDialog.Builder(this)
            .setMessage(
                errorMessage
                    ?: resources.getString(R.string.pharmacy_sign_in_patient_profile_service_call_failed_title_text)
            )
            .setPositiveButton(
                resources.getString(R.string.pharmacy_sign_in_patient_profile_service_call_retry_text),
                { _, _ ->
                    viewModel.callLoadProfiles()
                }
            )
            .setNegativeButton(
                resources.getString(
                    R.string.pharmacy_sign_in_patient_profile_service_call_failed_try_later_text
                ),
                { _, _ ->
                    hideProgressDialog()
                    viewModel.getPharmacyUserRepo().signOutOfPharmacy()
                    finish()
                }
            )
            .setCancelable(false)
            .create()

        // The dialog was created just above, so this check is always true and the dialog is always
        // shown.
        if (!retryDialog.isShowing) {
            retryDialog.show()
        }
    }

    /**
     * This method shows a message with an OK button and close button is clicked the dialog will call the given post
     * dismiss function after being dismissed
     * */
    private fun showMessageWithOK(
        titleId: Int,
        message: String,
        handler: SimpleAlertDialog.SimpleAlertDialogHost = this.HandleAlertDismiss()
    ) {
        Log.d(TAG, "ShowMessageWithOK:$message")

        SimpleAlertDialog().apply {
            this@apply.host = handler
            buildOneButtonDialog(
                this@PharmacyWebLoginActivity,
                titleId,
                message,
                R.string.common_ok
            ).show()
        }
    }

    /**
     * This method will return a bannerize string created from the supplied string
     *
     * @param unbannerizedText
     * */
    private fun bannerizeText(unbannerizedText: String): String {
        return unbannerizedText.bannerize(
            this@PharmacyWebLoginActivity.banner
        )
    }

    /**
     * This method will display the supplied message
     * */
    private fun displayMessage(message: String) {
        GUIUtil.displayMessage(this, message)
    }

    /** This method will display the supplied exception message
     * */
    private fun displayExceptionMessage(message: String) {
        GUIUtil.displayMessage(this, message)
    }

    /**
     * This method is responsible for processing invalid credentials or errors retrieved from user validation.
     */
    private fun showInvalidCredentials(userMessage: String) {
        displayMessage(userMessage)
    }

    private fun showAccessibilityAnnouncement(messageId: Int) {
        AccessibilityUtil.announcement(findViewById(android.R.id.content), getString(messageId))
    }

    private fun routeNavigate(destination: NavigateEvent) {
        Log.d(TAG, "routeUserTo:${destination::class.java.simpleName}")
        when (destination) {
            is NavigateEvent.Back -> onBackPressed()
            is NavigateEvent.SecurityQuestion -> navigateToSecurityQuestion()
            is NavigateEvent.PharmacyLanding -> navigateToPharmacyLandingPage()
            is NavigateEvent.PharmacyHomeLanding -> navigateToPharmacyLandingPageFromHomeScreen()
            is NavigateEvent.ApplicationLanding -> navigateToApplicationLandingPage()
            is NavigateEvent.FingerPrintEnrollment -> handleSecurityQuestionNavigation()
            is NavigateEvent.PharmacyEnrollment -> navigateToEnrollment()
            is NavigateEvent.Splash -> navigateToSplash()
            is NavigateEvent.WebViewLogin -> navigateToWebViewLogin()
            is NavigateEvent.SendResultsBack -> sendResults(destination.success)
        }.exhaustive
    }

    private fun routeNotify(notify: NotifyEvent) {
        Log.d(TAG, "routeUserTo:${notify::class.java.simpleName}")
        when (notify) {
            is NotifyEvent.AccessibilityAnnouncement -> showAccessibilityAnnouncement(notify.messageId)
            is NotifyEvent.DisplayMessage -> displayMessage(notify.messageText)
            is NotifyEvent.DisplayExceptionMessage -> displayExceptionMessage(notify.messageText)
            is NotifyEvent.HideProgressDialog -> hideProgressDialog()
            is NotifyEvent.ShowProgressDialog -> showProgressDialog(notify.messageId)
            is NotifyEvent.AccountNotLinkedToPharmacy -> showAccountNotLinked()
            is NotifyEvent.AlertDialog -> showAlertDialog(notify.tittleId, notify.messageId)
            is NotifyEvent.PatientProfileServiceErrorDialog -> showPatientProfileServiceErrorDialog(
                notify.errorMessage
            )
            is NotifyEvent.BannerAccountLocked -> navigateToBannerAccountLockedScreen(notify.messageText)
            is NotifyEvent.PharmacyAccountLocked -> navigateToPharmacyAccountLockedScreen()
            is NotifyEvent.PharmacyAccountTemporarilyUnlocked -> navigateToPharmacyAccountTemporarilyUnlockedScreen(
                notify.messageText
            )
            is NotifyEvent.ShowMessageWithOk -> showMessageWithOK(notify.titleId, notify.message)
            is NotifyEvent.InvalidCredentials -> showInvalidCredentials(notify.messageText)
            is NotifyEvent.TechnicalDifficulties -> showInvalidCredentials(notify.messageText)
            is NotifyEvent.CloseAndShowErrorMessage -> {
                // The dialog cannot be cancelled, and its only button closes the activity, so this
                // error always ends the flow.
                AlertDialogFragment
                    .alertDialogFragment(
                        getString(R.string.common_ok_caps),
                        notify.messageBody
                    )
                    .withCancelable(false)
                    .withClickListener(AlertDialogFragment.AlertDialogClickListener { _, _ ->
                        finish()
                    }, 0)
                    .build()
                    .show(supportFragmentManager, "ALERT_DIALOG")
            }
        }.exhaustive
    }

    /**
     * The result must be set before finish so the caller receives it; any value other than success
     * reports RESULT_CANCELED.
     */
    private fun sendResults(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    /**
     * This method returns the result from the app login screen and the user is sending them through the standard
     * pharmacy flow.
     * */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code is handled, and only in for-result mode; any other result falls
        // through to the base class with nothing done here.
        if (requestCode == LOGIN_REQUEST_CODE && sendResults) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = intent
                    // The from-home flag is read from this activity's own launching intent, not
                    // from the sign-in result, so it carries over from whoever started the
                    // pharmacy login.
                    val completePharmacy = intent.getBooleanExtra(INTENT_FROM_HOME_PAGE, false)
                    // A missing result intent leaves the token null; configure still runs, so the
                    // view model must cope with a null token.
                    val token = data?.getStringExtra("EXTRA_ACCESS_TOKEN")
                    viewModel.configure(token, completePharmacy, sendResults = sendResults)
                    navigateToSplash()
                    viewModel.determineNextStep()
                }
                // Result codes other than OK and CANCELED are ignored, leaving the activity open
                // on whatever it was showing.
                Activity.RESULT_CANCELED -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    /**
     * Default dialog host: both buttons only dismiss the dialog, with no further action.
     */
    inner class HandleAlertDismiss : SimpleAlertDialog.SimpleAlertDialogHost {
        override fun alertButtonPositiveClick(dialog: DialogInterface, data: Bundle?) {
            dialog.dismiss()
            return
        }

        override fun alertButtonNegativeClick(dialog: DialogInterface, data: Bundle?) {
            dialog.dismiss()
            return
        }
    }

    companion object {
        const val TAG = "PharmacyWebLoginActivity"
        private const val EXTRA_PHARMACY_FOR_RESULT = "EXTRA_PHARMACY_FOR_RESULT"
        /**
         * Request code for the app sign in launched from onCreate; onActivityResult matches on it.
         */
        private const val LOGIN_REQUEST_CODE = 5473

        /**
         * Used for source of pharmacy call. Indicates a locked pharmacy account.
         */
        const val PHARMACY_ACCOUNT = "PHARMACY_ACCOUNT"

        /**
         * Used for source of pharmacy call. Indicates a locked banner account.
         */
        const val BANNER_ACCOUNT = "BANNER_ACCOUNT"

        const val INTENT_FROM_PHARMACY_LOGIN_PAGE = "INTENT_FROM_PHARMACY_LOGIN_PAGE"

        const val INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE"

        /**
         * Used for source of pharmacy call. Indicates a pharmacy account is temporarily
         * locked.
         */
        const val PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT = "PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT"

        /**
         * Creates an intent used to load the pharmacy web login flow. The binary boolean value will determine
         * if this is a sign in with just the pharmacy, or the app and pharmacy.
         *
         * @param context used to create this intent
         * @param fromAppHome is a flag that is used to indicate that the sign in is from an autonomous pharmacy sign in or
         * the landing home screen sign in.
         *
         * @return A launchable intent with all flags and existing data set.
         * */
        @JvmStatic
        fun buildLogin(context: Context, fromAppHome: Boolean): Intent {
            // Builds an intent to the sign-in screen carrying this class name, not an intent to
            // this activity; the from-home flag is added on top.
            return AuthenticationActivity.buildIntent(
                context,
                PharmacyWebLoginActivity::class.java.name,
                null,
                null,
                resetStack = false,
                isBraze = true,
                source = AuthenticationSource.PHARMACY
            )
                .putExtra(INTENT_FROM_HOME_PAGE, fromAppHome)
        }

        /**
         * This helper method will allow a user to build an intent so the pharmacy login can be launched for a result.
         *
         * @param context used to create the intent
         * @return intent to launch the screen.
         * */
        fun buildLoginForResults(context: Context): Intent {
            // Starts this activity directly in for-result mode; the caller should use
            // startActivityForResult to receive RESULT_OK or RESULT_CANCELED.
            return Intent(context, PharmacyWebLoginActivity::class.java)
                .putExtra(EXTRA_PHARMACY_FOR_RESULT, true)
        }
    }
}
