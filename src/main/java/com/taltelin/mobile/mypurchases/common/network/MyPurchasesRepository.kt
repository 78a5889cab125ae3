/*
 * A singleton holds the order shown in the details view and exposes navigation between the list
 * and details as LiveData. goToDetails and goToList replace the state by setting the LiveData
 * value directly, which has to happen on the main thread. updateCurrentOrder caches the details
 * together with a summary.
 */
package com.taltelin.mobile.mypurchases.common.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.toOrderSummary

import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Repository class used to cache the current order being shown in Order Details.
 *
 */
@Singleton
class MyPurchasesRepository @Inject constructor() {

    var currentOrder: PurchaseDetails? = null
        private set

    var currentOrderSummary: OrderSummary? = null

    private val _currentState = MutableLiveData<MyPurchasesState>()
    var currentState : LiveData<MyPurchasesState> = _currentState

    /**
     * Starts as OrderHistory and persists across calls, so each details state reuses the last
     * scope that was supplied.
     */
    private var analyticsData: MyPurchasesDetailsAnalyticScope = MyPurchasesDetailsAnalyticScope.OrderHistory

    /**
     * Passing null keeps whatever scope the last non-null call stored, rather than resetting it.
     */
    fun goToDetails(summary: OrderSummary, analyticsData: MyPurchasesDetailsAnalyticScope?) {
        if (analyticsData != null) {
            this.analyticsData = analyticsData
        }
        _currentState.value = MyPurchasesState.Details(summary, this.analyticsData)
    }

    fun goToList(reloadList: Boolean, recentItemsSelected: Boolean) {
        _currentState.value = MyPurchasesState.List(reloadList, recentItemsSelected)
    }

    fun updateCurrentOrder(details: PurchaseDetails, summary: OrderSummary? = null) {
        currentOrder = details
        // Without an explicit summary, one is built from the details' own order summary, so both
        // fields always describe the same order.
        currentOrderSummary = summary ?: details.orderSummary.toOrderSummary()
    }
}
