package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A section whose first child is its header: a click on the header shows or hides the other
 * children.
 */
open class KdsAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Whether the children under the header show. */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            for (i in 1 until childCount) getChildAt(i).visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnClickListener { isExpanded = !isExpanded }
        isExpanded = isExpanded
    }
}
