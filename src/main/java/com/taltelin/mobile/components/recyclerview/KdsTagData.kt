package com.taltelin.mobile.components.recyclerview

import androidx.annotation.DrawableRes

/**
 * A tag to show on a product row: its text, its style (the tag's kind, as a number the row maps to
 * colours) and its icon.
 */
data class KdsTagData(
    val label: String,
    val style: Int,
    @DrawableRes val icon: Int
)
