/*
 * Looks up the SMS opt-in status of a phone number through the customer repository, and gives back
 * a new empty PhoneModel when asked for stored data.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel
import javax.inject.Inject

/**
 * Handles calling logic to check SMS opt in status
 */
class UseCaseCheckSmsOptInStatus @Inject constructor(
    private val customerRepository: CustomerRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<PhoneModel, UseCaseCheckSmsOptInStatus.Params>(dataMapper) {

    /**
     * Ignores params and reads nothing stored, so each call gives a fresh empty PhoneModel.
     */
    override suspend fun loadFromDb(params: Params): PhoneModel? =
        PhoneModel()

    /**
     * The phone string goes to the repository unchanged, and its PhoneModel is returned as is.
     */
    override suspend fun createCall(params: Params): PhoneModel? =
        customerRepository.getSMSOptInStatus(params.phone)

    override suspend fun getModelClass(): Class<PhoneModel>? =
        PhoneModel::class.java

    override fun shouldFetch(): Boolean = true

    class Params(val phone: String)
}
