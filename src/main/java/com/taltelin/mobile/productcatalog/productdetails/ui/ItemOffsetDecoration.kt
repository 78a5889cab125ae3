package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a carousel: every item gets the same offset ([itemOffset] pixels, or a
 * dimension resource) on each side, so neighbours sit two offsets apart.
 */
class ItemOffsetDecoration(private val itemOffset: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes offsetRes: Int) :
        this(context.resources.getDimensionPixelSize(offsetRes))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
    }
}
