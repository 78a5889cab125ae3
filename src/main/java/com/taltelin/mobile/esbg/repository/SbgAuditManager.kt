package com.taltelin.mobile.esbg.repository

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.store.domain.EsbgAudit
import com.taltelin.mobile.store.domain.EsbgAuditRequest
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SbgAuditManager @Inject constructor(
    private val storeLocatorService: StoreLocatorService,
    private val sbgPreferences: SbgCurrentSessionPreferences,
    private val configurationComponent: ConfigurationComponent,
    private val customerProfileRepository: CustomerProfileRepository,
) {
    /**
     * Checks whether the current Scan Bag and Go (SBG) session qualifies for an audit based on:
     * 1. Bootstrap feature flag for SBG audit is enabled.
     * 2. No audit check has been applied yet for the current session.
     * 3. Shopping session ID is not empty.
     * Note: Fetches the data from the API only if the audit has not yet been checked for this session.
     */
    suspend fun checkIfSessionQualifiesForAudit() {
        // The flag check comes first, so preferences are not read while the feature is off.
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_AUDIT)
                && sbgPreferences.isAnAuditCheckAppliedForTheCurrentSession().not()
        ) {
            val sessionId = sbgPreferences.shoppingSessionId

            // An empty session id means there is nothing to audit, so no request is made.
            if (sessionId.isNotEmpty()) {
                getAuditCheckFromService(sessionId)
            }
        }
    }

    internal suspend fun getAuditCheckFromService(sessionId: String) {
        // The request runs with a blocking execute() and blocking profile lookups, so it is moved
        // off the caller's thread.
        withContext(Dispatchers.IO) {
            // Any exception, including a failed cast of a null body, is swallowed, so callers
            // never see a failure.
            try {
                val audit = storeLocatorService.esbgAudit(
                    EsbgAuditRequest(
                    shoppingSessionId = sessionId,
                    profileId = getProfileId(),
                    loyalty = getLoyaltyId()
                ), checkForOvOverride()
                ).execute()
                if (audit.isSuccessful) {
                    // A successful response is stored as the session's audit check, so later calls
                    // skip the service; on a non-success response nothing is stored and the next
                    // call retries.
                    sbgPreferences.setAuditCheck(audit.body() as EsbgAudit)
                }
            } catch (e: Exception) {
                // Audit lookup failures are ignored; the session simply stays unaudited
            }
        }
    }

    private fun checkForOvOverride(): String {
        return configurationComponent.getFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ESBG_OV_FORCED).orEmpty()
    }

    /**
     * With no active profile this sends an empty profile id rather than skipping the request.
     */
    private fun getProfileId(): String =
        customerProfileRepository.getActiveProfileBlocking()?.userId?.removeBraces().orEmpty()

    private fun getLoyaltyId(): String =
        customerProfileRepository.getActiveProfileBlocking()?.loyaltyCardNumber ?: ""

    /**
     * Strips every '{', ',' and '}' anywhere in the id, not just surrounding braces; "{ab,cd}"
     * becomes "abcd".
     */
    private fun String.removeBraces() = this.replace("[{,}]".toRegex(), "")
}
