package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.BootstrapKeys
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.utils.ModalityUtils
import javax.inject.Inject

/**
 * Answers what the in-store features offer right now: whether in-store mode is on, whether the
 * in-store map takes home's place, and whether Scan, Bag, Go can run at the shopper's store.
 * Every answer is read again on each call, so a change of store or mode shows at once.
 */
class InStoreSwitcher @Inject constructor(
    private val inStoreComponentUtils: InStoreComponentUtils,
    private val lafSelectors: LAFSelectors,
    private val configurationComponent: ConfigurationComponent
) {

    /** @return whether the app is in in-store mode */
    fun isInStore(): Boolean = inStoreComponentUtils.isInStoreActive()

    /**
     * @return whether the in-store map is the landing screen: in in-store mode, with the in-store
     * map turned on by the bootstrap
     */
    fun isHomePageMapActive(): Boolean =
        isInStore() && configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.IN_STORE_MAP_ON_SEARCH)

    /**
     * Scan, Bag, Go needs a store to shop in (the in-store store of the shopper's location) and is
     * offered there when the bootstrap, which follows that store, turns it on, or when the
     * development toggle forces it.
     *
     * @return whether it is available, and the in-store modality of that store when it is
     */
    fun isSbgAvailable(): Pair<Boolean, Modality?> {
        val inStoreModality = lafSelectors.divStore(ModalityType.IN_STORE)
            ?.takeIf { it.isNotEmpty() }
            ?.let { ModalityUtils.buildModalityFromDivStore(it, ModalityType.IN_STORE) }
        val available = inStoreModality != null && (
            configurationComponent.isBootstrapFeatureEnabled(BootstrapKeys.SCAN_BAG_GO_FEATURE_ID_KEY) ||
                configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_FORCE_ENHANCED_SCAN_BAG_GO)
            )
        return available to inStoreModality?.takeIf { available }
    }

    /** @return whether Scan, Bag, Go can run at the shopper's current store */
    fun isSBGAvailableAtCurrentStore(): Boolean = isSbgAvailable().first
}
