package com.taltelin.mobile.ui.dialog

import android.text.Html
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R

/**
 * Error dialogs of the checkout flows.
 */
object CheckoutAlertDialog {

    /**
     * An [AlertDialogFragment] with [title], the HTML [htmlMessage] as text (line breaks kept) and
     * an OK button; [listener] is told of the tap with [actionId].
     */
    @JvmStatic
    fun createAlertDialog(
        fragment: Fragment,
        actionId: Int,
        htmlMessage: String,
        title: String,
        listener: AlertDialogFragment.AlertDialogClickListener
    ): AlertDialogFragment {
        val message = Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        return AlertDialogFragment.alertDialogFragment(fragment.getString(R.string.common_ok), message)
            .withTitle(title)
            .withCancelable(false)
            .withClickListener(listener, actionId)
            .build()
    }
}
