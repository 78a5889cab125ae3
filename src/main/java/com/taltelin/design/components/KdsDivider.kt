/*
 * Draws a thin rule filled with the divider colour; its height follows the layout only when the
 * layout fixes it exactly, and is otherwise one dp in whole pixels.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.taltelin.design.R

/** A one-pixel line in the divider colour; an exact height from the layout wins. */
class KdsDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.kds_divider))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // Density is truncated, so 2.75 gives 2 pixels, and a density below 1, such as 0.75,
            // gives 0 and is raised to 1.
            resources.displayMetrics.density.toInt().coerceAtLeast(1)
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
