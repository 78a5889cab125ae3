package com.taltelin.mobile.newcart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * Responsible for performing actions to the cart state model
 * and firing events to ui
 */
@ActivityScope
class CartState @Inject constructor() {

    /**
     * Expose livedata object to interested observers
     */
    private val cartLiveDataObject = MutableLiveData<CartData>()
    internal val cartLiveData: LiveData<CartData>
        get() = cartLiveDataObject

    /**
     * Cart data object containing state for the cart UI
     */
    private var cartObject = CartData()
        /**
         * Every change goes through this setter, which posts a full copy of the state; postValue
         * allows calls from any thread, but several quick posts may merge so observers see only
         * the latest.
         */
        private set(value) {
            field = value
            cartLiveDataObject.postValue(value)
        }

    /**
     * Event for passing list of items to be moved to a new store.
     */
    private val moveItemsLiveData = SingleLiveEvent<Pair<ModalityType, List<CartItem>>>()
    /**
     * SingleLiveEvent fires the move request once; the moved-items count below uses plain
     * MutableLiveData and is replayed to new observers.
     */
    internal val moveItemsLD: LiveData<Pair<ModalityType, List<CartItem>>>
        get() = moveItemsLiveData

    /**
     * Event for passing number of successfully moved items.
     */
    private val itemsMovedLiveData = MutableLiveData<Pair<ModalityType, Int>>()
    internal val itemsMovedLD: LiveData<Pair<ModalityType, Int>>
        get() = itemsMovedLiveData

    fun setButtonAction(action: ACTION) {
        // Each setter copies the current state and changes only its own fields, so state set by
        // other calls is kept.
        cartObject = cartObject.copy(action = action)
    }

    /**
     * Sets the cartTabType to update the state of our Bottombar and Cart Tab views
     *
     * @param cartTabType
     */
    fun setCartTabType(cartTabType: CartTabType, showSearchBar: Boolean) {
        // The tab type and search bar visibility change in one copy, so observers never see one
        // without the other.
        cartObject = cartObject.copy(cartTabType = cartTabType, showSearchBar = showSearchBar)
    }

    /**
     * Sets the total to update our cost in every cart tab
     *
     * @param total
     */
    fun setTotal(total: Double) {
        cartObject = cartObject.copy(total = total)
    }

    /**
     * Sets the state of the bottombar to determine our ButtonText and action of our checkout
     * button,
     *
     * @param visible
     */
    fun bottomBarState(visible: Boolean) {
        cartObject = cartObject.copy(bottomBarState = visible)
    }

    /**
     * Sets the state of the user to determine whether they are signed in or not
     *
     * @param signedIn
     */
    fun setIsSignedIn(signedIn: Boolean) {
        cartObject = cartObject.copy(signedIn = signedIn)
    }

    fun setMoveItems(moveItems: Pair<ModalityType, List<CartItem>>) {
        // postValue allows calls from a background thread; the value is delivered on the main
        // thread.
        moveItemsLiveData.postValue(moveItems)
    }

    fun setItemsMoved(itemsMovedPair: Pair<ModalityType, Int>) {
        itemsMovedLiveData.postValue(itemsMovedPair)
    }

    /**
     * Represents the state of our cart screen. Can send an action to be taken to our view model
     * along with other data points for the UX to display
     *
     * @param cartTabType - the active pickup text type label representing the state of the cart
     * @param total       - the total sum of a cartTabType of CartItems
     * @param action      - the type of action to present to the user based on the cart state
     * @param bottomBarState - a boolean representing the true or false status of the bottom bar
     * @param signedIn - boolean value representing whether someone is signed in or not
     * @param showSearchBar - whether the search bar is shown
     */
    data class CartData(
        val cartTabType: CartTabType? = null,
        val total: Double? = null,
        val action: ACTION? = null,
        val bottomBarState: Boolean = false,
        val signedIn: Boolean = false,
        val showSearchBar: Boolean = true
    )

    /**
     * Only the three CHECKOUT actions route to checkout in CartActivityViewModel; REGISTRATION
     * sends the user to registration.
     */
    enum class ACTION {
        CHECKOUT_PICKUP,
        CHECKOUT_DELIVERY,
        CHECKOUT_SHIP,
        REGISTRATION
        ;
    }
}
