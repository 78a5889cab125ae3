package com.taltelin.design.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The colour the theme of this context gives [attr]; a colour attribute that points at a colour
 * resource (or a colour state list) is followed to its default colour.
 */
@ColorInt
infix fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) {
        throw IllegalArgumentException("Theme has no value for attribute 0x${Integer.toHexString(attr)}")
    }
    return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        ContextCompat.getColor(this, value.resourceId)
    } else {
        value.data
    }
}

/** The colour resource [colorRes] in this context's theme. */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The drawable resource [drawableRes] in this context's theme. */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)
