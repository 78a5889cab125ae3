package com.taltelin.design.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SearchView

/** A search field that is always expanded; its magnifier icon can be hidden. */
class KdsSearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchView(context, attrs) {

    init {
        setIconifiedByDefault(false)
    }

    /** Shows or hides the magnifier icon in front of the query. */
    fun setShowIcon(show: Boolean) {
        val iconId = resources.getIdentifier("search_mag_icon", "id", "android")
        findViewById<View>(iconId)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
