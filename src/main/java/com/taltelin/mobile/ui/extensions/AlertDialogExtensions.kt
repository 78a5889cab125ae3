package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.util.Linkify
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows an alert with a title, a message, a positive button that calls [onClickListener] and, when
 * [negativeBtnID] is given, a negative button that only closes it.
 */
fun Context.openAlertDialog(
    @StringRes titleID: Int,
    @StringRes messageID: Int,
    @StringRes positiveBtnID: Int,
    onClickListener: DialogInterface.OnClickListener? = null,
    @StringRes negativeBtnID: Int? = null,
    cancelable: Boolean = true,
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(titleID)
        .setMessage(messageID)
        .setPositiveButton(positiveBtnID, onClickListener)
        .setCancelable(cancelable)
    negativeBtnID?.let { builder.setNegativeButton(it, null) }
    return builder.show()
}

/**
 * Shows an alert whose positive button calls [positiveDelegate].
 */
fun Activity.openAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    positiveDelegate: DialogInterface.OnClickListener,
): AlertDialog = (this as Context).openAlertDialog(title, message, positiveButtonText, positiveDelegate)

/**
 * Shows an alert from the fragment's context; the positive button is "OK" unless named.
 */
fun Fragment.openAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int = android.R.string.ok,
    positiveDelegate: DialogInterface.OnClickListener? = null,
    @StringRes negativeButtonText: Int? = null,
): AlertDialog = requireContext().openAlertDialog(title, message, positiveButtonText, positiveDelegate, negativeButtonText)

/**
 * Shows an alert with this title and text and an "OK" button.
 */
fun Fragment.openAlertDialog(title: String?, subtitle: String?): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(subtitle)
        .setPositiveButton(android.R.string.ok, null)
        .show()

/** A positive button that only closes the dialog. */
fun AlertDialog.Builder.setPositiveButton(@StringRes textId: Int): AlertDialog.Builder =
    setPositiveButton(textId, null)

/** A negative button that only closes the dialog. */
fun AlertDialog.Builder.setNegativeButton(@StringRes textId: Int): AlertDialog.Builder =
    setNegativeButton(textId, null)

/**
 * Sets the message with its web addresses, phone numbers and e-mail addresses marked as links.
 */
fun AlertDialog.Builder.setLinkableMessage(message: String): AlertDialog.Builder =
    setMessage(SpannableString(message).also { Linkify.addLinks(it, Linkify.ALL) })
