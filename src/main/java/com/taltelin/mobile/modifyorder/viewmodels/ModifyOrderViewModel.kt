package com.taltelin.mobile.modifyorder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modifyorder.datamodel.PreferredSub
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.network.ModifiedItem
import com.taltelin.mobile.modifyorder.network.ModifyItemsRequest
import com.taltelin.mobile.modifyorder.network.ModifyOrderApi
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A placed order as the shopper changes it: each item's quantity and preferred substitute, until
 * the changes are confirmed and the order history service keeps them.
 */
class ModifyOrderViewModel @Inject constructor(
    private val api: ModifyOrderApi
) : ViewModel() {

    /** One item of the order being changed. */
    data class ModifyLine(val item: OrderItem, val quantity: Int, val preferredSub: String)

    lateinit var purchaseDetails: PurchaseDetails
        private set

    /** The order's store. */
    var store: TaltelinStore? = null
        private set

    /** How the order is fulfilled. */
    val fulfillmentType: FulfillmentType
        get() = when {
            purchaseDetails.isDelivery -> FulfillmentType.HOME_DELIVERY
            purchaseDetails.isShip -> FulfillmentType.SHIP
            else -> FulfillmentType.CURBSIDE
        }

    /** The order's fulfillment at the store it is fulfilled from, whose similar items are offered. */
    val modality: Modality
        get() = Modality(
            id = purchaseDetails.orderNo,
            createdDate = 0,
            modalityType = ModalityType.byValue(fulfillmentType.value),
            destination = null,
            fallbackFulfillment = purchaseDetails.divisionNumber + purchaseDetails.storeNumber,
            fallbackDestination = null,
            distance = 0.0,
            storeDetails = StoreDetails(
                null, purchaseDetails.banner, null, null, purchaseDetails.divisionNumber,
                purchaseDetails.storeNumber, purchaseDetails.storeVanityName, null, FacilityType.UNKNOWN
            ),
            isPrimaryModality = false,
            isActiveModality = true,
            isTrustedSource = true
        )

    private val _lines = MutableLiveData<List<ModifyLine>>()
    val lines: LiveData<List<ModifyLine>> = _lines

    private val _confirmState = MutableLiveData<ConfirmModifyState>()
    val confirmState: LiveData<ConfirmModifyState> = _confirmState

    /** Starts changing [details], whose store is [store]; a second call keeps the changes made. */
    fun start(details: PurchaseDetails, store: TaltelinStore?) {
        if (_lines.value != null) return
        purchaseDetails = details
        this.store = store
        _lines.value = details.items.map { ModifyLine(it, it.quantity, it.placedSub) }
    }

    /** The substitute the line was placed with: its preferred one, else the best match, or none when it allows none. */
    private val OrderItem.placedSub: String
        get() = preferredSub ?: if (isAllowSubstitutes) PreferredSub.default else PreferredSub.noSub

    /** Sets the quantity of the item at [position]; it can't go below nothing. */
    fun updateQuantity(position: Int, quantity: Int) = update(position) { it.copy(quantity = maxOf(0, quantity)) }

    /** Makes [sub] (a product's title, [PreferredSub.default] or [PreferredSub.noSub]) the item's preferred substitute. */
    fun updatePreferredSub(position: Int, sub: String) = update(position) { it.copy(preferredSub = sub) }

    /** Takes the preferred substitute chosen for [item] (a line of the order, by its UPC). */
    fun updateItem(item: CartItem) {
        val position = _lines.value.orEmpty().indexOfFirst { it.item.upc == item.upc }
        if (position >= 0) updatePreferredSub(position, item.preferredSub ?: PreferredSub.default)
    }

    /** The line at [position] as a cart item: its product, quantity and preferred substitute. */
    fun cartItem(position: Int): CartItem {
        val line = _lines.value.orEmpty()[position]
        return CartItem(line.item).apply {
            cartQuantity = line.quantity
            preferredSub = line.preferredSub
        }
    }

    private fun update(position: Int, change: (ModifyLine) -> ModifyLine) {
        _lines.value = _lines.value.orEmpty().mapIndexed { index, line -> if (index == position) change(line) else line }
    }

    /** Sends the changes; with none made nothing is sent and the shopper is told. */
    fun confirm() {
        val lines = _lines.value.orEmpty()
        if (lines.all { it.quantity == it.item.quantity && it.preferredSub == it.item.placedSub }) {
            _confirmState.value = ConfirmModifyState.NothingChanged
            return
        }
        _confirmState.value = ConfirmModifyState.Loading
        viewModelScope.launch {
            _confirmState.value = try {
                val response = api.modifyItems(
                    purchaseDetails.orderNo,
                    ModifyItemsRequest(lines.map { ModifiedItem(it.item.upc, it.quantity, it.preferredSub) })
                )
                when {
                    response.isSuccessful -> ConfirmModifyState.Success
                    response.code() == HTTP_CONFLICT -> ConfirmModifyState.NotModifiable
                    else -> ConfirmModifyState.Failure(ENDPOINT, response.code())
                }
            } catch (e: IOException) {
                ConfirmModifyState.Failure(ENDPOINT, null)
            }
        }
    }

    private companion object {
        const val HTTP_CONFLICT = 409
        const val ENDPOINT = "v3/orders/items"
    }
}
