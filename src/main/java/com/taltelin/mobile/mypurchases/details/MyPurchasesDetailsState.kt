package com.taltelin.mobile.mypurchases.details

import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * State for details screen
 */
sealed class MyPurchasesDetailsState {
    /**
     * Represents the state of loading
     */
    object Loading : MyPurchasesDetailsState()

    /**
     * Represents success state with details
     * @property details details of order
     */
    data class Success(val details: PurchaseDetails) : MyPurchasesDetailsState()

    /**
     * Represents failure state, default is [MyPurchasesErrorMessage.Generic]
     * @param error reason for failure
     */
    data class Failed(val error: MyPurchasesErrorMessage =
                          MyPurchasesErrorMessage.Generic) : MyPurchasesDetailsState()
}
