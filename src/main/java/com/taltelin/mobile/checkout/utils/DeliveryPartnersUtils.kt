package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * DeliveryPartnersUtils
 *
 * Delivery partner utility functions
 */
class DeliveryPartnersUtils @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Utility function to check if Nuro bootstrap was enabled for a store
     *
     * @param divisionNumber Division number of the store
     * @param storeNumber Store number
     * @return true if enabled for a store and false otherwise
     */
    fun isNuroEnabled(storeNumber: String?, divisionNumber: String?): Boolean {
        val nuroBootstrapValue =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.NURO_DELIVERY)
        // A missing or blank bootstrap value turns Nuro off for every store.
        return if (nuroBootstrapValue.isNullOrBlank()) {
            false
        } else {
            // Plain substring match on division followed by store, with no separator: division
            // "014" and store "00123" search for "01400123". Note the parameters take store first.
            return nuroBootstrapValue.contains("$divisionNumber$storeNumber")
        }
    }
    /**
     * Utility function to check if Nuro bootstrap was enabled for a store using new bootstrap values
     *
     * @param divisionNumber Division number of the store
     * @param storeNumber Store number
     * @param bootStrapFeaturesForStore Bootstrap features for the store
     * @return true if enabled for a store and false otherwise
     */
    fun isNuroEnabledWithNewBootstrapValues(
        storeNumber: String?,
        divisionNumber: String?,
        bootStrapFeaturesForStore: List<BootstrapFeatureWrapper>?
    ): Boolean {
        val nuroBootstrapFeature = getBootstrapFeature(bootStrapFeaturesForStore, BootstrapFeatureWrapper.BootstrapFeature.NURO_DELIVERY)
        // A null list, an absent feature or a blank value all give false. Otherwise the same
        // division-then-store substring match applies.
        return if (nuroBootstrapFeature != null && !nuroBootstrapFeature.value.isNullOrBlank()) {
            return nuroBootstrapFeature.value.orEmpty().contains("$divisionNumber$storeNumber")
        } else {
            false
        }
    }

    private fun getBootstrapFeature(bootStrapFeaturesList: List<BootstrapFeatureWrapper>?, bootStrap: BootstrapFeatureWrapper.BootstrapFeature): BootstrapFeatureWrapper? {
        // The first feature whose id equals the bootstrap key wins, and a null list gives null.
        return bootStrapFeaturesList?.firstOrNull { it.featureId == bootStrap.bootstrapKey }
    }
}
