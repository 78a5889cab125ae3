package com.taltelin.mobile.esbg.model

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.domain.EsbgConfiguration
import com.taltelin.mobile.store.domain.EsbgVersion
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Performs all check and validations needed before entering SBG and launches proper screen if needed.
 */
class SbgEntranceViewModel @Inject constructor(
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    private val storeConfigurationManager: StoreConfigurationManager,
    private val productCacheRepository: ProductCacheRepository,
    private val sbgExceptionsCacheRepository: ExceptionsCacheRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private val bannerAnalytics: BannerAnalytics,
    private val inStoreSwitcher: InStoreSwitcher,
    private val sbgBagManager: SbgBagManager,
    private val modalityPrefsParser: ModalityPrefsParser,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    /**
     * Held only in this ViewModel, not in session preferences, so skipping recent payment lasts
     * only as long as this ViewModel does.
     */
    private var hasSkippedRecentPayment = false
    private var sbgConfiguration: EsbgConfiguration? = null
    /**
     * SingleLiveEvent, so each posted state is delivered once and a dialog is not shown again on
     * re-observe.
     */
    private val mutableEntranceLiveData = SingleLiveEvent<SbgEntranceState>()

    /**
     * [LiveData] containing the current [SbgEntranceState] of SBG.
     */
    val sbgEntranceLiveData = mutableEntranceLiveData as LiveData<SbgEntranceState>

    /**
     * Performs all necessary checks prior to launching the SBG Screen.
     *
     * Checks include, store confirmation, recent orders, search exceptions cache and modality.
     *
     * @param setTempModality Whether we should set the current modality to in-store before routing to SBG.
     */
    fun checkStartSbg(setTempModality: Boolean = false) {
        viewModelScope.launch {
            if (setTempModality) {
                // Only the second value of the pair is used; when it is null, modality and header
                // are left unchanged.
                inStoreSwitcher.isSbgAvailable().second?.let {
                    userModalityManager.setActiveModality(it, true)
                    modalityPrefsParser.setTempInStoreLAFHeader(it)
                }
            }

            // Runs before the checks below because they read sbgConfiguration and session flags
            // that this call may reset or load.
            checkSbgSession()

            when {
                shouldShowConfirmedStore() -> showConfirmedStore()
                shouldShowTermsAndConditions() -> postSbgButtonLiveData(SbgEntranceState.ShowTermsAndConditions)
                shouldShowRecentPayment() -> postSbgButtonLiveData(SbgEntranceState.RecentPaymentAvailable)
                // A closed status here comes from the cached configuration, so
                // checkConfigurationStatus() fetches a fresh one before deciding; a store that has
                // reopened then goes through the remaining checks.
                isSbgClosed() -> checkConfigurationStatus()
                shouldShowOnBoarding() -> postSbgButtonLiveData(SbgEntranceState.ShowOnBoarding)
                shouldShowRegisterForLoyalty() -> postSbgButtonLiveData(SbgEntranceState.LoyaltyRegistration)
                // Reached only when every earlier check passes, so the Lite modal is the last gate
                // before launch; confirming it here means the next call falls through to
                // launchSbg().
                shouldShowSbgLiteWarning() -> handleLiteWarning()
                else -> launchSbg()
            }
        }
    }

    /**
     * Determines if we have entered a new session, and if so, remove current bag items and create new session.
     */
    @VisibleForTesting
    suspend fun checkSbgSession() {
        // Compared with the stored session store as a string; a null id becomes the string "null".
        val storeId = lafSelectors.storeId().toString()
        if (shouldCreateNewSession(storeId)) {
            // A new store, a missing session id or expired bag items make the current bag stale,
            // so it is emptied, and the cached configuration cleared, before the new session is
            // recorded.
            sbgBagManager.deleteAllItemsFromBagRepository(false)
            sbgConfiguration = null
            sbgCurrentSessionPreferences.createNewShoppingSession(storeId)
        }

        callSbgConfiguration()
    }

    // A new session is defined as entering a different store, entering a store for the first time,
    // or having an expired bag.
    @VisibleForTesting
    suspend fun shouldCreateNewSession(storeId: String) =
        storeId != sbgCurrentSessionPreferences.currentShoppingSessionStore ||
            !sbgCurrentSessionPreferences.doesShoppingSessionIdExist() || sbgBagManager.areBagItemsExpired()

    // Shows a modal dialog confirming the user's current store.
    private fun showConfirmedStore() = postSbgButtonLiveData(
        SbgEntranceState.ConfirmStore(lafSelectors.customerDisplayString() ?: "")
    )

    // Precautionary work down before launching ESBG
    @VisibleForTesting
    suspend fun launchSbg() {
        // Both caches are loaded before LaunchSbg is posted, so the screen opens with them already
        // in place.
        productCacheRepository.loadProductCache()
        sbgExceptionsCacheRepository.loadExceptionsCache()
        postSbgButtonLiveData(SbgEntranceState.LaunchSbg)
    }

    private fun handleLiteWarning() {
        // Set before the modal is posted, so the warning is shown at most once even if the user
        // dismisses it without confirming.
        sbgCurrentSessionPreferences.hasLiteMessageBeenConfirmed = true
        postSbgButtonLiveData(SbgEntranceState.SbgLiteModal)
    }

    /**
     * Accepts terms and conditions.
     */
    fun onAcceptTermsAndConditions() {
        sbgCurrentSessionPreferences.isTermsAndConditionsShown = true
        // Each user response re-runs the whole check chain, so the next pending step is shown, or
        // SBG launches.
        checkStartSbg()
    }

    /**
     * Signals that the on-boarding slide deck has been seen.
     */
    fun onOnBoardingSeen() {
        sbgCurrentSessionPreferences.isOnBoardingModalShown = true
        checkStartSbg()
    }

    /**
     * Skips recent order state.
     */
    fun onSkipRecentPayment() {
        hasSkippedRecentPayment = true
        checkStartSbg()
    }

    /**
     * Confirms that the user wants to enter SBG for a specific store..
     */
    fun onConfirmingStore() {
        sbgCurrentSessionPreferences.hasStoreBeenConfirmed = true
        checkStartSbg()
    }

    /**
     * A configuration is fetched only while none is cached; a failed fetch leaves it null, so the
     * next call tries again.
     */
    @VisibleForTesting
    suspend fun callSbgConfiguration() {
        // Check to see if it has been downloaded previously
        if (sbgConfiguration == null) {
            updateSbgConfiguration()
        }
    }

    // Without a store nothing changes; otherwise a failed lookup clears the cached configuration.
    @VisibleForTesting
    suspend fun updateSbgConfiguration() {
        val storeId = lafSelectors.storeId() ?: return
        val results = storeConfigurationManager.getScanBagGoStoreConfiguration(storeId)
        // Only a successful result is stored, both here and in session preferences; any other
        // result clears the cached value.
        sbgConfiguration = if (results is StoreConfigurationManager.StoreConfigurationResults.Success) {
            sbgCurrentSessionPreferences.setCurrentSessionConfigurations(results.configuration)
            results.configuration
        } else {
            null
        }
    }

    @VisibleForTesting
    suspend fun checkConfigurationStatus() {
        updateSbgConfiguration()

        // Checked again after the refresh; a failed refresh leaves the configuration null, which
        // counts as open.
        if (isSbgClosed()) {
            sendSbgClosedAnalytic()
            postSbgButtonLiveData(
                SbgEntranceState.SbgIsClosed(
                    com.taltelin.mobile.R.string.sbg_is_closed_title,
                    sbgConfiguration?.esbgClosedStatusMessage ?: "",
                    com.taltelin.mobile.R.string.common_ok
                )
            )
        } else {
            // Continues with onboarding, loyalty and the Lite warning before launchSbg().
            when {
                shouldShowOnBoarding() -> postSbgButtonLiveData(SbgEntranceState.ShowOnBoarding)
                shouldShowRegisterForLoyalty() -> postSbgButtonLiveData(SbgEntranceState.LoyaltyRegistration)
                shouldShowSbgLiteWarning() -> handleLiteWarning()
                else -> launchSbg()
            }
        }
    }

    private fun postSbgButtonLiveData(action: SbgEntranceState) {
        // postValue is used because this runs inside a coroutine and may be off the main thread.
        mutableEntranceLiveData.postValue(action)
    }

    /**
     * Closed only when the configuration explicitly says it is not open; a null configuration or
     * the force toggle counts as open.
     */
    private fun isSbgClosed() = !forceSBGOn() && sbgConfiguration?.isESBGOpen == false

    private fun forceSBGOn() = configurationComponent.isFeatureToggleEnabled(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FORCE_ENHANCED_SCAN_BAG_GO
    )

    private fun isESBGLightActive(): Boolean {
        // A null configuration yields null here, so the Lite warning is not shown.
        val esbgVersion = sbgConfiguration?.esbgVersion
        return esbgVersion == EsbgVersion.LITE
    }

    private fun shouldShowConfirmedStore(): Boolean {
        return !sbgCurrentSessionPreferences.hasStoreBeenConfirmed
    }

    private fun shouldShowTermsAndConditions(): Boolean {
        return !sbgCurrentSessionPreferences.isTermsAndConditionsShown
    }

    private fun shouldShowRecentPayment(): Boolean {
        // Recent payment is offered until the user skips it in this ViewModel.
        return sbgCurrentSessionPreferences.isRecentPaymentSummaryAvailable() && !hasSkippedRecentPayment
    }

    private fun shouldShowSbgLiteWarning(): Boolean {
        return isESBGLightActive() && !sbgCurrentSessionPreferences.hasLiteMessageBeenConfirmed
    }

    private fun shouldShowOnBoarding(): Boolean {
        // Onboarding is shown only when the onboarding video feature is enabled and the modal has
        // not yet been marked as shown.
        return configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.SBG_ON_BOARDING_VIDEO_URL
        ) && !sbgCurrentSessionPreferences.isOnBoardingModalShown
    }

    private fun shouldShowRegisterForLoyalty(): Boolean {
        // A missing profile, or an empty or null card number, sends the user to loyalty
        // registration.
        return customerProfileRepository.getActiveProfile()?.loyaltyCardNumber.isNullOrEmpty()
    }

    private fun sendSbgClosedAnalytic() {
        // Sends the closed message that is shown to the user, or an empty string when the
        // configuration has none.
        bannerAnalytics.sendScenario {
            UserConstraintErrorScenario(
                componentName = ComponentName.ScanBagGo,
                pageName = AnalyticsPageName.Search.Scanner,
                listOf(
                    ErrorObject.UserConstraint(
                        errorCategory = AnalyticsObject.ErrorCategory.ScanBagGo,
                        errorMessage = sbgConfiguration?.esbgClosedStatusMessage ?: "",
                        errorCodes = null,
                        formFields = null
                    )
                )
            )
        }
    }

    /**
     * This represents the screen the user is on when trying to enter SBG.
     */
    sealed class SbgEntranceState {
        /**
         * Denotes that the full version of SBG should be shown.
         */
        object LaunchSbg : SbgEntranceState()

        /**
         * Shows a modal showing the user their current set store.
         */
        data class ConfirmStore(val vanityName: String) : SbgEntranceState()

        /**
         * Details that a user can visit the recent orders page.
         */
        object RecentPaymentAvailable : SbgEntranceState()

        /**
         * This state means the terms and conditions for the current store should be shown.
         */
        object ShowTermsAndConditions : SbgEntranceState()

        /**
         * This state means the on-boarding video has the first time experience should be shown.
         */
        object ShowOnBoarding : SbgEntranceState()

        /**
         * This state means a modal should show informing the user about entering SBG Lite
         */
        object SbgLiteModal : SbgEntranceState()

        /**
         * Details that the user the Customer Profile likely doesn't contain a loyalty card and they should register
         * for loyalty before entering SBG.
         */
        object LoyaltyRegistration : SbgEntranceState()

        /**
         * SBG is currently closed.
         *
         * @property title The title that should be shown on the message dialog
         * @property message The message that should be in the message dialog
         * @property buttonText The button text that should be in the message dialog
         */
        data class SbgIsClosed(
            @StringRes val title: Int,
            val message: String,
            @StringRes val buttonText: Int
        ) : SbgEntranceState()
    }
}
