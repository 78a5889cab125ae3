package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.StringRes

/**
 * Title and message string resources for a loading message.
 */
public enum class MyPurchasesLoadingMessage(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int
) {
    /**
     * Only constant: the title is specific to modifying, while the message reuses the generic
     * loading text.
     */
    Modify(R.string.my_purchases_modify_loading_title, R.string.common_loading_generic)
}
