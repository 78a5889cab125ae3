/*
 * Loading, refresh, success, empty and failure states for purchase requests, where Failed carries
 * an error message that defaults to the generic one.
 */
package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage

sealed class MyPurchasesNetworkState {
    object Loading : MyPurchasesNetworkState()
    object Success : MyPurchasesNetworkState()
    object Refreshing : MyPurchasesNetworkState()
    data class Failed(val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic) :
        MyPurchasesNetworkState()
    object Empty : MyPurchasesNetworkState()
}
