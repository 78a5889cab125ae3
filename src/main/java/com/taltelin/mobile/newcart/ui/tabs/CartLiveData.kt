/*
 * Keeps the latest cart list and unresolved-item list for one activity scope and shows them to
 * observers as read-only LiveData. Callers write through setCartItems and setUnresolvedCartItems,
 * which post the values so observers receive them on the main thread.
 */
package com.taltelin.mobile.newcart.ui.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.UnresolvedCartItem
import com.taltelin.mobile.ui.dagger.ActivityScope
import javax.inject.Inject

/** Simple LiveData Objects for cart data */
@ActivityScope
class CartLiveData @Inject constructor() {

    data class CartListObject(
        val cartTabType: CartTabType,
        val cartItems: List<CartItem>,
        val seasonalItems: List<CartItem>
    )

    private val cartInfoLiveData = MutableLiveData<CartListObject>()

    /**
     * Read-only view of the same holder, so only this class can set values.
     */
    internal val cartInfoLD: LiveData<CartListObject>
        get() = cartInfoLiveData

    private val unresolvedCartLiveDataObject = MutableLiveData<List<UnresolvedCartItem>>()

    internal val unresolvedCartLiveData: LiveData<List<UnresolvedCartItem>>
        get() = unresolvedCartLiveDataObject

    /**
     * Update cart item list
     * @param cartListObject cart list object
     */
    fun setCartItems(cartListObject: CartListObject) {
        // postValue works from any thread; if several posts arrive before the main thread runs,
        // observers get only the last.
        cartInfoLiveData.postValue(cartListObject)
    }

    /**
     * Update unresolved cart item list
     * @param unresolvedCartItems unresolved cart items
     */
    fun setUnresolvedCartItems(unresolvedCartItems: List<UnresolvedCartItem>?) {
        // A null list posts an empty list, so observers see a cleared list rather than keeping the
        // previous one.
        unresolvedCartItems?.let {
            unresolvedCartLiveDataObject.postValue(it)
        } ?: clearUnresolvedCartItems()
    }

    /**
     * Clear unresolved cart items
     */
    private fun clearUnresolvedCartItems() {
        unresolvedCartLiveDataObject.postValue(arrayListOf())
    }
}
