/*
 * Keeps the state of one shopping session in the preferences manager, each value under its own
 * companion-object key. createNewShoppingSession clears the previous session's data, then writes a
 * fresh random id and, if one is given, the store. setCurrentSessionConfigurations copies the
 * store configuration into four keys, and setAuditCheck caches the audit JSON that
 * shouldAuditSession later reads back. A payment confirmation is saved as JSON and counts as
 * recent for one hour. The two clear methods remove overlapping key sets, and neither removes the
 * onboarding or terms flags.
 */
package com.taltelin.mobile.esbg.utils

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.store.domain.EsbgAudit
import com.taltelin.mobile.store.domain.EsbgConfiguration
import com.taltelin.mobile.store.domain.EsbgVersion
import com.taltelin.mobile.store.domain.ScaleType
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.UUID
import javax.inject.Inject

/**
 * Maintains the preferences used by the Scan, Bag, Go shopping session.
 */
class SbgCurrentSessionPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val configurationComponent: ConfigurationComponent
) {
    /**
     * True only when both a session id and a cached audit exist; the audit's contents are not
     * checked, so a cached audit with ovRequired false still counts.
     */
    fun isAnAuditCheckAppliedForTheCurrentSession(): Boolean =
        doesKeyExist(CURRENT_SESSION_ID_KEY) && doesKeyExist(CURRENT_SESSION_AUDIT_CACHE_KEY)

    /**
     * Caches the [EsbgAudit] response in preferences.
     * It is cleared together with the shopping session data.
     */
    fun setAuditCheck(audit: EsbgAudit) {
        // Overwrites any audit cached earlier; shouldAuditSession parses this JSON back.
        preferencesManager.setString(CURRENT_SESSION_AUDIT_CACHE_KEY, JsonHelper.encode(audit))
    }

    /**
     * True only when the SCAN_BAG_GO_AUDIT bootstrap feature is enabled, an audit is cached, and
     * it parses with ovRequired true; a null parse result or any exception while parsing yields
     * false.
     */
    fun shouldAuditSession(): Boolean {
        val shouldAudit: Boolean

        // The feature check comes first, so with the feature off the cache is never read.
        shouldAudit = if (!configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_AUDIT
            ) ||
            !doesKeyExist(CURRENT_SESSION_AUDIT_CACHE_KEY)
        ) {
            false
        } else {
            try {
                JsonHelper.parse(
                    preferencesManager.getString(CURRENT_SESSION_AUDIT_CACHE_KEY),
                    EsbgAudit::class.java
                )?.ovRequired ?: false
            } catch (e: Exception) {
                false
            }
        }

        return shouldAudit
    }

    /**
     * Reads as an empty string when no store was saved, for example after
     * createNewShoppingSession(null).
     */
    var currentShoppingSessionStore: String
        get() {
            return preferencesManager.getString(CURRENT_SESSION_STORE, EMPTY_STRING)
        }
        set(storeId) {
            preferencesManager.setString(CURRENT_SESSION_STORE, storeId)
        }

    /**
     * Only createNewShoppingSession writes this id, as a random UUID string; it reads empty when
     * no session exists.
     */
    val shoppingSessionId: String
        get() {
            return preferencesManager.getString(CURRENT_SESSION_ID_KEY, EMPTY_STRING)
        }

    fun doesShoppingSessionIdExist(): Boolean {
        return doesKeyExist(CURRENT_SESSION_ID_KEY)
    }

    /**
     * Neither clear method removes this flag, so it stays set across sessions; the same holds for
     * isTermsAndConditionsShown.
     */
    var isOnBoardingModalShown: Boolean
        get() = preferencesManager.getBoolean(
            PREFERENCE_IN_STORE_SBG_ON_BOARDING_SHOWN_STATUS,
            false
        )
        set(isShown) {
            preferencesManager.setBoolean(
                PREFERENCE_IN_STORE_SBG_ON_BOARDING_SHOWN_STATUS,
                isShown
            )
        }

    /**
     * Both clear methods remove this flag and the lite-warning flag, so both read false again once
     * a new session starts.
     */
    var hasStoreBeenConfirmed: Boolean
        get() = preferencesManager.getBoolean(
            CURRENT_SESSION_CONFIRMED_STORE,
            false
        )
        set(isShown) {
            preferencesManager.setBoolean(
                CURRENT_SESSION_CONFIRMED_STORE,
                isShown
            )
        }

    var hasLiteMessageBeenConfirmed: Boolean
        get() = preferencesManager.getBoolean(
            CURRENT_SESSION_CONFIRMED_LITE_WARNING,
            false
        )
        set(isShown) {
            preferencesManager.setBoolean(
                CURRENT_SESSION_CONFIRMED_LITE_WARNING,
                isShown
            )
        }

    var isTermsAndConditionsShown: Boolean
        get() = preferencesManager.getBoolean(
            PREFERENCE_SCAN_BAG_GO_TERMS_AND_CONDITIONS_STATE,
            false
        )
        set(isShown) {
            preferencesManager.setBoolean(
                PREFERENCE_SCAN_BAG_GO_TERMS_AND_CONDITIONS_STATE,
                isShown
            )
        }

    /**
     * Stored as the enum's toString and read back through byValue; when the key is absent, NONE's
     * string form is passed to byValue.
     */
    var currentSessionVersion: EsbgVersion
        get() = EsbgVersion.byValue(preferencesManager.getString(CURRENT_SESSION_VERSION, EsbgVersion.NONE.toString()))
        set(esbgVersion) {
            preferencesManager.setString(CURRENT_SESSION_VERSION, esbgVersion.toString())
        }

    var currentSessionScaleType: ScaleType
        get() = ScaleType.byValue(preferencesManager.getString(CURRENT_SESSION_SCALE_TYPE, ScaleType.NONE.toString()))
        set(scaleType) {
            preferencesManager.setString(CURRENT_SESSION_SCALE_TYPE, scaleType.toString())
        }

    var currentSessionAssociateApp: Boolean
        get() = preferencesManager.getBoolean(CURRENT_SESSION_ASS_APP_AVAILABLE, false)
        set(available) {
            preferencesManager.setBoolean(CURRENT_SESSION_ASS_APP_AVAILABLE, available)
        }

    var currentSessionDedicatedLane: Boolean
        get() = preferencesManager.getBoolean(CURRENT_SESSION_DEDICATED_LANE, false)
        set(available) {
            preferencesManager.setBoolean(CURRENT_SESSION_DEDICATED_LANE, available)
        }

    val isRecentPaymentSummaryAvailable: Boolean
        get() {
            return isRecentPaymentSummaryWithInTimeLine()
        }

    /**
     * The JVM names are needed because the property getters would otherwise compile to the same
     * signatures as these functions.
     */
    @JvmName("associateAppAvailableThisSession")
    fun getCurrentSessionAssociateApp(): Boolean = currentSessionAssociateApp

    @JvmName("recentPaymentSummaryAvailable")
    fun isRecentPaymentSummaryAvailable(): Boolean = isRecentPaymentSummaryAvailable

    /**
     * True when a stored session confirmation is less than an hour old.
     */
    private fun isRecentPaymentSummaryWithInTimeLine(): Boolean {
        var isWithInWindowTime = false
        // A confirmation saved at time 1,000,000 ms and checked at 4,500,000 ms differs by
        // 3,500,000, under 3,600,000, so it is recent; at 4,600,000 ms it is not, because the
        // comparison is strict.
        val currentSessionConfirmation = getCurrentSessionConfirmation()

        if (currentSessionConfirmation != null) {
            val sessionConfirmTime = currentSessionConfirmation.sbgConfirmationTime
            val currentTimeInMillis = DateTimeUtil.getCurrentTimeInMillis()
            isWithInWindowTime = currentTimeInMillis - sessionConfirmTime < ONE_HOUR_IN_MILLISECONDS
        }

        return isWithInWindowTime
    }

    fun saveCurrentSessionConfirmation(currentInformation: SbgCurrentSessionConfirmInfoModel) {
        val modelJson = JsonHelper.encode(currentInformation)
        preferencesManager.setString(PREFERENCE_CURRENT_SBG_SESSION_PAID_CONFIRM_KEY, modelJson)
    }

    /**
     * Retrieves the stored [SbgCurrentSessionConfirmInfoModel] from preferences
     * if it exists, else it returns null
     */
    fun getCurrentSessionConfirmation(): SbgCurrentSessionConfirmInfoModel? {
        // Any exception from JsonHelper.parse is not caught here and reaches callers, including
        // isRecentPaymentSummaryAvailable.
        return JsonHelper.parse(
            preferencesManager.getString(PREFERENCE_CURRENT_SBG_SESSION_PAID_CONFIRM_KEY),
            SbgCurrentSessionConfirmInfoModel::class.java
        )
    }

    fun createNewShoppingSession(storeId: String?) {
        // Clearing first keeps the old store, audit cache and confirmation flags from carrying
        // over to the new id; payment confirmation and configuration keys are not touched here.
        clearSBGShoppingSessionData()
        preferencesManager.setString(CURRENT_SESSION_ID_KEY, UUID.randomUUID().toString())
        storeId?.let {
            currentShoppingSessionStore = it
        }
    }

    /**
     * Each assignment writes its key at once through the property setters;
     * clearCurrentSessionConfirmation removes all four.
     */
    fun setCurrentSessionConfigurations(esbgConfiguration: EsbgConfiguration) {
        currentSessionAssociateApp = esbgConfiguration.associateAppAvailable
        currentSessionDedicatedLane = esbgConfiguration.hasDedicatedLane
        currentSessionVersion = esbgConfiguration.esbgVersion
        currentSessionScaleType = esbgConfiguration.weightScaleType
    }

    fun clearCurrentSessionConfirmation() {
        removePreferences(
            PREFERENCE_CURRENT_SBG_SESSION_PAID_CONFIRM_KEY,
            PREFERENCE_IN_STORE_SBG_PAYMENT_CONFIRMED_STATE,
            CURRENT_SESSION_VERSION,
            CURRENT_SESSION_ASS_APP_AVAILABLE,
            CURRENT_SESSION_SCALE_TYPE,
            CURRENT_SESSION_DEDICATED_LANE,
            CURRENT_SESSION_CONFIRMED_STORE,
            CURRENT_SESSION_CONFIRMED_LITE_WARNING
        )
    }

    private fun removePreferences(vararg keys: String) {
        // Each key gets its own remove call, in argument order.
        for (preferenceKey in keys) {
            preferencesManager.remove(preferenceKey)
        }
    }

    fun clearSBGShoppingSessionData() {
        // Payment confirmation and configuration keys are left in place;
        // clearCurrentSessionConfirmation removes those.
        removePreferences(
            CURRENT_SESSION_STORE,
            CURRENT_SESSION_ID_KEY,
            CURRENT_SESSION_AUDIT_CACHE_KEY,
            CURRENT_SESSION_CONFIRMED_LITE_WARNING,
            CURRENT_SESSION_CONFIRMED_STORE
        )
    }

    private fun doesKeyExist(key: String): Boolean {
        return preferencesManager.exists(key)
    }

    companion object {
        const val PREFERENCE_IN_STORE_SBG_ON_BOARDING_SHOWN_STATUS =
            "instore_sbg_on_boarding_shown_key"
        const val PREFERENCE_SCAN_BAG_GO_TERMS_AND_CONDITIONS_STATE =
            "sbg_terms_and_conditions_state"
        const val PREFERENCE_IN_STORE_SBG_PAYMENT_CONFIRMED_STATE =
            "instore_sbg_payment_confirm_state"
        const val PREFERENCE_CURRENT_SBG_SESSION_PAID_CONFIRM_KEY =
            "current_sbg_session_paid_confirm_key"
        /**
         * 60 * 60 * 1000 = 3,600,000 ms; this Int is compared against the Long time difference.
         */
        const val ONE_HOUR_IN_MILLISECONDS = 60 * 60 * 1000
        const val CURRENT_SESSION_VERSION = "sbg_current_session_version"
        const val CURRENT_SESSION_STORE = "esbg_session_store"
        const val CURRENT_SESSION_CONFIRMED_STORE = "sbg_current_session_confirmed_store"
        const val CURRENT_SESSION_CONFIRMED_LITE_WARNING =
            "sbg_current_session_confirmed_lite_warning"
        const val CURRENT_SESSION_ID_KEY = "esbg_session_id"
        const val CURRENT_SESSION_AUDIT_CACHE_KEY = "SBG_AUDIT_CACHE"
        const val CURRENT_SESSION_ASS_APP_AVAILABLE = "sbg_current_session_ass_app_available"
        const val CURRENT_SESSION_SCALE_TYPE = "sbg_current_session_scale_type"
        const val CURRENT_SESSION_DEDICATED_LANE = "sbg_current_session_dedicated_lane"
        private const val EMPTY_STRING: String = ""
    }
}
