package com.taltelin.mobile.components.recyclerview

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * A product row that can be swiped away: its foreground slides off and uncovers a leave-behind that
 * shows, in a colour and an icon, what the swipe does.
 */
interface SwipeProductVH {

    /** Whether the row can be swiped now. */
    fun isSwipeEnabled(): Boolean

    /** Shows the leave-behind for a swipe towards the end, its icon at the start. */
    fun showStartLeaveBehind(@ColorInt backgroundColor: Int, icon: Drawable?)

    /** Shows the leave-behind for a swipe towards the start, its icon at the end. */
    fun showEndLeaveBehind(@ColorInt backgroundColor: Int, icon: Drawable?)

    /** The view that slides with the swipe. */
    fun getForegroundView(): View

    /** Puts the row back as it was before a swipe. */
    fun reset()
}
