package com.taltelin.mobile.cart.components

import android.graphics.Canvas
import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.SwipeProductVH

/**
 * Swipes a product row towards the start to delete it: while the row is dragged its foreground
 * slides and uncovers the delete leave-behind; a swipe past the threshold tells the [listener] which
 * position was deleted. Rows that are not [SwipeProductVH], or whose swipe is off, do not move.
 */
class CartSwipeTouchCallback(private val listener: Listener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /** Told of a row swiped away. */
    interface Listener {
        fun onItemDeleted(position: Int)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if ((viewHolder as? SwipeProductVH)?.isSwipeEnabled() == true) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            0
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemDeleted(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val row = viewHolder as? SwipeProductVH ?: return
        if (dX < 0) row.showEndLeaveBehind(DELETE_COLOR, null)
        row.getForegroundView().translationX = dX
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val row = viewHolder as? SwipeProductVH ?: return
        row.getForegroundView().translationX = 0f
        row.reset()
    }

    private companion object {
        val DELETE_COLOR = Color.rgb(0xC6, 0x28, 0x28)
    }
}
