/*
 * Forwards list and details navigation requests to the injected repository and exposes that
 * repository's navigation state as LiveData for observers, so the repository holds the state.
 */
package com.taltelin.mobile.mypurchases

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import javax.inject.Inject

class MyPurchasesStateViewModel @Inject constructor(private val repo: MyPurchasesRepository) : ViewModel() {
    var isForDetailsOnly: Boolean = false
    /**
     * Read from the repository once, when the view model is constructed.
     */
    val navState: LiveData<MyPurchasesState> = repo.currentState

    /**
     * By default the list reloads and recent items are not selected; both flags reach the
     * repository unchanged.
     */
    fun goToList(reloadList: Boolean = true, recentItemsSelected: Boolean = false) = repo.goToList(reloadList, recentItemsSelected)

    fun goToDetails(summary: OrderSummary, analyticsData: MyPurchasesDetailsAnalyticScope? = null) =
        repo.goToDetails(summary, analyticsData)
}
