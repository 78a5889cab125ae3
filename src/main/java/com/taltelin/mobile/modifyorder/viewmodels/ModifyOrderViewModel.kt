package com.taltelin.mobile.modifyorder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.ProductSubstitutionsFetcher
import com.taltelin.mobile.modifyorder.datamodel.PreferredSub
import com.taltelin.mobile.modifyorder.network.ModifiedItem
import com.taltelin.mobile.modifyorder.network.ModifyItemsRequest
import com.taltelin.mobile.modifyorder.network.ModifyOrderApi
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.store.model.TaltelinStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A placed order as the shopper changes it: each item's quantity and preferred substitute, until
 * the changes are confirmed and the order history service keeps them.
 */
class ModifyOrderViewModel @Inject constructor(
    private val api: ModifyOrderApi,
    private val substitutionsFetcher: ProductSubstitutionsFetcher
) : ViewModel() {

    /** One item of the order being changed. */
    data class ModifyLine(val item: OrderItem, val quantity: Int, val preferredSub: String)

    lateinit var purchaseDetails: PurchaseDetails
        private set

    /** The order's store, whose substitutes are offered. */
    var store: TaltelinStore? = null
        private set

    private val _lines = MutableLiveData<List<ModifyLine>>()
    val lines: LiveData<List<ModifyLine>> = _lines

    private val _confirmState = MutableLiveData<ConfirmModifyState>()
    val confirmState: LiveData<ConfirmModifyState> = _confirmState

    /** Starts changing [details], whose store is [store]; a second call keeps the changes made. */
    fun start(details: PurchaseDetails, store: TaltelinStore?) {
        if (_lines.value != null) return
        purchaseDetails = details
        this.store = store
        _lines.value = details.items.map { ModifyLine(it, it.quantity, it.preferredSub ?: PreferredSub.default) }
    }

    /** Sets the quantity of the item at [position]; it can't go below nothing. */
    fun updateQuantity(position: Int, quantity: Int) = update(position) { it.copy(quantity = maxOf(0, quantity)) }

    /** Makes [sub] (a product's title, [PreferredSub.default] or [PreferredSub.noSub]) the item's preferred substitute. */
    fun updatePreferredSub(position: Int, sub: String) = update(position) { it.copy(preferredSub = sub) }

    private fun update(position: Int, change: (ModifyLine) -> ModifyLine) {
        _lines.value = _lines.value.orEmpty().mapIndexed { index, line -> if (index == position) change(line) else line }
    }

    /** The products the order's store offers in place of the item at [position]; null when they can't be had. */
    fun substitutes(position: Int): LiveData<List<EnrichedProduct>?> {
        val result = MutableLiveData<List<EnrichedProduct>?>()
        val upc = _lines.value.orEmpty()[position].item.upc
        substitutionsFetcher.fetchSuggestions(
            purchaseDetails.banner, purchaseDetails.divisionNumber, purchaseDetails.storeNumber, upc,
            if (purchaseDetails.isDelivery) "DELIVERY" else "PICKUP"
        ) { result.value = it }
        return result
    }

    /** Sends the changes; with none made nothing is sent and the shopper is told. */
    fun confirm() {
        val lines = _lines.value.orEmpty()
        if (lines.all { it.quantity == it.item.quantity && it.preferredSub == (it.item.preferredSub ?: PreferredSub.default) }) {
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
                    else -> ConfirmModifyState.Error
                }
            } catch (e: IOException) {
                ConfirmModifyState.Error
            }
        }
    }

    private companion object {
        const val HTTP_CONFLICT = 409
    }
}

/** Where confirming an order's changes stands. */
sealed class ConfirmModifyState {
    object Loading : ConfirmModifyState()
    object Success : ConfirmModifyState()

    /** The shopper changed nothing, so nothing was sent. */
    object NothingChanged : ConfirmModifyState()

    /** The order can no longer be changed. */
    object NotModifiable : ConfirmModifyState()
    object Error : ConfirmModifyState()
}
