package com.taltelin.mobile.modality.domain

/**
 * The store an order goes to, as usage analytics' metadata reports it for pickup and in-store.
 *
 * @property locationId the store's location id
 */
data class DestinationUsageAnalytics(val locationId: String)
