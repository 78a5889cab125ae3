/*
 * Runs a return-request flow for one order. setOrder must be called first, because every other
 * method reads the lateinit order and would throw without it. Item clicks, review and add-items
 * actions then move one state LiveData between the Select, Details, Review and PurchaseDetails
 * steps, and the review action edits the order's items in place. Seller groupings, the refund
 * estimate and marketplace eligibility are all worked out from that same order. Submitting sends
 * the order through the interactor in a coroutine and turns the per-seller successes and errors
 * into one sorted Result state, while failures go out on a separate one-shot error event.
 */
package com.taltelin.mobile.returns

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.components.extensions.isLessThan30DaysAgo
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.returns.analytics.ReturnsAnalytics
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.network.SubmitReturnInteractor
import com.taltelin.mobile.returns.view.R
import com.taltelin.mobile.returns.view.ReturnsState
import com.taltelin.mobile.returns.view.common.SellerData
import com.taltelin.mobile.returns.view.common.SellerDataMapper
import com.taltelin.mobile.returns.view.result.SellerResponseViewData
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReturnsViewModel @Inject constructor(
    private val interactor: SubmitReturnInteractor,
    private val analytics: ReturnsAnalytics,
    private val sellerDataMapper: SellerDataMapper,
    banner: TaltelinBanner,
) : ViewModel() {

    private val _state = MutableLiveData<ReturnsState>()
    val state: LiveData<ReturnsState>
        get() = _state

    /**
     * Errors use their own event stream, so showing one does not replace the current state step.
     */
    private val _showErrorEvent = SingleLiveEvent<ErrorMessage>()
    val showErrorEvent: LiveData<ErrorMessage>
        get() = _showErrorEvent

    /**
     * The banner text is read once at construction and is the fallback name for results whose
     * seller cannot be matched.
     */
    private val bannerName: String = banner.displayText
    private lateinit var order: ReturnableOrder

    fun setOrder(order: ReturnableOrder) {
        this.order = order
        _state.value = ReturnsState.Select
    }

    fun getAllItemsBySeller(): List<SellerData> {
        return sellerDataMapper.fromReturnableItems(order.items)
    }

    fun getItemsToReturnBySeller(): List<SellerData> {
        return sellerDataMapper.fromReturnableItems(order.itemsToReturn)
    }

    fun isAddingItems(): Boolean {
        return order.itemsToReturn.any()
    }

    fun getEstimatedRefund(): Double {
        // Sums refundTotal over the selected items, so refunds of 10.0 and 5.5 give 15.5, and an
        // empty selection gives 0.0.
        return order.itemsToReturn.sumOf { it.refundTotal }
    }

    fun getCanReturnMarketplaceItems(): Boolean {
        return order.orderDate.isLessThan30DaysAgo()
    }

    fun onItemClicked(item: ReturnableItem) {
        _state.value = ReturnsState.Details(item)
        // A quantity of zero is logged as opening item details, and any other quantity as editing
        // an item.
        when (item.quantityToRefund) {
            0 -> analytics.navigateToItemDetails()
            else -> analytics.navigateToEditItem()
        }
    }

    fun onReviewButtonClicked(
        upc: String,
        newQuantity: Int,
        newReason: ReturnReason,
        comments: String,
    ) {
        // The first item whose upc matches is changed.
        val item = order.items.find { it.upc == upc }
        when (item) {
            // Execution still continues after the when, so the state and the review analytics are
            // updated on this path too.
            null -> _showErrorEvent.value = ErrorMessage.CouldNotSaveChanges
            else -> {
                // The order's own item object is changed, so later reads of items and
                // itemsToReturn see the new values. Comments are kept only for marketplace items.
                item.quantityToRefund = newQuantity
                item.returnReason = newReason
                if (item.isMarketplaceItem) {
                    item.note = comments
                }
            }
        }
        val hasItemsToReturn = getItemsToReturnBySeller().any()
        // If no items are left to return after the edit, the flow goes back to Select instead of
        // Review.
        _state.value = if (hasItemsToReturn) ReturnsState.Review else ReturnsState.Select
        analytics.navigateToReview()
    }

    fun onAddItemsClicked() {
        _state.value = ReturnsState.Select
        analytics.navigateToAddItem()
    }

    fun onBackToPurchaseDetailsClicked() {
        _state.value = ReturnsState.PurchaseDetails
        analytics.navigateToPurchaseDetails()
    }

    /**
     * The Job is returned so the caller can wait for or cancel the submission. postValue is used
     * for results posted from the coroutine.
     */
    fun onSubmitReturnButtonClicked(): Job = viewModelScope.launch {
        when (val response = interactor.submitReturn(order)) {
            is SubmitReturnInteractor.Result.Success -> {
                val response = response.body.data.returns
                // distinctBy keeps the first entry for each sellerId. A seller found in both items
                // and errors therefore gets two rows.
                val returnData = response.items
                    .distinctBy { it.sellerId }
                    .map { SellerResponseViewData.create(it, findSellerNameById(it.sellerId)) }
                val errorData = response.errors
                    .distinctBy { it.sellerId }
                    .map { SellerResponseViewData.create(it, findSellerNameById(it.sellerId)) }

                val data = returnData + errorData
                // A lone result row is marked as the only seller.
                if (data.size == 1) {
                    data[0].onlySeller = true
                }

                // Non-marketplace results first, then marketplace sellers sorted by name
                val (marketplaceResponses, taltelinResponses) = data.partition { it.isMarketplaceSeller }
                // For example, rows [MktB, Store, MktA] become [Store, MktA, MktB].
                _state.postValue(ReturnsState.Result(taltelinResponses + marketplaceResponses.sortedBy { it.displayName }))
                // Analytics receives the raw response items, not the deduplicated rows.
                analytics.submitReturnRequest(order.itemsToReturn, response.items)
            }
            is SubmitReturnInteractor.Result.Failure -> {
                analytics.errorDuringSubmission(response.url, response.errorCode)
                _showErrorEvent.postValue(ErrorMessage.SubmissionFailed)
            }
        }
    }

    private fun findSellerNameById(sellerId: String?): String {
        // A null sellerId, or one that matches no order item, falls back to bannerName.
        val sellerName = sellerId?.let {
            order.items.find { it.sellerId == sellerId }?.sellerName
        }

        return sellerName ?: bannerName
    }

    /**
     * Each entry pairs a title string resource with a message string resource for the error
     * dialog.
     */
    enum class ErrorMessage(
        @StringRes val title: Int,
        @StringRes val message: Int,
    ) {
        CouldNotSaveChanges(
            R.string.common_something_went_wrong,
            R.string.cant_save_changes_message,
        ),
        SubmissionFailed(
            R.string.common_technical_difficulties,
            R.string.http_response_error_try_again,
        )
    }
}
