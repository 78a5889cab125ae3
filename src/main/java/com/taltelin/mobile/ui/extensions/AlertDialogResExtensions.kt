package com.taltelin.mobile.ui.extensions

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows an alert of the strings [title] and [subtitle], with an "OK" button that closes it. */
fun Fragment.openAlertDialog(@StringRes title: Int, @StringRes subtitle: Int): AlertDialog =
    openAlertDialog(getString(title), getString(subtitle))
