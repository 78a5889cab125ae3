/*
 * Shows a short toast whose view is one text line with the given drawable at its start. Each call
 * builds a new TextView and Toast from the activity.
 */
package com.taltelin.mobile.checkout.ui

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * A short message at the bottom of the screen with an icon before it.
 */
class TaltelinToast(private val activity: Activity) {

    fun showWithCustomIcon(message: String, @DrawableRes icon: Int) {
        val text = TextView(activity).apply {
            this.text = message
            gravity = Gravity.CENTER_VERTICAL
            // PADDING is in raw pixels, not dp: 16 px on every side and 16 px between the icon and
            // the text.
            compoundDrawablePadding = PADDING
            setPadding(PADDING, PADDING, PADDING, PADDING)
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
        @Suppress("DEPRECATION")
        Toast(activity).apply {
            view = text
            duration = Toast.LENGTH_SHORT
        }.show()
    }

    private companion object {
        const val PADDING = 16
    }
}
