package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel

/**
 * The Order Ahead customer: its id from the Order Ahead service and its text-message opt-in.
 */
interface CustomerRepository {
    /** [customerModel] with the id the service keeps for it and [deviceId]. */
    suspend fun getId(deviceId: String, customerModel: CustomerModel): CustomerModel

    suspend fun getSMSOptInStatus(phoneNumber: String): PhoneModel
}
