package com.taltelin.mobile.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.R

/** Alerts the app shows the same way from several screens. */
object AlertModal {

    /** Says why a total is an estimate until the order is picked: weighed items and substitutes. */
    fun buildPriceDisclaimerAlertDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.price_disclaimer_title)
            .setMessage(R.string.price_disclaimer_message)
            .setPositiveButton(R.string.common_ok, null)
            .create()
}
