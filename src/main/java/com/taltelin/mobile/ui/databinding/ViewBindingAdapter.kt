package com.taltelin.mobile.ui.databinding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * A collection of common/reusable binding adapters within the krogerix project.
 *
 * Handy to have a single place for these...
 */
object ViewBindingAdapter {

    @BindingAdapter("visible")
    @JvmStatic
    fun View.setIsVisible(condition: Boolean) {
        // True shows the view; false removes it from layout, not just hides it.
        this.visibility = if (condition) View.VISIBLE else View.GONE
    }

    /**
     * So, visible, gone, and invisible sounds frutrating, but it does seem reasonably simple to use
     */
    @BindingAdapter("invisible")
    @JvmStatic
    fun View.setIsInvisible(condition: Boolean) {
        // True keeps the view's space while hiding it; false shows it.
        this.visibility = if (condition) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("gone")
    @JvmStatic
    fun View.setIsGone(condition: Boolean) {
        // The inverse of visible: true removes the view from layout, false shows it.
        this.visibility = if (condition) View.GONE else View.VISIBLE
    }
}
