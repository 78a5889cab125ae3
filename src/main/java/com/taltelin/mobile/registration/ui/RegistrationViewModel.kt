package com.taltelin.mobile.registration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import javax.inject.Inject

/**
 * The state of the account registration flow, shared by its screens: the layout the
 * confirmation shows, whether a progress dialog is up, and whether the loyalty consent terms
 * were set for the new account.
 */
class RegistrationViewModel @Inject constructor(
    private val telemeter: Telemeter
) : ViewModel() {

    /** How the confirmation screen looks once the account request has been answered. */
    enum class ConfirmationScreenLayout {
        /** The account was created. */
        Success,

        /** The account request was not answered with a new account. */
        Failure
    }

    private val _confirmationScreenLayout = MutableLiveData<ConfirmationScreenLayout>()
    val confirmationScreenLayout: LiveData<ConfirmationScreenLayout> = _confirmationScreenLayout

    private val _showProgressDialog = MutableLiveData(false)
    val showProgressDialog: LiveData<Boolean> = _showProgressDialog

    private val _loyaltyConsentTermsSet = MutableLiveData(false)
    val loyaltyConsentTermsSet: LiveData<Boolean> = _loyaltyConsentTermsSet

    fun sendPageViewAnalyticsScenario(pageName: AnalyticsPageName) {
        telemeter.record(InitAppScenario(appView = pageName))
    }

    fun hideDialogs() {
        _showProgressDialog.value = false
    }

    fun setLoyaltyConsentTerms() {
        _loyaltyConsentTermsSet.value = true
    }
}
