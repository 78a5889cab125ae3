package com.taltelin.mobile.scanner.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * The frame drawn over the camera's picture that shows where to hold a code: a square outline in
 * the middle of the view.
 */
class ViewFinderView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4 * context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = minOf(width, height) * FRAME_SHARE
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, paint)
    }

    private companion object {
        /** The share of the view's shorter side the frame takes. */
        const val FRAME_SHARE = 0.6f
    }
}
