/*
 * Builds the signed-in customer's model from the active customer profile and records it on the
 * shared order-ahead component. loadFromDb does all the work, while createCall returns an empty
 * CustomerModel and shouldFetch returns false.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class UseCaseFetchCustomer @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private var userManagerComponent: TaltelinUserManagerComponent,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper,
) : BaseUseCase<CustomerModel, UseCaseFetchCustomer.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): CustomerModel {

        // Authentication is checked first, so an unauthenticated user gets an exception before the
        // profile repository is read.
        if (!userManagerComponent.isAuthenticated) {
            throw Exception("Unauthenticated")
        }

        // A null active profile or a null customerProfile falls through to the elvis branch and
        // throws. Otherwise the model is mapped together with profileId and stored through
        // setCustomer before it is returned, so the component and the caller hold the same object.
        return customerProfileRepository.activeProfile?.customerProfile?.let {
            dataMapper.convert(it, customerProfileRepository.profileId).also { model ->
                component.setCustomer(model)
            }
        } ?: throw Exception("Customer Profile is null")
    }

    override suspend fun createCall(params: Params): CustomerModel {

        return CustomerModel()
    }

    override suspend fun getModelClass(): Class<CustomerModel> {
        return CustomerModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return false
    }

    class Params constructor()
}
