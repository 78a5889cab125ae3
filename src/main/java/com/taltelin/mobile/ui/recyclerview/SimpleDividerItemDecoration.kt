/*
 * Reserves space under the chosen rows in getItemOffsets and paints a bar into that space in
 * onDraw. Both ask showDivider with the same adapter position, so the gap and the drawn bar match.
 */
package com.taltelin.mobile.ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Draws a one-pixel divider under each row whose adapter position [showDivider] accepts.
 */
class SimpleDividerItemDecoration(
    context: Context,
    private val showDivider: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Density is truncated to whole pixels with a floor of 1: density 2.75 gives 2, and 0.75 gives
     * 1.
     */
    private val thickness = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.kds_divider)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For a view being removed, getChildAdapterPosition can return RecyclerView.NO_POSITION
        // (-1), and showDivider receives that value unchanged.
        outRect.set(0, 0, 0, if (showDivider(parent.getChildAdapterPosition(view))) thickness else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The bar spans the list's width inside its horizontal padding, not the child's own
        // bounds.
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!showDivider(parent.getChildAdapterPosition(child))) continue
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + thickness, paint)
        }
    }
}
