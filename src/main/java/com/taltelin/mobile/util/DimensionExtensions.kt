package com.taltelin.mobile.util

import android.content.Context
import android.util.TypedValue

/** This many density-independent pixels, in pixels of [context]'s screen. */
fun Int.toPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
