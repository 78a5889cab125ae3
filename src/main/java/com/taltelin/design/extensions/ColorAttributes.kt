package com.taltelin.design.extensions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the theme of [context] gives [attr], as [Context.resolveColorAttribute] finds it. */
@ColorInt
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = context.resolveColorAttribute(attr)
