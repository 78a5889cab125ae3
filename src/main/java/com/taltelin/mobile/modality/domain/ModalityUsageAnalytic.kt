package com.taltelin.mobile.modality.domain

/**
 * The shopper's active modality, as usage analytics' metadata reports it.
 *
 * @property modalityType the modality's analytics name ("Pickup", "Delivery", …)
 * @property destination the store the order goes to; null for delivery and ship
 */
data class ModalityUsageAnalytic(
    val modalityType: String,
    val destination: DestinationUsageAnalytics?
)
