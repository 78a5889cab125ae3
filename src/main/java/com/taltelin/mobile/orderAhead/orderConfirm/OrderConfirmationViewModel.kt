/*
 * Supplies the confirmation screen with its store. getStoreDetails maps component.currentStore
 * through viewMapper and publishes the result on the store LiveData for observers.
 */
package com.taltelin.mobile.orderAhead.orderConfirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import javax.inject.Inject

class OrderConfirmationViewModel @Inject constructor(
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper
): ViewModel() {

    val store = MutableLiveData<OrderAheadStore>()

    fun getStoreDetails() {
        // postValue delivers the value later on the main thread, and if it is called several times
        // before delivery, only the last value arrives.
        store.postValue(viewMapper.convert(component.currentStore))
    }
}
