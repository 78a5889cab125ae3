package com.taltelin.mobile.components.extensions

import android.app.Activity
import android.app.ProgressDialog
import androidx.annotation.StringRes
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val progressDialogs = WeakHashMap<Activity, WeakReference<ProgressDialog>>()

/**
 * Shows a progress dialog with the message [messageId] that the user cannot cancel; a dialog this
 * activity shows already just takes the new message.
 */
@Suppress("DEPRECATION")
fun Activity.showProgressDialog(@StringRes messageId: Int) {
    if (isFinishing) return
    val dialog = progressDialogs[this]?.get() ?: ProgressDialog(this).apply {
            isIndeterminate = true
            setCancelable(false)
        }.also { progressDialogs[this] = WeakReference(it) }
    dialog.setMessage(getString(messageId))
    if (!dialog.isShowing) dialog.show()
}

/** Dismisses the progress dialog that [showProgressDialog] showed, if any. */
@Suppress("DEPRECATION")
fun Activity.hideProgressDialog() {
    progressDialogs.remove(this)?.get()?.takeIf { it.isShowing }?.dismiss()
}
