/*
 * Styles a plain TextView as a tag when it is built: density-scaled padding, the tag background
 * and the tag ink colour all come from resources, and the label is then set as ordinary text.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.design.R

/** A tag: a short label on the tag colour. */
class KdsTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    init {
        // 4dp becomes pixels by screen density, truncated by toInt; at density 2.0 that is 8px, so
        // the sides get 16px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        setBackgroundColor(ContextCompat.getColor(context, R.color.kds_tag_background))
        setTextColor(ContextCompat.getColor(context, R.color.kds_tag_ink))
    }

    /** Shows [label] on the tag. */
    fun setTagLabelString(label: String?) {
        // A null label clears the text.
        text = label
    }
}
