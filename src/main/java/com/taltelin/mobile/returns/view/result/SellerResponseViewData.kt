package com.taltelin.mobile.returns.view.result

import com.taltelin.mobile.returns.network.model.SubmitReturn

/**
 * What one seller answered a return: started, or refused.
 *
 * @property onlySeller the return went to this seller alone
 */
data class SellerResponseViewData(
    val displayName: String,
    val isMarketplaceSeller: Boolean,
    val isSuccess: Boolean,
    val returnId: String?,
    val message: String?
) {
    var onlySeller: Boolean = false

    companion object {
        fun create(item: SubmitReturn.ReturnItem, sellerName: String) =
            SellerResponseViewData(sellerName, item.sellerId != null, true, item.returnId, null)

        fun create(error: SubmitReturn.ReturnError, sellerName: String) =
            SellerResponseViewData(sellerName, error.sellerId != null, false, null, error.message)
    }
}
