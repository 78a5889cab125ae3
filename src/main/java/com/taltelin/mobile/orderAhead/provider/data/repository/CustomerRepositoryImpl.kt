/*
 * Fetches customer data from the remote order-ahead service, taking the division code from the
 * shared OrderAheadComponent. getId writes the service's customer id into the caller's model.
 * getSMSOptInStatus builds a new PhoneModel instead. Both throw a NullPointerException if the
 * service returns null.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel
import javax.inject.Inject

internal class CustomerRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent
) : CustomerRepository {
    override suspend fun getId(deviceId: String, customerModel: CustomerModel): CustomerModel {
        // The let only scopes the value and does no null check, so the division code reaches the
        // service as it is.
        val dto = component.divisionCode.let { divisionCode ->
            val email = customerModel.email
            service.getId(divisionCode, email, deviceId)!!
        }
        // The model passed in is changed in place and the same instance is returned, so any other
        // reference to it also sees the new id.
        customerModel.id = dto.customer.id

        return customerModel
    }

    override suspend fun getSMSOptInStatus(phoneNumber: String): PhoneModel {
        val optInDto = component.divisionCode.let { divisionCode ->
            val email = component.customer?.email
            service.getSMSOptInStatus(divisionCode, email, phoneNumber)!!
        }
        // The number in the result is the phoneNumber that was passed in; only the opt-in flag
        // comes from the service.
        return PhoneModel(
            number = phoneNumber,
            isSMSOptIn = optInDto.isOptIn
        )
    }
}
