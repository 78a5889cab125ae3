/*
 * Drives a pharmacy sign-in that starts from an access token obtained through a web login. It may
 * then ask security questions, loads patient profiles and stores the signed-in user in the
 * pharmacy user repository. determineNextStep is the router: each network step runs in
 * viewModelScope, updates the private flags and WorkflowStatus fields, and then calls
 * determineNextStep again, so the flags alone decide which call comes next. Screens observe
 * navigateEvents and notifyEvents, which addEvent fills on the main thread, along with the
 * security question, snackbar and resend LiveData. configure must run before the first
 * determineNextStep, because without a token the router sends the user back to the web view login.
 */
package com.taltelin.mobile.pharmacy.login.web.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerLockedOut
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.common.SimpleAlertDialog
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerRequest
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse
import com.taltelin.mobile.pharmacy.domain.authentication.MachineToken
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestionAnswer
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestions
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository
import com.taltelin.mobile.pharmacy.login.web.ws.WebSignInResponse
import com.taltelin.mobile.pharmacy.newsignin.util.RXLoginAnalyticsUtil
import com.taltelin.mobile.pharmacy.service.ws.PatientProfilesWebServiceAdapter
import com.taltelin.mobile.pharmacy.util.CallResult
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.ws.WebServiceResponseException
import java.net.ConnectException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the whole login state between steps. Its only lasting output is what it writes into the
 * PharmacyUserRepo returned by getPharmacyUserRepo, so a new instance starts over from init.
 */
class PharmacyWebLoginViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager,
    private val configurationComponent: ConfigurationComponent,
    internal val loginRepository: PharmacyLoginRepository,
    internal val profileWebServiceAdapter: PatientProfilesWebServiceAdapter,
    private val appContext: Context,
    private val taltelinBiometricManager: TaltelinBiometricManager
) : ViewModel() {

    // Section: Models
    data class PharmacyLoginSignInState(
        val userId: String? = null,
        val password: String? = null,
        val enableForgotPassword: Boolean,
        val enableEnrollment: Boolean,
        val credentialsFormatedOk: Boolean
    )

    /**
     * Snapshot posted to securityQuestion for the question screen. answerText and trustedDevice
     * copy userAnswer and userRememberOnDevice as they stand when createSecurityQuestionState
     * runs.
     */
    data class PharmacyLoginSecurityQuestionState(
        val questionId: String,
        val questionText: String,
        val answerText: String?,
        val trustedDevice: Boolean
    )

    /**
     * Progress of one workflow step. Unknown on pharmacyLoginStatus tells determineNextStep to
     * call sign-in. Failed on securityQuestionStatus or profileLoadStatus stops the matching step
     * from running again.
     */
    sealed class WorkflowStatus {
        object Unknown : WorkflowStatus()
        object Loading : WorkflowStatus()
        object Success : WorkflowStatus()
        object Failed : WorkflowStatus()
    }

    /**
     * Targets the screen is asked to move to, delivered through navigateEvents. SendResultsBack
     * replaces the home target when configure was given sendResults = true, and carries whether
     * the flow ended signed in.
     */
    sealed class NavigateEvent {
        object SecurityQuestion : NavigateEvent()
        object Back : NavigateEvent()
        object ApplicationLanding : NavigateEvent()
        object PharmacyHomeLanding : NavigateEvent()
        object PharmacyEnrollment : NavigateEvent()
        object PharmacyLanding : NavigateEvent()
        object FingerPrintEnrollment : NavigateEvent()
        object Splash : NavigateEvent()
        object WebViewLogin : NavigateEvent()
        data class SendResultsBack(val success: Boolean) : NavigateEvent()
    }

    /**
     * Messages, dialogs and banners for the screen, delivered through notifyEvents. Some are sent
     * from this class directly; others are returned by processWebSignInResult for
     * callPharmacyLogin to send.
     */
    sealed class NotifyEvent {
        data class AccessibilityAnnouncement(
            val messageId: Int
        ) : NotifyEvent()

        object AccountNotLinkedToPharmacy : NotifyEvent()

        class PatientProfileServiceErrorDialog(val errorMessage: String?) : NotifyEvent()

        data class AlertDialog(
            val tittleId: Int,
            val messageId: Int,
            val handler: SimpleAlertDialog.SimpleAlertDialogHost? = null
        ) : NotifyEvent()

        data class BannerAccountLocked(val messageText: String) : NotifyEvent()

        data class DisplayMessage(val messageText: String) : NotifyEvent()

        data class DisplayExceptionMessage(val messageText: String) : NotifyEvent()

        object HideProgressDialog : NotifyEvent()

        class InvalidCredentials(val messageText: String) : NotifyEvent()

        object PharmacyAccountLocked : NotifyEvent()

        class PharmacyAccountTemporarilyUnlocked(val messageText: String) : NotifyEvent()

        data class ShowProgressDialog(val messageId: Int) : NotifyEvent()

        data class ShowMessageWithOk(val titleId: Int, val message: String) : NotifyEvent()

        data class TechnicalDifficulties(val messageText: String) : NotifyEvent()

        data class CloseAndShowErrorMessage(val messageBody: String) : NotifyEvent()
    }
    // -------- Section: Start -----------
    companion object {
        const val TAG = "PharmacyWebLoginViewMod"
        /**
         * Boolean intent extra read by configure(intent); when true, the flow finishes on
         * PharmacyHomeLanding instead of PharmacyLanding.
         */
        const val INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE"
    }
    // -------- Section: State vars -----------
    private var validAnswerMachineToken: MachineToken? = null
    /**
     * Set only when a valid answer arrives, from the trusted-device choice sent with it; it gates
     * updateUserTrustedDeviceStatus.
     */
    private var userRememberOnDevice = false
    /**
     * Null until loadQuestions succeeds. Whether it is null or not is what separates the
     * load-questions branch of determineNextStep from the ask-questions branch.
     */
    private var securityQuestions: SecurityQuestions? = null
    private var questionLoadAttempted = false
    /**
     * Question currently shown; toggleActiveQuestion replaces it only once it has been asked.
     */
    private var activeQuestion: SecurityQuestion? = null
    private var needToAskQuestions = true
    private var nextQuestion = false
    private var userAnswer: String? = null
    /**
     * True once sign-in returns a linked response with a session token. Together with
     * byPassSecurityQuestions, it is required before profiles load.
     */
    private var userIsSignedIn = false
    /**
     * True when the questions are no longer needed: set by a valid answer, or when sign-in finds
     * the user in the trusted list.
     */
    private var byPassSecurityQuestions = false
    /**
     * Token from the web login, passed to loginRepository.signIn; setUserLoggedOut clears it.
     */
    private var webLoginAccessToken: String? = null
    /**
     * While false, every determineNextStep call goes to the web view login, before any other
     * check.
     */
    private var userWebValidated = false
    /**
     * Null until profiles load. A non-null list is the last condition of workflowIsLoginCompleted,
     * so even an empty list counts as loaded.
     */
    private var patientProfilesList: List<PatientProfile>? = null
    /**
     * Set before the profile call, so the load runs once per reset whatever its outcome.
     */
    private var profileLoadAttempted = false
    /**
     * Set by any locked sign-in response or by a locked answer. resetPharmacyLogin does not clear
     * it, nor accountNotLinked, loginCanceled or sendResults.
     */
    private var accountLocked = false
    private var accountNotLinked = false
    /**
     * Once true, determineNextStep ends the flow through closeLoginNotSignedIn, unless the web
     * token check or the linking check comes first.
     */
    private var loginCanceled = false
    /**
     * Chosen by the three-argument configure; true replaces the home navigation with
     * SendResultsBack.
     */
    private var sendResults = false
    private var usedFingerPrintForAuth = false
    private var userEmailAddress: String? = null
    /**
     * Fixed values passed to CustomerLockedOut.False to record whether remember-me was chosen.
     */
    private val analyticsObjectRememberMeTrue = true
    private val analyticsObjectRememberMeFalse = false
    /**
     * Navigation target used by navigateToHome. configure can switch it to PharmacyHomeLanding,
     * and nothing in this class switches it back.
     */
    var home: NavigateEvent = NavigateEvent.PharmacyLanding
    private val navigateEventLiveData = MutableLiveData<Event<NavigateEvent>>()
    private val notifyEventsLiveData = MutableLiveData<Event<NotifyEvent>>()
    /**
     * Handler bound to the main looper, used by both addEvent overloads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    // Security Question
    private val securityQuestionLiveData = MutableLiveData<PharmacyLoginSecurityQuestionState>()
    /**
     * Read-only view of the current question for the question screen; a null value means no
     * question is active.
     */
    val securityQuestion: LiveData<PharmacyLoginSecurityQuestionState> = securityQuestionLiveData
    // Sign In
    private val showServiceExceptionResndMsgLiveData = MutableLiveData<Boolean>()
    private val snackBarResultLiveData = MutableLiveData<String>()
    private val signInStateLiveData = MutableLiveData<PharmacyLoginSignInState>()

    // -------- Section: Workflow vars -----------
    private var webLoginStatus: WorkflowStatus = WorkflowStatus.Unknown
    /**
     * Internal, so other code in the module can read or set it; Unknown here makes
     * determineNextStep call sign-in.
     */
    internal var pharmacyLoginStatus: WorkflowStatus = WorkflowStatus.Unknown
    private var securityQuestionStatus: WorkflowStatus = WorkflowStatus.Unknown
    private var questionLoadStatus: WorkflowStatus = WorkflowStatus.Unknown
    private var profileLoadStatus: WorkflowStatus = WorkflowStatus.Unknown
    // Section: External getters

    val navigateEvents: LiveData<Event<NavigateEvent>>
        get() = navigateEventLiveData

    val notifyEvents: LiveData<Event<NotifyEvent>>
        get() = notifyEventsLiveData

    val showServiceExceptionResendMsg: LiveData<Boolean>
        get() = showServiceExceptionResndMsgLiveData

    val snackBarResult: LiveData<String>
        get() = snackBarResultLiveData

    // Section: Init and helpers

    init {
        // Clears the step state and posts null to the LiveData, so a new instance starts with no
        // pending navigation or question.
        resetPharmacyLogin()
    }

    // -------- Section: Configure -----------
    fun configure(intent: Intent) {
        // The token arrives as the EXTRA_ACCESS_TOKEN string extra; a missing extra gives null,
        // which signs the user out of the pharmacy repository.
        this.setAccessToken(intent.getStringExtra("EXTRA_ACCESS_TOKEN"))
        if (intent.getBooleanExtra(INTENT_FROM_HOME_PAGE, false)) {
            home = NavigateEvent.PharmacyHomeLanding
        }
    }

    fun configure(
        accessToken: String?,
        fromHome: Boolean,
        sendResults: Boolean
    ) {
        this.setAccessToken(accessToken)
        if (fromHome) {
            home = NavigateEvent.PharmacyHomeLanding
        }
        // configure(intent) leaves sendResults as it was, which is false by default; only this
        // overload can turn it on.
        this.sendResults = sendResults
    }

    private fun setAccessToken(accessToken: String?) {
        // A non-null token marks the web step as Success and lets determineNextStep get past its
        // first check. Null reverses both and also signs out; processUserSignInResponse relies on
        // this for an unlinked account.
        if (accessToken != null) {
            this.webLoginStatus = WorkflowStatus.Success
            this.webLoginAccessToken = accessToken
            userWebValidated = true
        } else {
            setUserLoggedOut()
            this.webLoginStatus = WorkflowStatus.Unknown
            this.webLoginAccessToken = null
            userWebValidated = false
        }
    }

    /**
     * Returns only the question, sign-in and profile steps to their starting values; the web login
     * state and the lock, cancel and link flags are kept.
     */
    private fun resetPharmacyLogin() {
        validAnswerMachineToken = null
        userRememberOnDevice = false
        questionLoadAttempted = false
        needToAskQuestions = true
        nextQuestion = false
        securityQuestions = null
        activeQuestion = null
        userAnswer = null
        userIsSignedIn = false
        byPassSecurityQuestions = false
        patientProfilesList = null
        profileLoadAttempted = false
        // postValue lets the reset run from any thread; the null values reach observers later, on
        // the main thread.
        navigateEventLiveData.postValue(null)
        securityQuestionLiveData.postValue(null)
        signInStateLiveData.postValue(null)
        pharmacyLoginStatus = WorkflowStatus.Unknown
        securityQuestionStatus = WorkflowStatus.Unknown
        questionLoadStatus = WorkflowStatus.Unknown
        profileLoadStatus = WorkflowStatus.Unknown
    }
    // -------- Section: conditions (State of workflow) -----------

    private fun workflowIsLoginCompleted(): Boolean {
        // Completed means signed in, past the questions, and profiles loaded. Example: after a
        // trusted sign-in, userIsSignedIn and byPassSecurityQuestions are true but
        // patientProfilesList is null, so this stays false until callLoadProfiles stores a list.
        return (userIsSignedIn && byPassSecurityQuestions && patientProfilesList != null)
    }

    private fun workflowNeedToLoadQuestions(): Boolean {
        // True only before the questions exist, and only while the step has not failed and the
        // login is not cancelled, bypassed or unlinked.
        return (
            securityQuestionStatus != WorkflowStatus.Failed &&
                !loginCanceled &&
                !(byPassSecurityQuestions) &&
                (securityQuestions == null) &&
                !accountNotLinked
            )
    }

    private fun workflowNeedToAskQuestions(): Boolean {
        // Same guards as workflowNeedToLoadQuestions but with the questions present, so at most
        // one of the two is true at a time.
        return (
            securityQuestionStatus != WorkflowStatus.Failed &&
                !loginCanceled &&
                !(byPassSecurityQuestions) &&
                (securityQuestions != null) &&
                !accountNotLinked
            )
    }

    private fun workflowNeedToLoadProfiles(): Boolean {
        // Profiles load only after sign-in and the question step are done, and only once, since
        // callLoadProfiles sets profileLoadAttempted before its call.
        return (
            profileLoadStatus != WorkflowStatus.Failed &&
                !loginCanceled &&
                userIsSignedIn &&
                byPassSecurityQuestions &&
                !profileLoadAttempted
            )
    }

    // -------- Section: Workflow Route -----------

    fun determineNextStep() {
        // Earlier checks win, so order matters. Trace for a user not in the trusted list: an
        // Unknown status calls sign-in. A linked response with a token leaves the questions null,
        // so they load. Once loaded, they are asked. A valid answer sets the bypass flag, so
        // profiles load. A stored list then makes the login complete.
        when {
            !userWebValidated -> {
                navigateToWebViewLogin()
            }
            // An unlinked account has already had its token cleared, so the user goes back to the
            // web login.
            accountNotLinked -> {
                navigateToWebViewLogin()
            }
            this.loginCanceled -> {
                closeLoginNotSignedIn()
            }
            this.accountLocked -> {
                // Shows a fixed text and posts no navigation, so the flow stays where it is.
                displayMessage("Account is Locked")
            }
            pharmacyLoginStatus == WorkflowStatus.Unknown -> {
                callPharmacyLogin()
            }
            // Checked before the question branches, so a loaded profile list ends the flow at
            // once.
            workflowIsLoginCompleted() -> closeLoginSignedIn()
            workflowNeedToLoadQuestions() -> {
                loadQuestions()
            }
            workflowNeedToAskQuestions() -> {
                navigateToSecurityQuestion()
            }
            workflowNeedToLoadProfiles() -> {
                callLoadProfiles()
            }
            else -> {
                // Reached when no step is left. Example: after the question load failed, both
                // question checks fail on the Failed status, and profiles need the bypass flag.
                closeLoginNotSignedIn()
            }
        }
    }
    // -------- Section: Move through workflow -----------

    private fun loadQuestions() {
        questionLoadAttempted = true
        sendAnalyticsForLoadingSecurityQuestions()
        // Runs on the IO dispatcher. The progress dialog events still reach the main thread
        // because addEvent posts through mainHandler. The status stays Loading only until
        // processQuestionResult replaces it.
        viewModelScope.launch(Dispatchers.IO) {
            showProgressDialog(R.string.pharmacy_login_dialog_loading_questions_message)
            securityQuestionStatus = WorkflowStatus.Loading
            val result = this@PharmacyWebLoginViewModel.loginRepository.getQuestions()
            hideProgressDialog()
            processQuestionResult(result)
            // Called after the result is stored, so the router sees the new questions or the
            // Failed status.
            determineNextStep()
        }
    }

    /**
     * Entry point for the screen. A user found in the trusted list goes straight to the profile
     * load, with remember-me recorded as true in analytics; anyone else is sent to the question
     * screen.
     */
    fun routeToSecurityQuestion() {
        if (
            this.bypassSecurityQuestionProcessingIfThisIsATrustedDevice()
        ) {
            RXLoginAnalyticsUtil.rxLoginAnalyticForCompleteFlow(
                analyticsManager,
                AnalyticsPageName.Rx.SecurityQuestions,
                CompleteFlowComponent.SecurityQuestions(
                    CustomerLockedOut.False(
                        analyticsObjectRememberMeTrue
                    )
                )
            )
            callLoadProfiles()
        } else {
            navigateToSecurityQuestion()
        }
    }

    /**
     * Clearing the flag first means a failed or unfinished sign-in never counts as signed in.
     */
    private fun callPharmacyLogin() {
        userIsSignedIn = false
        // Without a token nothing is launched, and determineNextStep is not called again.
        webLoginAccessToken?.let { accessToken ->
            viewModelScope.launch(Dispatchers.IO) {
                val result = this@PharmacyWebLoginViewModel.loginRepository.signIn(accessToken)
                // processWebSignInResult only updates state and picks an event. The event is sent
                // here, and the router runs again unless the result cancelled the login.
                val event = processWebSignInResult(result)
                if (event != null) {
                    addEvent(event)
                }
                if (!loginCanceled) {
                    determineNextStep()
                }
            }
        }
    }

    internal fun callLoadProfiles() {
        // Set before the call, so the router cannot start a second load while this one runs.
        profileLoadAttempted = true
        // Stores the machine token from a valid answer, if one exists, before profiles are
        // fetched.
        registerMachineToken()
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike the
        // other network steps.
        viewModelScope.launch {
            // Only Success stores a list. Failed and Exception only show an error and leave the
            // list null, so the next determineNextStep ends the flow not signed in.
            when (val result = this@PharmacyWebLoginViewModel.profileWebServiceAdapter.loadProfiles()) {
                is CallResult.Success -> processLoadProfilesSuccess(result.data)
                is CallResult.Failed -> processLoadProfilesError(result.message)
                is CallResult.Exception -> processLoadProfilesException(result.exception ?: Exception(result.message))
                else -> {
                }
            }
            determineNextStep()
        }
    }

    private fun closeLoginSignedIn() {
        // Analytics come first, then the repository update in setUserLoggedIn, then navigation, so
        // the repository is written before any navigation event is posted.
        RXLoginAnalyticsUtil.rxLoginAnalyticForUserSignedIn(
            analyticsManager,
            this.usedFingerPrintForAuth,
            this.taltelinBiometricManager.areBiometricsAvailable()
        )
        this.setUserLoggedIn()
        if (this.sendResults) {
            this.addEvent(NavigateEvent.SendResultsBack(true))
        } else {
            this.navigateToHome()
        }
    }

    private fun closeLoginNotSignedIn() {
        // The same message is logged to analytics and shown. setUserLoggedOut then clears the
        // token and e-mail and signs out of the repository.
        val message = this.getResourceString(R.string.pharmacy_new_login_without_state_determine)
        this.sendAnalyticsSignInMessage(message)
        displayMessage(message)
        this.setUserLoggedOut()
        if (this.sendResults) {
            this.addEvent(NavigateEvent.SendResultsBack(false))
        } else {
            this.navigateToHome()
        }
    }

    private fun navigateToHome() {
        this.addEvent(this.home)
    }

    // -------- Section: Get/Set user info -----------

    private fun getPharmacyUser(): PharmacyUser? {
        return getPharmacyUserRepo().pharmacyUser
    }

    private fun getTrustedPharmacyUser(): PharmacyUser? {
        // Looks up the signed-in e-mail in the repository's trusted list. Returns null when no
        // e-mail is known yet or the user is not listed.
        val currentId = this.userEmailAddress
        if (currentId != null) {
            val foundUser = getPharmacyUserRepo().checkIfUserIsAlreadyInTrustedList(currentId)
            if (foundUser != null) {
                return foundUser
            }
        }
        return null
    }

    private fun setUserLoggedIn() {
        val pharmacyUserRepo = getPharmacyUserRepo()
        // Stores the e-mail as the user id and marks pharmacy sign-in as done before the profiles
        // are stored.
        pharmacyUserRepo.preferenceUserId = userEmailAddress
        pharmacyUserRepo.preferenceUserPharmacySignInStatus = true
        val pharmacyUser = pharmacyUserRepo.pharmacyUser
        pharmacyUser.userId = userEmailAddress
        // patientProfilesList is non-null here, because closeLoginSignedIn is reached only when
        // workflowIsLoginCompleted holds.
        PatientProfile.sortThePatientProfiles(patientProfilesList)
        // The index is read before the profiles and relationships are replaced and written back
        // afterwards, so the index stored at the end is the one held before this sign-in.
        val patientProfileIndexBeingUsed: Int = pharmacyUserRepo.patientProfileIndexBeingUsed
        pharmacyUserRepo.patientProfiles = this.patientProfilesList
        this.registerMachineToken()
        UserRelationship.populateUserRelationshipsFromPatientProfiles(pharmacyUserRepo)
        pharmacyUserRepo.patientProfileIndexBeingUsed = patientProfileIndexBeingUsed
        this.updateUserTrustedDeviceStatus()
        this.addEvent(NotifyEvent.AccessibilityAnnouncement(R.string.ada_pharmacy_user_signed_in))
    }

    private fun setUserLoggedOut() {
        // Clears only the token and e-mail here; userWebValidated and the workflow statuses are
        // left to the caller.
        webLoginAccessToken = null
        userEmailAddress = null
        getPharmacyUserRepo().signOutOfPharmacy()
    }

    private fun setUserEmailAddress(emailAddress: String?) {
        userEmailAddress = emailAddress
    }

    /**
     * Puts the token value in preferences and the whole token on the current user; used for a
     * trusted user's stored token.
     */
    private fun setCachedMachineToken(machineToken: MachineToken) {
        val pharmacyUserRepo = getPharmacyUserRepo()
        pharmacyUserRepo.preferenceMachineTokenValue = machineToken.value
        val pharmacyUser = pharmacyUserRepo.pharmacyUser
        pharmacyUser.machineToken = machineToken
    }

    /**
     * Marks the session as signed in even when the repository has no current user to receive the
     * token; the preference is written in both cases.
     */
    private fun setUserSessionToken(token: String) {
        userIsSignedIn = true
        val pharmacyUser = getPharmacyUserRepo().pharmacyUser
        if (pharmacyUser != null) {
            pharmacyUser.sessionToken = token
        }
        getPharmacyUserRepo().preferenceSessionTokenValue = token
    }

    private fun registerMachineToken() {
        // Does nothing until a valid answer has supplied validAnswerMachineToken.
        val token = this.validAnswerMachineToken
        if (token != null) {
            val pharmacyUserRepo = getPharmacyUserRepo()
            pharmacyUserRepo.preferenceMachineTokenValue = token.value
            val pharmacyUser = pharmacyUserRepo.pharmacyUser
            pharmacyUser.machineToken = token
        }
    }

    private fun updateUserTrustedDeviceStatus() {
        // Applies only when the user chose remember-on-device. A user already listed is flagged as
        // trusted; otherwise the current user is flagged and added to the list.
        if (userRememberOnDevice) {
            val trustedInfo: PharmacyUser? = getTrustedPharmacyUser()
            // update trusted user
            if (trustedInfo != null) {
                trustedInfo.isTrustedDevice = true
            } else {
                Log.v(TAG, "id not currently in trusted users list: adding it to list")
                val pharmacyUser = getPharmacyUserRepo().pharmacyUser
                pharmacyUser.isTrustedDevice = true
                getPharmacyUserRepo().addUserToListOfTrustedUsers(getPharmacyUserRepo().pharmacyUser)
            }
        }
    }

    // -------- Section SecurityQuestions: Get/Set Data  -----------
    private fun getNextQuestionToAsk(): SecurityQuestion? {
        // Chooses through SecurityQuestion.determineWhichQuestionToAsk. Returns null when the
        // questions are not loaded or none is chosen.
        val questions = this.securityQuestions
        if (questions != null) {
            val question = SecurityQuestion.determineWhichQuestionToAsk(questions)
            if (question != null) {
                return question
            }
        }
        return null
    }

    fun toggleActiveQuestion() {
        // Keeps the current question until it has been asked. callAnswerVerify marks a question as
        // asked before sending the answer, so after a wrong answer this call moves to the next
        // question that determineWhichQuestionToAsk picks.
        val currentQuestion: SecurityQuestion? = this.activeQuestion
        if (currentQuestion == null ||
            currentQuestion.isHasBeenAsked
        ) {
            this.activeQuestion = getNextQuestionToAsk()
        }
    }

    fun flushSecurityQuestionState() {
        // Posts the current question state; when no question is active, the posted value is null.
        val questionState = this.createSecurityQuestionState()
        securityQuestionLiveData.postValue(questionState)
    }

    fun createSecurityQuestionState(): PharmacyLoginSecurityQuestionState? {
        var questionState: PharmacyLoginSecurityQuestionState? = null
        val activeQuestion: SecurityQuestion? = this.activeQuestion
        if (activeQuestion != null) {
            questionState = PharmacyLoginSecurityQuestionState(
                activeQuestion.id,
                activeQuestion.question,
                this.userAnswer,
                this.userRememberOnDevice
            )
        }
        return questionState
    }

    /**
     * Looks up the id among the loaded questions. Returns null when none are loaded or the id is
     * unknown.
     */
    private fun getQuestionById(id: String): SecurityQuestion? {
        val questions = this.securityQuestions
        if (questions != null) {
            return questions.findQuestionById(id)
        }
        return null
    }

    fun checkUserSecurityQuestions(questions: SecurityQuestions?) {
        // Stores the questions, picks the active question and sends a FingerPrintEnrollment
        // navigation. processQuestionResult calls this before determineNextStep routes to the
        // question screen.
        this.securityQuestions = questions
        toggleActiveQuestion()
        addEvent(NavigateEvent.FingerPrintEnrollment)
    }

    // -------- Section: Helpers and wrappers -----------

    internal fun getResourceString(id: Int): String {
        return appContext.getString(id)
    }

    // Devices indicates if this is the development environment
    internal fun isDevelopmentMode(): Boolean {
        // Reads the feature toggle on every call; nothing is cached.
        return configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)
    }

    private fun sendAnalyticsSecurityQuestionMessage(messageText: String) {
        // Logs a user-constraint error for the security question page, with the message
        // lower-cased in the default locale.
        RXLoginAnalyticsUtil.rxLoginAnalyticsForUserConstraintError(
            analyticsManager,
            AnalyticsPageName.Rx.SecurityQuestions,
            ComponentName.SecurityQuestions,
            mutableListOf<ErrorObject.UserConstraint>(
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                    messageText.toLowerCase(Locale.getDefault()),
                    "",
                    null
                )
            )
        )
    }

    private fun sendAnalyticsSignInMessage(messageText: String) {
            // Same report as the question version, but for the prescriptions page under the
            // sign-in component and the Account category; used when the flow ends not signed in.
            RXLoginAnalyticsUtil.rxLoginAnalyticsForUserConstraintError(
                analyticsManager,
                AnalyticsPageName.Rx.MyPrescriptions,
                ComponentName.SignIn,
                mutableListOf<ErrorObject.UserConstraint>(
                    ErrorObject.UserConstraint(
                        AnalyticsObject.ErrorCategory.Account,
                        messageText.toLowerCase(Locale.getDefault()),
                        "",
                        null
                    )
            )
        )
    }

    private fun sendAnalyticsInfoMessage(messageText: String) {
        // Reported against the sign-in page; used for wrong or rejected answers.
        RXLoginAnalyticsUtil.rxLoginAnalyticsForUserConstraintError(
            analyticsManager,
            AnalyticsPageName.Rx.SignIn,
            ComponentName.SignIn,
            mutableListOf<ErrorObject.UserConstraint>(
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.Account,
                    messageText.toLowerCase(Locale.getDefault()),
                    "",
                    null
                )
            )
        )
    }

    // ------  Section: IsUserAllowedToSeePrescriptions
    private fun bypassSecurityQuestionProcessingIfThisIsATrustedDevice(): Boolean {
        // This is where we will check to see if the user is a trusted member or not. If the user is a trusted member
        // Then we don't need to call security questions for them.

        val trustedInfo: PharmacyUser? = getTrustedPharmacyUser()

        // Any listed user counts as trusted; the entry's isTrustedDevice flag is not checked here.
        if (trustedInfo != null) {
            Log.v(
                TAG,
                "id is in trusted users list: skipping asking security questions and getting machine token for id from trusted users list"
            )
            // Marks the pharmacy sign-in status in preferences before any profiles load.
            getPharmacyUserRepo().preferenceUserPharmacySignInStatus = true
            // User is trusted: reuse the stored machine token
            val mToken = MachineToken()
            // A new MachineToken holding only the stored value becomes the current user's token,
            // and the preference gets the same value.
            mToken.value = trustedInfo.machineToken.value
            getPharmacyUserRepo().preferenceMachineTokenValue = trustedInfo.machineToken.value
            getPharmacyUserRepo().pharmacyUser.machineToken = mToken

            return true
        }

        return false
    }
    // -------- Section: Call-backs and News-flashes -----------
    fun displayMessage(userMessage: String) {
        // Can be called from IO coroutines, because addEvent posts to the main thread.
        this.addEvent(NotifyEvent.DisplayMessage(userMessage))
    }

    private fun processQuestionResult(result: CallResult<out List<SecurityQuestion>>) {
        // Success wraps the list, stores it and picks the active question, and only then sets the
        // status to Success. Failed and Exception both set the status to Failed and show the same
        // loading error, which blocks both question branches of determineNextStep.
        if (result is CallResult.Success) {
            val newLocal = result.data
            val questions = SecurityQuestions(newLocal)
            this.securityQuestions = questions
            checkUserSecurityQuestions(securityQuestions)
            securityQuestionStatus = WorkflowStatus.Success
        } else if (result is CallResult.Failed) {
            securityQuestionStatus = WorkflowStatus.Failed
            val message = getResourceString(R.string.pharmacy_login_error_loading_security_questions)
            sendAnalyticsSecurityQuestionMessage(message)
            this.displayMessage(message)
        } else if (result is CallResult.Exception) {
            securityQuestionStatus = WorkflowStatus.Failed
            val message = getResourceString(R.string.pharmacy_login_error_loading_security_questions)
            sendAnalyticsSecurityQuestionMessage(message)
            this.displayMessage(message)
        }
    }

    private fun processAnswerVerifyResponse(
        response: AnswerValidationResponse?,
        userRememberOnDevice: Boolean
    ): Boolean {
        // Returns true only for a valid answer. An invalid answer either locks the account, which
        // also drops the user from the trusted list and posts the locked event, or shows the
        // incorrect-answer dialog. A null response is handled as a service exception.
        var stepSuccessful = false
        if (response != null) {
            if (!response.isValid) {
                if (response.isAccountIsLocked) {
                    accountLocked = true
                    processMaxQuestionsNotAnswered()
                } else {
                    displayIncorrectAnswerAlert()
                }
            } else {
                // Analytic Report
                if (userRememberOnDevice) {
                    RXLoginAnalyticsUtil.rxLoginAnalyticForCompleteFlow(
                        analyticsManager,
                        AnalyticsPageName.Rx.SecurityQuestions,
                        CompleteFlowComponent.SecurityQuestions(
                            CustomerLockedOut.False(
                                analyticsObjectRememberMeTrue
                            )
                        )
                    )
                } else {
                    RXLoginAnalyticsUtil.rxLoginAnalyticForCompleteFlow(
                        analyticsManager,
                        AnalyticsPageName.Rx.SecurityQuestions,
                        CompleteFlowComponent.SecurityQuestions(
                            CustomerLockedOut.False(
                                analyticsObjectRememberMeFalse
                            )
                        )
                    )
                }

                stepSuccessful = true
                // State changes follow the analytics: the remember choice, the bypass flag and the
                // machine token, which registerMachineToken writes to the repository at once.
                this.userRememberOnDevice = userRememberOnDevice
                this.byPassSecurityQuestions = true
                this.validAnswerMachineToken = response.getMachineToken()
                this.registerMachineToken()

                updateUserTrustedDeviceStatus()
                // After the trusted-list update, a user whose isTrustedDevice flag is set but
                // whose id is not yet in the list is added.
                val pharmacyUser = getPharmacyUserRepo().pharmacyUser
                if (pharmacyUser.isTrustedDevice &&
                    (
                        getPharmacyUserRepo().checkIfUserIsAlreadyInTrustedList(
                            getPharmacyUserRepo().pharmacyUser.userId
                        ) == null
                        )
                ) {
                    getPharmacyUserRepo().addUserToListOfTrustedUsers(getPharmacyUserRepo().pharmacyUser)
                }
            }
        } else {
            val exception = WebServiceResponseException(null)
            processAnswerVerifyException(exception)
        }
        return stepSuccessful
    }

    fun validateSecurityQuestionAnswer(userQuestionId: String, userAnswer: String, userTrustedDevice: Boolean) {
        // An id not found among the loaded questions sends nothing and changes no state.
        val curSelectedUserQuestion: SecurityQuestion? = this.getQuestionById(userQuestionId)
        if (curSelectedUserQuestion != null) {
            callAnswerVerify(curSelectedUserQuestion, userAnswer, userTrustedDevice)
        }
    }

    private fun callAnswerVerify(
        userQuestion: SecurityQuestion,
        userAnswer: String,
        userRememberOnDevice: Boolean
    ) {
        // Reset so the router cannot skip ahead while the answer is checked. Marking the question
        // as asked lets toggleActiveQuestion move on if the answer fails.
        byPassSecurityQuestions = false
        userQuestion.isHasBeenAsked = true
        // Runs on the IO dispatcher; progress dialog events still reach the main thread through
        // addEvent.
        viewModelScope.launch(Dispatchers.IO) {
            this@PharmacyWebLoginViewModel.showProgressDialog(R.string.pharmacy_securityquestions_validate_answer)
            this@PharmacyWebLoginViewModel.getPharmacyUserRepo().pharmacyUser.isTrustedDevice =
                this@PharmacyWebLoginViewModel.userRememberOnDevice

            // Build model.Request
            val request = AnswerRequest()
            // The request holds one answer made of the question id, the answer text and the group
            // number, wrapped with the trusted-device choice.
            request.request.add(
                SecurityQuestionAnswer(
                    userQuestion.id,
                    userAnswer,
                    userQuestion.groupNumber
                )
            )

            // Build model.AnswerValidation.Request
            val answerValidationRequest = AnswerValidationRequest()
            answerValidationRequest.answerValidationRequest = request
            answerValidationRequest.trustedDevice = userRememberOnDevice

            // call loginRepository.
            val result = this@PharmacyWebLoginViewModel.loginRepository.validateAnswer(answerValidationRequest)
            this@PharmacyWebLoginViewModel.hideProgressDialog()
            if (result is CallResult.Success) {
                val responseObject = result.data
                val success = this@PharmacyWebLoginViewModel.processAnswerVerifyResponse(
                    responseObject,
                    userRememberOnDevice
                )
                // A valid answer continues the workflow. Otherwise the question screen is
                // refreshed with the next question, and the flow waits for another answer.
                if (success) {
                    determineNextStep()
                } else {
                    sendAnalyticsInfoMessage(
                        this@PharmacyWebLoginViewModel.getResourceString(R.string.pharmacy_login_security_question_answer_not_correct_text)
                    )
                    // Answer was not valid. Reset the routine
                    this@PharmacyWebLoginViewModel.toggleActiveQuestion()
                    this@PharmacyWebLoginViewModel.flushSecurityQuestionState()
                }
            } else if (result is CallResult.Failed) {
                // A server message is shown as given; only a null message falls back to the
                // generic validation error text.
                var message = result.message
                if (message == null) {
                    message = this@PharmacyWebLoginViewModel
                        .getResourceString(R.string.pharmacy_login_error_validating_security_question_answer)
                }
                sendAnalyticsInfoMessage(message)
                this@PharmacyWebLoginViewModel.processAnswerVerifyError(message)
                // Failed and Exception both cancel the login, so the determineNextStep that
                // follows closes the flow not signed in.
                this@PharmacyWebLoginViewModel.loginCanceled = true
                determineNextStep()
            } else if (result is CallResult.Exception) {
                this@PharmacyWebLoginViewModel.processAnswerVerifyException(
                    result.exception ?: Exception(result.message)
                )
                this@PharmacyWebLoginViewModel.loginCanceled = true
                determineNextStep()
            }
        }
    }

    fun processAnswerVerifyException(e: Exception) {
        // Uses the fixed validation error text, not the exception message, for analytics, the
        // snackbar and the displayed message. The response code comes from the exception type.
        val msg = getResourceString(R.string.pharmacy_login_error_validating_security_question_answer)
        this.sendAnalyticsForCustomerFacingServiceError(
            msg,
            this.loginRepository.endpointValidateAnswer(),
            e
        )
        showServiceExceptionResndMsgLiveData.postValue(true)
        snackBarResultLiveData.postValue(msg)
        this.displayMessage(msg)
    }

    private fun processAnswerVerifyError(userMessage: String) {
        // Reports the fixed response code 503 with the validate-answer endpoint, then shows the
        // given message in the snackbar and as a displayed message.
        sendAnalyticsForCustomerFacingServiceError(
            userMessage,
            "503",
            this.loginRepository.endpointValidateAnswer()
        )
        showServiceExceptionResndMsgLiveData.postValue(true)
        snackBarResultLiveData.postValue(userMessage)
        this.displayMessage(userMessage)
    }

    internal fun processWebSignInResult(result: CallResult<WebSignInResponse>): NotifyEvent? {
        // Internal, so the mapping can be called directly. It changes state but sends nothing,
        // leaving the returned event to the caller. Failed, Exception and Success with null data
        // all cancel the login and mark the status Failed; only Success with data goes on to
        // processUserSignInResponse.
        var event: NotifyEvent? = null
        when (result) {
            is CallResult.Success -> {
                val data = result.data
                if (data != null) {
                    event = this.processUserSignInResponse(data)
                } else {
                    loginCanceled = true
                    pharmacyLoginStatus = WorkflowStatus.Failed
                    event = NotifyEvent.DisplayMessage("Could not load Pharmacy Login Data. Please Try again")
                }
            }
            is CallResult.Failed -> {
                loginCanceled = true
                pharmacyLoginStatus = WorkflowStatus.Failed
                event = NotifyEvent.CloseAndShowErrorMessage(
                    result.message ?: "Error loading Pharmacy Login Data"
                )
            }
            is CallResult.Exception -> {
                loginCanceled = true
                pharmacyLoginStatus = WorkflowStatus.Failed
                event = NotifyEvent.CloseAndShowErrorMessage(
                    result.message ?: "Error loading Pharmacy Login Data"
                )
            }
            else -> {
            }
        }
        return event
    }

    private fun processUserSignInResponse(response: WebSignInResponse): NotifyEvent? {
        var event: NotifyEvent? = null
        // The e-mail is stored before any check, so the trusted lookup and later repository writes
        // use it. The repository's current user is replaced by a new PharmacyUser holding only
        // that id.
        setUserEmailAddress(response.email)
        val pharmacyUserData = PharmacyUser()
        pharmacyUserData.userId = response.email
        getPharmacyUserRepo().preferenceUserId = response.email
        getPharmacyUserRepo().setPharmacyUser(pharmacyUserData)
        // The checks are exclusive and run in this order. Invalid-but-unlocked is tested before
        // the locked states, and linking is tested only when no lock applies. A linked response
        // without a session token cancels the login and marks the status Failed.
        if (isInvalidButNotLocked(response)) {
            // This branch leaves loginCanceled and accountLocked unset.
            userIsSignedIn = false
            pharmacyLoginStatus = WorkflowStatus.Failed
            RXLoginAnalyticsUtil.rxLoginAnalyticsForUserConstraintError(
                analyticsManager,
                AnalyticsPageName.Rx.SignIn,
                ComponentName.MyPrescriptions,
                mutableListOf<ErrorObject.UserConstraint>(
                    ErrorObject.UserConstraint(
                        AnalyticsObject.ErrorCategory.Account,
                        (response.message ?: "").toLowerCase(Locale.getDefault()),
                        "",
                        null
                    )
                )
            )
            // Invalid Request: Just return to the user. Not locked.
            event = NotifyEvent.InvalidCredentials(response.message ?: "")
        } else if (isLockedDueToInvalidSecurityQuestionAnswers(response)) {
            // All three lock branches set accountLocked, so the next determineNextStep shows the
            // lock message. Their notify helpers drop the user from the trusted list.
            this.accountLocked = true
            this.pharmacyLoginStatus = WorkflowStatus.Failed
            notifyPharmacyAccountLockedScreen()
            event = NotifyEvent.PharmacyAccountLocked
        } else if (isTemporarilyUnlockedByCustomerSupport(response)) {
            this.accountLocked = true
            this.pharmacyLoginStatus = WorkflowStatus.Failed
            notifyPharmacyAccountTemporarilyUnlockedScreen(response)
            event = NotifyEvent.PharmacyAccountTemporarilyUnlocked(response.message ?: "")
        } else if (isInvalidAndLocked(response)) {
            this.accountLocked = true
            this.pharmacyLoginStatus = WorkflowStatus.Failed
            notifyBannerAccountLockedScreen(response)
            event = NotifyEvent.BannerAccountLocked(response.message ?: "")
        } else if (!isAccountLinked(response)) {
            // Clearing the token also clears userWebValidated, so the router sends the user back
            // to the web login. The status returns to Unknown for a later sign-in.
            this.setAccessToken(null)
            accountNotLinked = true
            this.pharmacyLoginStatus = WorkflowStatus.Unknown
            event = NotifyEvent.AccountNotLinkedToPharmacy
        } else if (isLinkedAndHasSessionToken(response)) {
            userIsSignedIn = true
            pharmacyLoginStatus = WorkflowStatus.Success

            // A trusted user skips the security questions with the stored machine token
            getTrustedPharmacyUser()?.let {
                val machineToken = it.machineToken
                this.setCachedMachineToken(machineToken)
                // Example: a trusted user gets userIsSignedIn and byPassSecurityQuestions both
                // true here, so determineNextStep skips the questions and goes on to load
                // profiles.
                this.byPassSecurityQuestions = true
            }
            // Stores the token on the current user, if one exists, and in preferences.
            setUserSessionToken(response.sessionToken ?: "")
        } else {
            loginCanceled = true
            pharmacyLoginStatus = WorkflowStatus.Failed
            event = NotifyEvent.CloseAndShowErrorMessage(
                response.message ?: "Error loading Pharmacy Login Data"
            )
        }
        return event
    }

    private fun displayIncorrectAnswerAlert() {
        // Logs the incorrect-answer text as a user-constraint error, then shows it in an OK dialog
        // with the incorrect-answer title.
        val alertMessage = getResourceString(R.string.pharmacy_new_login_security_questions_dialog_incorrect_answer_text)
        RXLoginAnalyticsUtil.rxLoginAnalyticsForUserConstraintError(
            analyticsManager,
            AnalyticsPageName.Rx.SecurityQuestions,
            ComponentName.SecurityQuestions,
            mutableListOf<ErrorObject.UserConstraint>(
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.Account,
                    alertMessage.toLowerCase(Locale.getDefault()),
                    "",
                    null
                )
            )
        )
        showIncorrectAnswerDialog(
            R.string.pharmacy_securityquestions_dialog_incorrectanswer_title,
            alertMessage
        )
    }

    private fun showIncorrectAnswerDialog(titleId: Int, message: String) {
        addEvent(NotifyEvent.ShowMessageWithOk(titleId, message))
    }

    private fun processMaxQuestionsNotAnswered() {
        // Locks the account and removes the current user id from the trusted list;
        // notifyPharmacyAccountLockedScreen then removes the repository user again and posts
        // PharmacyAccountLocked.
        this.accountLocked = true
        this.getPharmacyUserRepo().removeUserFromListOfTrustedUsers(this.getPharmacyUserRepo().pharmacyUser.userId)
        notifyPharmacyAccountLockedScreen()
    }

    internal fun processLoadProfilesSuccess(patientProfileList: List<PatientProfile>?) {
        // Stores the list as given; a null list leaves the login incomplete.
        patientProfilesList = patientProfileList
    }

    internal fun processLoadProfilesError(msg: String?) {
        // Shows the service's message, which may be null, and sends no analytics.
        this.addEvent(NotifyEvent.PatientProfileServiceErrorDialog(msg))
    }

    internal fun processLoadProfilesException(e: Exception) {
        // Shows a fixed text and reports it with the profile endpoint; the response code comes
        // from the exception type.
        val msg = getResourceString(R.string.pharmacy_login_error_loading_profiles)
        this.sendAnalyticsForCustomerFacingServiceError(
            msg,
            this.profileWebServiceAdapter.endpointProfileLoad(),
            e
        )
        this.addEvent(NotifyEvent.PatientProfileServiceErrorDialog(msg))
    }

    // -------- Section: EventBus for Navigate and Notify-----------

    fun addEvent(event: NavigateEvent) {
        // Called from IO threads too: each event is set in turn on the main thread, so observers
        // receive every one, in order, where postValue would hand on only the latest.
        mainHandler.post { navigateEventLiveData.value = Event(event) }
    }

    fun addEvent(event: NotifyEvent) {
        // Same main-thread posting as the navigation overload, on its own LiveData.
        mainHandler.post { notifyEventsLiveData.value = Event(event) }
    }

    private fun navigateToSecurityQuestion() {
        // Picks the active question and posts its state before the navigation event is added.
        toggleActiveQuestion()
        flushSecurityQuestionState()
        addEvent(NavigateEvent.SecurityQuestion)
    }

    private fun navigateToWebViewLogin() {
        addEvent(NavigateEvent.WebViewLogin)
    }

    fun isPharmacyNewMenuEnabled(): Boolean {
        // Read from the bootstrap features on every call.
        return configurationComponent
            .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_MENU)
    }

    // Wrappers
    fun getPharmacyUserRepo(): PharmacyUserRepo {
        // Fetched through PharmacyUserUtil on each call rather than held in a field, so every read
        // goes to the repository returned for taltelinContext at that moment.
        return PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    }

    // Content status
    private fun isLinkedAndHasSessionToken(response: WebSignInResponse): Boolean {
        // Needs both a non-null session token and the linked flag; a linked response without a
        // token falls through to the cancel branch.
        return ((response.sessionToken != null) && (response.isLinked))
    }
    private fun isInvalidAndLocked(response: WebSignInResponse): Boolean {
        // Invalid responses are split on isLocked: invalid and locked gives the banner, while
        // invalid and unlocked gives the credentials message.
        return (((response.invalid) && (response.isLocked)))
    }

    private fun isInvalidButNotLocked(response: WebSignInResponse): Boolean {
        return (((response.invalid) && (!response.isLocked)))
    }
    private fun isLockedDueToInvalidSecurityQuestionAnswers(response: WebSignInResponse): Boolean {
        return (response.accountLocked)
    }
    private fun isTemporarilyUnlockedByCustomerSupport(response: WebSignInResponse): Boolean {
        return (response.accountTemporarilyUnlocked)
    }

    private fun isAccountLinked(response: WebSignInResponse): Boolean {
        return (response.isLinked)
    }
    // ----- Section : Analytic Messages ---------
    private fun sendAnalyticsForCustomerFacingServiceError(
        customerFacingMessage: String,
        endpoint: String,
        exception: Exception,
        callerComponent: ComponentName = ComponentName.SignIn
    ) {
        // Derives the response code from the exception: the status of a service error as text, or
        // empty if it has none; 503 for ConnectException; -1 for anything else. Example: a
        // ConnectException while loading profiles is reported as 503.
        var responseCode = ""
        if (exception is WebServiceResponseException) {
            val e = exception
            responseCode = if (e.webServiceResponseError != null) e.webServiceResponseError.status
                .toString() else ""
        } else if (exception is ConnectException) {
            responseCode = "503"
        } else {
            responseCode = "-1"
        }

        sendAnalyticsForCustomerFacingServiceError(
            customerFacingMessage,
            responseCode,
            endpoint,
            callerComponent
        )
    }
    private fun sendAnalyticsForCustomerFacingServiceError(
        customerFacingMessage: String,
        responseCode: String,
        endpoint: String,
        callerComponent: ComponentName = ComponentName.SignIn
    ) {
        // Sends one customer-facing error with the message lower-cased, plus the endpoint and the
        // code, always against the sign-in page. Only the component varies, and it defaults to
        // SignIn.
        RXLoginAnalyticsUtil.rxLoginAnalyticsForCustomerFacingServiceError(
            analyticsManager,
            AnalyticsPageName.Rx.SignIn,
            callerComponent,
            mutableListOf<ErrorObject.CustomerFacingError>(
                ErrorObject.CustomerFacingError(
                    AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                    customerFacingMessage.toLowerCase(Locale.getDefault()),
                    endpoint,
                    responseCode
                )
            )
        )
    }

    fun sendAnalyticsForSecurityQuestionsInit() {
        // Starts the init scenario for the security question page.
        RXLoginAnalyticsUtil.rxLoginAnalyticsForInitAppScenario(
            analyticsManager,
            AnalyticsPageName.Rx.SecurityQuestions
        )
    }

    // -------- Section: Analytic Scenarios-----------

    private fun sendAnalyticsForCustomerLocked() {
        // Records a completed question flow with the customer locked out; each of the three lock
        // notifications sends it.
        RXLoginAnalyticsUtil.rxLoginAnalyticForCompleteFlow(
            analyticsManager,
            AnalyticsPageName.Rx.SecurityQuestions,
            CompleteFlowComponent.SecurityQuestions(CustomerLockedOut.True)
        )
    }

    private fun sendAnalyticsForLoadingSecurityQuestions() {
        // Sent by loadQuestions before its request starts.
        RXLoginAnalyticsUtil.rxLoginAnalyticForStartingFlow(
            analyticsManager,
            AnalyticsPageName.Rx.SignIn,
            StartFlowComponent.SecurityQuestions
        )
    }

    // ------- Section: Scenarios
    private fun notifyPharmacyAccountLockedScreen() {
        // Sends analytics, then removes the user from the trusted list, then posts the
        // PharmacyAccountLocked event.
        this.sendAnalyticsForCustomerLocked()
        removeUserFromTrustedUsers()
        addEvent(NotifyEvent.PharmacyAccountLocked)
    }

    private fun notifyBannerAccountLockedScreen(response: WebSignInResponse) {
        this.sendAnalyticsForCustomerLocked()
        removeUserFromTrustedUsers()
        addEvent(NotifyEvent.BannerAccountLocked(response.message ?: ""))
    }

    private fun notifyPharmacyAccountTemporarilyUnlockedScreen(response: WebSignInResponse) {
        this.sendAnalyticsForCustomerLocked()
        removeUserFromTrustedUsers()
        addEvent(NotifyEvent.PharmacyAccountTemporarilyUnlocked(response.message ?: ""))
    }

    private fun removeUserFromTrustedUsers() {
        // Removes the current repository user's id; nothing happens when there is no current user.
        val user: PharmacyUser? = getPharmacyUser()
        if (user != null) {
            getPharmacyUserRepo().removeUserFromListOfTrustedUsers(user.userId)
        }
    }
    // ------- Section: Prepare Dialogs
    // Controlled by parent activity
    fun hideProgressDialog() {
        // Both dialog helpers only send events; showing or hiding the dialog is left to the
        // screen.
        addEvent(NotifyEvent.HideProgressDialog)
    }

    fun showProgressDialog(resourceId: Int) {
        addEvent(NotifyEvent.ShowProgressDialog(resourceId))
    }
}
