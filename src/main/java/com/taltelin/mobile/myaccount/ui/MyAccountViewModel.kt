/*
 * Keeps the account screens' state in LiveData. The first activeProfileLiveData call reads whether
 * the account is linked to Google, and every call reads the active profile again. Linking and
 * unlinking call the social account API on the IO dispatcher, turn the HTTP answer into a result,
 * and set it on the main thread from viewModelScope. Results stay in their LiveData until
 * clearSocialLinkUnlinkLiveData sets them to null. The remaining methods only record analytics
 * scenarios through the telemeter.
 */
package com.taltelin.mobile.myaccount.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.myaccount.service.SocialAccountApi
import com.taltelin.mobile.oauth.service.OAuthServiceManager.GoogleSocialLinkResult
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The my account screens' state: the shopper's profile, and the linking of the account to a
 * Google account (through [socialAccountApi]) with its results.
 */
class MyAccountViewModel @Inject constructor(
    private val socialAccountApi: SocialAccountApi,
    private val customerProfileRepository: CustomerProfileRepository,
    private val telemeter: Telemeter
) : ViewModel() {

    /** The outcome of unlinking the account from its Google account. */
    sealed class GoogleUnlinkResult {
        object Success : GoogleUnlinkResult()
        object Failure : GoogleUnlinkResult()
    }

    /**
     * Written only by a successful connections read; it stays at its last value when that read
     * fails or has no body, and linking or unlinking does not change it.
     */
    var isAccountLinkedToGoogle = false

    /**
     * Null means there is no result to show.
     */
    private val _socialUnlinkResultLiveData = MutableLiveData<GoogleUnlinkResult?>()
    val socialUnlinkResultLiveData: LiveData<GoogleUnlinkResult?> = _socialUnlinkResultLiveData

    private val _googleSocialLinkResultsLiveData = MutableLiveData<GoogleSocialLinkResult?>()
    val googleSocialLinkResultsLiveData: LiveData<GoogleSocialLinkResult?> = _googleSocialLinkResultsLiveData

    /**
     * The same LiveData is returned on every call and refreshed by each one.
     */
    private val activeProfile = MutableLiveData<CustomerProfile?>()

    /** Whether the Google link was read from the account service yet; it is read once, as the screen opens. */
    private var googleLinkRead = false

    /** The active profile, read again each time it is asked for (and, the first time, whether the account is linked to Google). */
    fun activeProfileLiveData(): LiveData<CustomerProfile?> {
        // Returns at once; the profile arrives later, when the coroutine sets it.
        viewModelScope.launch {
            if (!googleLinkRead) {
                // The flag is set before the read, so a second call while the first is still
                // running does not read again, and a failed read is never retried.
                googleLinkRead = true
                withContext(Dispatchers.IO) {
                    // For example, connections of ["google"] give true and an empty list gives
                    // false. An IOException or a missing body gives null, which leaves
                    // isAccountLinkedToGoogle as it was.
                    try { socialAccountApi.socialConnections().execute().body()?.connections?.contains(GOOGLE) } catch (e: IOException) { null }
                }?.let { isAccountLinkedToGoogle = it }
            }
            // The repository is read on the IO dispatcher, and the value is set back on the main
            // thread.
            activeProfile.value = withContext(Dispatchers.IO) { customerProfileRepository.activeProfile }
        }
        return activeProfile
    }

    /** Links the account to the Google [account] by its ID token. */
    fun googleSocialLink(account: GoogleSignInAccount) {
        // Without an ID token nothing is sent and no result is posted.
        val idToken = account.idToken ?: return
        viewModelScope.launch {
            _googleSocialLinkResultsLiveData.value = withContext(Dispatchers.IO) {
                try {
                    val response = socialAccountApi.linkGoogle(mapOf("idToken" to idToken)).execute()
                    // Any 2xx code gives Success, 404 gives AccountNotFound, 409 gives
                    // AccountFoundNotLinked and 401 gives GoogleLinkError. Any other code, such as
                    // 500, gives Error.
                    when {
                        response.isSuccessful -> GoogleSocialLinkResult.Success
                        response.code() == HTTP_NOT_FOUND -> GoogleSocialLinkResult.AccountNotFound
                        response.code() == HTTP_CONFLICT -> GoogleSocialLinkResult.AccountFoundNotLinked
                        response.code() == HTTP_UNAUTHORIZED -> GoogleSocialLinkResult.GoogleLinkError
                        else -> GoogleSocialLinkResult.Error
                    }
                } catch (e: IOException) {
                    // A network failure is told the same way as an unknown code.
                    GoogleSocialLinkResult.Error
                }
            }
        }
    }

    /**
     * Any non-2xx answer or IOException gives Failure; only a 2xx answer gives Success.
     */
    fun unlinkSocial() {
        viewModelScope.launch {
            _socialUnlinkResultLiveData.value = withContext(Dispatchers.IO) {
                try {
                    if (socialAccountApi.unlinkGoogle().execute().isSuccessful) {
                        GoogleUnlinkResult.Success
                    } else {
                        GoogleUnlinkResult.Failure
                    }
                } catch (e: IOException) {
                    GoogleUnlinkResult.Failure
                }
            }
        }
    }

    /** Forgets the last link and unlink results, so they are not shown again. */
    fun clearSocialLinkUnlinkLiveData() {
        // LiveData replays its last value to new observers, so nulling it stops an old result from
        // showing again when the screen observes anew.
        _socialUnlinkResultLiveData.value = null
        _googleSocialLinkResultsLiveData.value = null
    }

    fun sendInitAppScenario(pageName: AnalyticsPageName) {
        telemeter.record(InitAppScenario(appView = pageName))
    }

    fun sendStartNavigateScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext
    ) {
        // Navigation is recorded as staying inside the app.
        telemeter.record(
            StartNavigateScenario(pageName, componentName, usageContext, StartNavigateExitApp.IsNotLeavingApp)
        )
    }

    fun displayAlertLinkedSuccessScenario() = sendDisplayAlert(ALERT_LINKED)

    fun displayAlertUnlinkedSuccessScenario() = sendDisplayAlert(ALERT_UNLINKED)

    fun displayAlertUnlinkAccountScenario() = sendDisplayAlert(ALERT_UNLINK_ACCOUNT)

    /**
     * All three alerts share the component, page and alert type; only the message text differs.
     */
    private fun sendDisplayAlert(message: String) {
        telemeter.record(
            DisplayAlertScenario(
                ComponentName.GoogleSignIn,
                AnalyticsPageName.Account.GoogleSignIn,
                DisplayAlertMessage.Message(message),
                AnalyticsObject.AlertType.Account
            )
        )
    }

    private companion object {
        /**
         * Must match the service name the connections list uses.
         */
        const val GOOGLE = "google"
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_NOT_FOUND = 404
        const val HTTP_CONFLICT = 409
        const val ALERT_LINKED = "google account linked"
        const val ALERT_UNLINKED = "google account unlinked"
        const val ALERT_UNLINK_ACCOUNT = "unlink account"
    }
}
