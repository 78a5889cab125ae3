/*
 * Pairs each error shown in my purchases with a title and a message string resource, and shows
 * that pair in an alert. Callers pick a constant and call display with a context that can host the
 * dialog.
 */
package com.taltelin.mobile.purchasehistory.model

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.R

/**
 * Title and message string resources for an error shown in my purchases.
 */
enum class MyPurchasesErrorMessage(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int
) {
    Generic(R.string.common_something_went_wrong, R.string.common_generic_error_message),
    ProductUnavailable(
        R.string.my_purchases_error_product_unavailable_title,
        R.string.my_purchases_error_product_unavailable_message
    ),
    RefundPending(R.string.my_purchases_error_refund_pending_title, R.string.my_purchases_error_refund_pending_message),
    InvalidModality(
        R.string.my_purchases_error_invalid_modality_title,
        R.string.my_purchases_error_invalid_modality_message
    );

    /** Tells the shopper of the error in an alert. */
    fun display(context: Context) {
        // A null listener on the OK button means the tap does nothing but close the dialog.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok, null)
            .show()
    }
}
