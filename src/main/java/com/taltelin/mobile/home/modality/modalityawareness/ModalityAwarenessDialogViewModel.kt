/*
 * Builds the texts and icon for the modality awareness dialog and sends its analytics. Every
 * getter reads the active modality through getActiveModalityType, so icon, headers, address and
 * list of other modalities always describe the same type. Delivery and ship may replace the
 * customer display string with the last used address from the address book. The three send methods
 * wrap fixed page and component names into scenarios for AnalyticsManager.
 */
package com.taltelin.mobile.home.modality.modalityawareness

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import java.util.Locale
import javax.inject.Inject

/**
 * ModalityAwarenessDialogViewModel is responsible for managing the data displayed on the ModalityAwarenessDialogFragment.
 */
class ModalityAwarenessDialogViewModel @Inject constructor(
    private val context: Context,
    private val lafSelectors: LAFSelectors,
    private val addressBookPreferences: AddressBookPreferences,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * A when used as a value must cover every case, so a new ModalityType entry stops this
     * compiling until an icon is chosen here.
     */
    fun getModalityIcon(): Int {
        return when (getActiveModalityType()) {
            ModalityType.IN_STORE -> R.drawable.kds_icons_shop_in_store
            ModalityType.PICKUP -> R.drawable.kds_icons_pickup
            ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
            ModalityType.SHIP -> R.drawable.kds_icons_ship
        }
    }

    fun getHeaderText(): String {
        return context.getString(R.string.modality_education_youre_shopping_header,
            getActiveModalityType().displayName)
    }

    fun getFulfillmentHeader(): String {
        return context.getString(
            when (getActiveModalityType()) {
                ModalityType.IN_STORE -> R.string.modality_education_in_store
                ModalityType.PICKUP -> R.string.modality_education_pickup
                ModalityType.DELIVERY -> R.string.modality_education_delivery
                ModalityType.SHIP -> R.string.modality_education_ship
            }
        )
    }

    fun getFulfillmentAddress(): String {
        // A null display string becomes empty, so the dialog shows a blank address instead of
        // failing.
        var address: String = lafSelectors.customerDisplayString() ?: ""
        when (getActiveModalityType()) {
            ModalityType.DELIVERY,
            ModalityType.SHIP -> {
                address = getHomeAddressDisplay(address)
            }
            ModalityType.IN_STORE,
            ModalityType.PICKUP -> {
                // Display string is used unchanged
            }
        }

        return address
    }

    /**
     * Lists the enabled modalities other than the active one, in enabled order. Example: enabled
     * IN_STORE, PICKUP, DELIVERY with PICKUP active gives IN_STORE, DELIVERY, so the two-name
     * string is used.
     */
    fun getAvailableModalityText(): String {
        val availableModalities = lafSelectors.getEnabledModalityTypes()
                .filterNot { it == getActiveModalityType() }

        return when (availableModalities.size) {
            1 -> {
                context.getString(
                    R.string.modality_education_1_available_modalities,
                    availableModalities[0].displayName)
            }
            2 -> {
                context.getString(
                    R.string.modality_education_2_available_modalities,
                    availableModalities[0].displayName,
                    availableModalities[1].displayName)
            }
            3 -> {
                context.getString(
                    R.string.modality_education_3_available_modalities,
                    availableModalities[0].displayName,
                    availableModalities[1].displayName,
                    availableModalities[2].displayName)
            }
            else -> {
                // Reached for zero or more than three others: zero fills the one-name string with
                // an empty name, more than three names only the first.
                context.getString(
                    R.string.modality_education_1_available_modalities,
                    availableModalities.firstOrNull()?.displayName ?: "")
            }
        }
    }

    fun sendDisplayAlertAnalytic() {
        analyticsManager.sendScenarioAnalytics(DisplayAlertScenario(
            ComponentName.ModalityAwarenessModal,
            AnalyticsPageName.HomePages.Home,
            DisplayAlertMessage.Message(ALERT_MESSAGE),
            AnalyticsObject.AlertType.Modality
        ))
    }

    fun sendChangeButtonAnalytic() {
        // Lowercasing with the English locale keeps the logged value the same whatever the
        // device's locale casing rules are.
        val changeString = context.getString(R.string.modality_education_change).lowercase(Locale.ENGLISH)
        // The lowercased button label is passed as both usage contexts.
        analyticsManager.sendScenarioAnalytics(StartNavigateScenario(
            AnalyticsPageName.HomePages.Home,
            ComponentName.ModalityAwarenessModal,
            UsageContext.Custom(changeString),
            StartNavigateExitApp.IsNotLeavingApp,
            null,
            UsageContext.Custom(changeString)
        ))
    }

    fun sendConfirmButtonAnalytic() {
        val confirmString = context.getString(R.string.modality_education_confirm).lowercase(Locale.ENGLISH)
        analyticsManager.sendScenarioAnalytics(StartNavigateScenario(
            AnalyticsPageName.HomePages.Home,
            ComponentName.ModalityAwarenessModal,
            UsageContext.Custom(confirmString),
            StartNavigateExitApp.IsNotLeavingApp,
            null,
            UsageContext.Custom(confirmString)
        ))
    }

    private fun getActiveModalityType(): ModalityType {
        // Falls back to the default type when no modality is active, so callers never see null.
        return lafSelectors.activeModalityType() ?: ModalityType.getDefaultModalityType()
    }

    private fun getHomeAddressDisplay(shipDisplayAddressString: String): String {
        var homeAddressDisplay = shipDisplayAddressString
        val homeAddress = addressBookPreferences.lastUsedAddress()
        homeAddress?.apply {
            if (homeAddress.postalCode == shipDisplayAddressString) {
                homeAddressDisplay = "$streetAddress ${addressLine2 ?: ""}\n$city, $state $postalCode"
            }
        }

        return homeAddressDisplay
    }

    companion object {
        /**
         * Fixed message sent with every display alert analytic.
         */
        private const val ALERT_MESSAGE = "modality awareness"
    }
}
