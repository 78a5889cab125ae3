/*
 * Each call to createCall picks a store number, fetches that store, and compares the number the
 * service returns with the last saved number, clearing the cart only when the two differ. It then
 * saves the new number, sets the store on the shared component and, for a signed-in user, sets the
 * customer as well. loadFromDb returns the store already held by the component. The component and
 * the preference manager are the state this use case shares with the rest of Order Ahead.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Loads the store Order Ahead shops at (the one picked inside Order Ahead, else the app's store)
 * and makes it the current store. The cart belongs to one store: when the store changes, the cart
 * is emptied. A signed in shopper becomes the Order Ahead customer.
 */
class UseCaseFetchStoreDetails @Inject constructor(
    private val storeRepository: StoreRepository,
    private val cartProductRepository: CartProductRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val preferenceManager: OrderAheadPreferenceManager,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderAheadStoreModel, UseCaseFetchStoreDetails.Params>(dataMapper) {

    override fun shouldFetch(): Boolean = true

    override suspend fun createCall(params: Params): OrderAheadStoreModel {
        // The component's store is read only when this flag is set. Otherwise the no-argument
        // convert() supplies the store number.
        val storeNumber = if (component.isStoreSelectedFromOrderAhead) {
            component.currentStore.number
        } else {
            dataMapper.convert().number
        }
        val store = storeRepository.getStoreDetails(storeNumber)
        // Compares against the number the service returned, not the one requested. For example,
        // last "123" and new "456" clears the cart, while a null last number, as on first use,
        // leaves it.
        if (preferenceManager.lastStoreNumber.let { it != null && it != store.number }) {
            cartProductRepository.deleteAll()
        }
        // Saved only after the delete, so if deleteAll throws, the old number stays and the next
        // call compares and clears again.
        preferenceManager.saveLastStoreNumber(store.number)
        component.currentStore = store
        // The customer is set only when the shopper is signed in and has an active profile with a
        // customer profile. Otherwise the component's customer is left as it was.
        if (userManagerComponent.isAuthenticated) {
            customerProfileRepository.activeProfile?.customerProfile?.let {
                component.setCustomer(dataMapper.convert(it, customerProfileRepository.profileId))
            }
        }
        return store
    }

    /**
     * Returns whatever store createCall last placed on the component.
     */
    override suspend fun loadFromDb(params: Params): OrderAheadStoreModel = component.currentStore

    override suspend fun getModelClass(): Class<OrderAheadStoreModel> = OrderAheadStoreModel::class.java

    class Params
}
