/*
 * Turns a tapped purchase action into one-shot events that the screen observes. onActionClicked
 * either emits a prompt request or calls takeAction, which routes by action type to a private
 * handler. Check-in, on-my-way and refund set their event straight away. Modify and add-all launch
 * viewModelScope coroutines that fetch store or cart data and then post their results. Every error
 * goes through showError, which posts an error event and logs it to the telemeter.
 */
package com.taltelin.mobile.mypurchases.actions

import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultData
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.postorder.contracts.MyPurchasesActionVMContract
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.MyPurchasesLoadingMessage
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName

class MyPurchasesActionViewModel @Inject constructor(
    private val analytics: MyPurchasesAnalytics,
    private val categoryFetcher: SearchCategoryFetcher,
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
    private val storeFetcher: SimpleStoreFetcher
): MyPurchasesActionVMContract() {
    companion object {
        /**
         * jvmName gives the fully qualified class name, which is used as the log tag for every
         * telemeter call here.
         */
        private val TAG = MyPurchasesActionViewModel::class.jvmName
    }

    /**
     * Each read calls lafSelectors again, so two reads can give different modality types if the
     * active modality changes between them.
     */
    private val modalityType: ModalityType
        get() = lafSelectors.getActiveModalityType()

    /**
     * Emitted only after modify has fetched a non-null store, pairing the order with that store.
     */
    val goToModifyEvent = SingleLiveEvent<Pair<PurchaseDetails, TaltelinStore>>()
    val goToRefundEvent = SingleLiveEvent<PurchaseDetails>()
    override val goToCheckInEvent = SingleLiveEvent<String>()
    override val goToOnMyWayEvent = SingleLiveEvent<PurchaseDetails>()
    val goToAddAllEvent = SingleLiveEvent<AddAllResultData>()
    val showLoadingEvent = SingleLiveEvent<MyPurchasesLoadingMessage>()
    val promptForInputEvent = SingleLiveEvent<Pair<PurchaseDetails, MyPurchasesAction>>()

    override val showErrorEvent = SingleLiveEvent<MyPurchasesErrorMessage>()

    /**
     * Both branches need a complete shipping order, and a pending refund is checked first. For
     * example, a complete shipped order with both hasPendingRefund and refundEnabled set yields
     * RefundPending; a pickup order yields null.
     */
    fun getSecondaryAction(details: PurchaseDetails): MyPurchasesAction? {
        return if (details.status.isComplete() && details.isShip() && details.hasPendingRefund) {
            MyPurchasesAction.RefundPending
        } else if (details.status.isComplete() && details.isShip() && details.refundEnabled) {
            MyPurchasesAction.RefundEnabled
        } else {
            null
        }
    }

    /**
     * The let block returns Unit, which is non-null, so takeAction runs only when the action has
     * no prompt. Prompted actions just emit the details and action pair.
     */
    override fun onActionClicked(details: PurchaseDetails, action: MyPurchasesAction, index: Int) {
        action.prompt?.let {
            promptForInputEvent.value = details to action
        } ?: takeAction(details, action, index)
    }

    override fun takeAction(
            details: PurchaseDetails?,
            action: MyPurchasesAction,
            index: Int,
            fromHome: Boolean
    ) {
        // Only the synchronous part of dispatch is covered. Modify and add-all return as soon as
        // their coroutine is launched, so exceptions thrown inside those coroutines never reach
        // this catch.
        try {
            if (details == null) {
                showGenericError()
            } else {
                when (action) {
                    // An index of -1 means the tap came from the details screen; any other value
                    // means it came from the list.
                    MyPurchasesAction.ImHere, MyPurchasesAction.ImHereChangeSpot ->
                        checkInToOrder(details.orderNo, index != -1, fromHome)

                    MyPurchasesAction.OnMyWay -> onMyWayToOrder(details, index, fromHome)
                    MyPurchasesAction.ModifyEnabled -> modifyOrder(details, index, fromHome)
                    MyPurchasesAction.AddAllToCart -> addAllFromOrder(details)
                    MyPurchasesAction.RefundEnabled -> refundOrder(details)
                    MyPurchasesAction.RefundPending -> {
                        showError(MyPurchasesErrorMessage.RefundPending)
                    }
                    else -> {
                        showGenericError()
                    }
                }
            }
        } catch (e: Exception) {
            telemeter.e(
                    TAG,
                    "Encountered Exception on takeAction: ${e.message}",
                    e
            )
            showGenericError()
        }
    }

    /**
     * fromHome takes priority, so a tap from home is counted as home even when fromList is true.
     */
    private fun checkInToOrder(orderID: String, fromList: Boolean, fromHome: Boolean) {
        if (fromHome) {
            CheckInAnalytics.navigateFromHome()
        } else if (fromList) {
            CheckInAnalytics.navigateFromList()
        } else {
            CheckInAnalytics.navigateFromDetails()
        }

        goToCheckInEvent.value = orderID
    }

    private fun onMyWayToOrder(details: PurchaseDetails, index: Int, fromHome: Boolean) {
        // -1 is the not-from-list marker; any other index is passed to analytics as the list
        // position.
        if (index == -1 && fromHome) {
            OnMyWayScenarios.navigateFromHome()
        } else if (index == -1 && !fromHome) {
            OnMyWayScenarios.navigateFromDetails()
        } else {
            OnMyWayScenarios.navigateFromList(index)
        }

        goToOnMyWayEvent.value = details
    }

    /**
     * Only getStoreDetails is inside runCatching; a failure there, or a null store, posts the
     * generic error. Exceptions from category fetching or analytics inside onSuccess are not
     * captured.
     */
    private fun modifyOrder(details: PurchaseDetails, index: Int, fromHome: Boolean) = viewModelScope.launch{
        showLoadingEvent.postValue(MyPurchasesLoadingMessage.Modify)

        val result = runCatching { storeFetcher.getStoreDetails(
            details.divisionNumber,
            details.storeNumber,
            details.banner
        ) }

        result.onSuccess { store ->
            if(store != null){
                // Search categories are fetched for the returned store before navigating; the
                // call's result is not used here.
                categoryFetcher.fetchSearchCategories(
                    store.storeNumber,
                    store.divisionNumber,
                    store.bannerKey
                )

                if(fromHome){
                    analytics.navigateToModifyFromHome(details.getPurchaseType())
                }else if(index == -1){
                    analytics.navigateToModifyFromDetails()
                }else{
                    analytics.navigateToModifyFromList(index)
                }

                // A null message clears the loading state before the modify event is posted.
                showLoadingEvent.postValue(null)
                goToModifyEvent.postValue(details to store)
            }else{
                showGenericError()
            }
        }

        result.onFailure { showGenericError() }
    }

    private fun addAllFromOrder(details: PurchaseDetails) = viewModelScope.launch{
        // The cart is read before any items are moved, so analytics gets the earlier cart. With no
        // store id it falls back to an empty list.
        val storeId = lafSelectors.storeId()
        val cartItems = storeId?.let {
            cartHelper.getCartItemList(it, BasketType.FULFILLABLE, modalityType)
        } ?: emptyList()

        // Items with fulfillment options can be added to the cart; the rest are reported as skipped
        val (withOptions, withoutOptions) = details.items.filter { it.quantitySubstitutes == 0.0 }
                .partition { !it.fulfillmentOptions.isNullOrEmpty() }

        // Items with a nonzero quantitySubstitutes are dropped by the filter above, so they appear
        // in neither list and are not counted anywhere.
        val unaddableProducts = withoutOptions.map { it.getProductViewModel(modalityType) }

        // With nothing addable, the result reports zero added and zero unresolved. The cart move
        // and analytics are skipped.
        if (withOptions.isEmpty()) {
            goToAddAllEvent.postValue(AddAllResultData(0, 0, unaddableProducts))
            return@launch
        }

        val result =
                cartHelper.moveAddableItemListToCart(withOptions, BasketType.FULFILLABLE)
        // The int array holds the addable count first and the unaddable count second.
        analytics.addAllToCart(
                result.movedProducts,
                cartItems,
                details.status,
                result.addedQuantitiesMap,
                intArrayOf(withOptions.size, unaddableProducts.size),
                details.orderNo
        )

        // Unresolved quantities are subtracted from the added total. For example, added quantities
        // 2 and 3 with one unresolved item of quantity 1 give 5 - 1 = 4. A null unresolved list
        // counts as 0.
        val addedQty = result.addedQuantitiesMap.values.sum() -
                (result.unresolvedItems?.sumBy { it.quantity } ?: 0)

        // The second value repeats the unresolved quantity total that was subtracted above.
        goToAddAllEvent.postValue(
                AddAllResultData(
                addedQty,
                result.unresolvedItems?.sumBy { it.quantity } ?: 0,
                unaddableProducts
        ))
    }

    private fun refundOrder(details: PurchaseDetails) {
        goToRefundEvent.value = details
        analytics.navigateToRefund()
    }

    fun showGenericError() {
        showError(MyPurchasesErrorMessage.Generic)
    }

    /**
     * postValue lets this be called from the launched coroutines as well as the main thread. Every
     * user-facing error is also logged.
     */
    fun showError(error: MyPurchasesErrorMessage) {
        showErrorEvent.postValue(error)
        logUserFacingError(error)
    }

    /**
     * Logs the error's title and message without a throwable, unlike the takeAction catch.
     */
    private fun logUserFacingError(error: MyPurchasesErrorMessage) {
        telemeter.e(
                TAG,
                "User facing error: ${error.title} - ${error.message}"
        )
    }
}
