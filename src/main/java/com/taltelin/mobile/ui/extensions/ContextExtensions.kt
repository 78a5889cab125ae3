package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** The color of the resource, for this context's theme. */
@ColorInt
fun Context.toColor(@ColorRes colorRes: Int): Int = getColor(colorRes)

/** Sets the color of the window's status bar. */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/** Draws the laid-out view into a bitmap of its size; null while it has no size. */
fun View.toBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
}

private val fragmentProgressDialogs = WeakHashMap<Fragment, ProgressDialog>()

/**
 * Shows a progress dialog with a title and message the user cannot cancel; a dialog this fragment
 * shows already just takes the new texts.
 */
@Suppress("DEPRECATION")
fun Fragment.showProgressDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
    val dialog = fragmentProgressDialogs.getOrPut(this) {
        ProgressDialog(requireContext()).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }
    dialog.setTitle(titleId)
    dialog.setMessage(getString(messageId))
    if (!dialog.isShowing) dialog.show()
}

/** Dismisses the progress dialog that [showProgressDialog] showed, if any. */
@Suppress("DEPRECATION")
fun Fragment.hideProgressDialog() {
    fragmentProgressDialogs.remove(this)?.takeIf { it.isShowing }?.dismiss()
}
