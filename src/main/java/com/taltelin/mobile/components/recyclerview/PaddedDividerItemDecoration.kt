/*
 * Reserves and paints a strip under chosen rows of a RecyclerView. Both getItemOffsets and onDraw
 * ask hasDivider, which maps a child to its adapter position and view type and defers to the
 * DecorationAdapter. The first call leaves room below the row and the second paints there, so the
 * two stay in step.
 */
package com.taltelin.mobile.components.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Draws a one-pixel divider under each row that [adapter] asks for, inset from the start and the
 * end by the given padding dimensions (none by default).
 */
class PaddedDividerItemDecoration @JvmOverloads constructor(
    context: Context?,
    private val adapter: DecorationAdapter,
    @DimenRes startPadding: Int = 0,
    @DimenRes endPadding: Int = 0
) : RecyclerView.ItemDecoration() {

    /** Says which rows get a divider under them. */
    interface DecorationAdapter {
        fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean
    }

    private val startInset = dimension(context, startPadding)
    private val endInset = dimension(context, endPadding)
    /**
     * Density truncated to whole pixels, never below one: 2.75 gives 2, 0.75 gives 1, and a null
     * context gives 1.
     */
    private val thickness = (context?.resources?.displayMetrics?.density ?: 1f).toInt().coerceAtLeast(1)
    private val paint = Paint().apply {
        color = context?.let { ContextCompat.getColor(it, R.color.kds_divider) } ?: DEFAULT_COLOR
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) thickness else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Insets add to the list's own padding: paddingLeft 16 plus startInset 8 starts the strip
        // at 24.
        val left = parent.paddingLeft + startInset
        val right = parent.width - parent.paddingRight - endInset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // The strip starts below the child's bottom margin when its layout params carry one.
            val top = child.bottom + ((child.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + thickness).toFloat(), paint)
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row being removed or not yet laid out has no position, so it gets neither an offset
        // nor a strip.
        if (position == RecyclerView.NO_POSITION) return false
        val viewType = parent.adapter?.getItemViewType(position) ?: 0
        return adapter.shouldShowDecoration(viewType, position)
    }

    private companion object {
        const val DEFAULT_COLOR = 0xFFD9D9D9.toInt()

        /**
         * A zero resource id or a null context means no padding.
         */
        fun dimension(context: Context?, @DimenRes id: Int): Int =
            if (context == null || id == 0) 0 else context.resources.getDimensionPixelSize(id)
    }
}
