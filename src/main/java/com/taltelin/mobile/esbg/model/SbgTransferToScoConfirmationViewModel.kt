/*
 * Backs the Sbg transfer-to-Sco order confirmation screen: on creation it publishes whether pay
 * and feedback are available, empties the bag repository, and then forwards screen events to
 * analytics. All three startup steps run in one coroutine in a fixed order. The two LiveData flags
 * are each posted once there, so observers get them asynchronously. shouldShowQrCode reads
 * preferences and configuration fresh on each call. The two survey and feedback analytics methods
 * tag their scenario with the order confirmation page.
 */
package com.taltelin.mobile.esbg.model

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Representation of Sbg Transfer To Sco Confirmation ViewModel Class.
 */
class SbgTransferToScoConfirmationViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val bannerAnalytics: BannerAnalytics,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    /**
     * Posted once from init with the bag manager's answer; it is never reset afterwards.
     */
    private val _taltelinPayAvailable = MutableLiveData<Boolean>()

    /**
     * taltelinPayAvailable value of LiveData
     */
    val taltelinPayAvailable: LiveData<Boolean> = _taltelinPayAvailable

    /**
     * Mirrors the SCAN_BAG_GO_FEEDBACK bootstrap feature as read at creation time.
     */
    private val _shouldShowFeedback = MutableLiveData<Boolean>()

    /**
     * shouldShowFeedback value of LiveData
     */
    val shouldShowFeedback: LiveData<Boolean> = _shouldShowFeedback

    init {
        // The flags are posted before the bag is cleared, so isTaltelinPayEnabled is read while
        // the bag still holds its items. The coroutine is needed only for the suspending delete.
        viewModelScope.launch {
            checkTaltelinPayAvailability()
            checkFeedbackAvailability()
            dropScanBagGoBagItems()
        }
    }

    /**
     * Returns true only when both the current session's associate-app flag and the QR code feature
     * are on. For example, an enabled feature with the flag false still returns false.
     */
    fun shouldShowQrCode(): Boolean =
        sbgCurrentSessionPreferences.getCurrentSessionAssociateApp() &&
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeature.SCAN_BAG_GO_QR_CODE_OV
            )

    /**
     * postValue hands the value to the main thread later, so an observer reads it after this call
     * returns.
     */
    private fun checkFeedbackAvailability() =
        _shouldShowFeedback.postValue(
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeature.SCAN_BAG_GO_FEEDBACK
            )
        )

    private fun checkTaltelinPayAvailability() {
        _taltelinPayAvailable.postValue(sbgBagManager.isTaltelinPayEnabled())
    }

    /**
     * Declared internal and suspending so tests can call it directly, outside the init coroutine.
     */
    @VisibleForTesting
    internal suspend fun dropScanBagGoBagItems() {
        sbgBagManager.deleteAllItemsFromBagRepository(true)
    }

    /**
     * Unlike the other analytics calls, the page name comes from the caller.
     */
    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            InitAppScenario(pageName)
        }
    }


    /**
     * Maps true to Positive and false to Negative feedback under the ScanBagGoSurvey name.
     */
    fun sbgAnalyticSurvey(gavePositiveFeedback: Boolean) {
        bannerAnalytics.sendScenario {
            TakeSurveyScenario(
                AnalyticsPageName.ScanBagGo.OrderConfirmation,
                TakeSurveyScenarioComponent.ScanBagGoCheckout(
                    if (gavePositiveFeedback) AnalyticsObject.SurveyFeedback.Positive else AnalyticsObject.SurveyFeedback.Negative,
                    AnalyticsObject.SurveyName.ScanBagGoSurvey
                )
            )
        }
    }


    /**
     * The caller's free-text string becomes a custom usage context, and the event is marked as not
     * leaving the app.
     */
    fun sbgAnalyticFeedbackComment(usageContext: String) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.ScanBagGo.OrderConfirmation,
                ComponentName.ScanBagGoCheckout,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }
}
