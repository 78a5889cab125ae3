package com.taltelin.design.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows each of [views]. */
fun visible(vararg views: View) = views.forEach { it.visible() }

/** Hides each of [views] and frees their space. */
fun gone(vararg views: View) = views.forEach { it.gone() }

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [condition] holds, else hides it and frees its space. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Enables or disables the view; a disabled view is drawn dimmed. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
}

/** Inflates [layoutRes] with this group as parent. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

internal const val ENABLED_ALPHA = 1f
internal const val DISABLED_ALPHA = 0.4f
