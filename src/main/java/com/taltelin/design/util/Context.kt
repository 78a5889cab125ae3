package com.taltelin.design.util

import android.content.Context
import android.content.res.Configuration

/** Whether this context shows the night (dark) theme. */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
