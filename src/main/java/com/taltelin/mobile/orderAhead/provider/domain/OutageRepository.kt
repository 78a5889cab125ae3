package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel

/**
 * The Order Ahead outages the service announces.
 */
interface OutageRepository {
    suspend fun getOutages(): OutageWrapperModel
}
