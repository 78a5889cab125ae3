package com.taltelin.mobile.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Shows the view when [condition] holds, else removes it from the layout (GONE). */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Inflates the layout with this group as parent. */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** Inflates the data-binding layout with this group as parent, not attached. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layout: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layout, this, false)

/** Clicks on this view click [target] instead. */
fun View.forwardClicksTo(target: View) {
    setOnClickListener { target.performClick() }
}
