package com.taltelin.mobile.toggle

import com.taltelin.mobile.BootstrapKeys
import com.taltelin.mobile.FeatureSet

/**
 * A switchable feature, read through [Toggles]: most are bootstrap features, sent by the
 * bootstrap service under [key]; a development toggle is switched in the service selector.
 */
enum class Toggle(val key: String, val isDevelopmentToggle: Boolean = false) {
    AbacusHttpHeader(BootstrapKeys.ABACUS_HTTP_HEADER_KEY),
    DietFilter("DietFilter"),
    InStoreReservation(BootstrapKeys.IN_STORE_RESERVATIONS_KEY),
    MergeCategoryAndBaseSearchActivities("MergeCategoryAndBaseSearchActivities"),
    NutritionFilter("NutritionFilter"),
    OrderAhead("OrderAhead"),
    PreferredSubs("PreferredSubs"),
    ProductRoomMigration(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION.featureToggleKey,
        isDevelopmentToggle = true
    )
}
