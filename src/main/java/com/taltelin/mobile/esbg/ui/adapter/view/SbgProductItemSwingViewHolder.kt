package com.taltelin.mobile.esbg.ui.adapter.view

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.databinding.SbgLeaveBehindProductViewBinding
import com.taltelin.mobile.databinding.SbgProductViewBinding

/**
 * View holder for the swipe to leave behind item.
 *
 * Container linear layout allows a color background & icon to be shown during swipe.
 *
 * productView - The foreground view that is swiped.
 *
 */
class SbgProductItemSwingViewHolder(
    binding: SbgLeaveBehindProductViewBinding,
    itemActionListener: SbgProductViewHolder.ItemActionListener
) : SbgProductViewHolder(binding, itemActionListener), SwipeProductVH {

    private val leaveBehind: LinearLayout = binding.productLeaveBehind
    private val leaveBehindImage: ImageView = binding.productLeaveBehindImage
    /**
     * The foreground is the inner product view inside the container, not the container itself, so
     * a swipe moves only it and uncovers the leave-behind.
     */
    private val foreground: LinearLayout =
        SbgProductViewBinding.bind(binding.sbgProductViewContainer.root).productView

    /**
     * Swipe is on for every item this holder binds.
     */
    override fun isSwipeEnabled(): Boolean
        = true

    /**
     * Start and end differ only in gravity, which puts the icon on the side the swipe uncovers;
     * both make the leave-behind visible and never hide it again.
     */
    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visible()
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visible()
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun getForegroundView(): View {
        return foreground
    }

    /**
     * Nothing is undone here, so the leave-behind stays visible after a reset.
     */
    override fun reset() {
        // no action required for this view holder implementation
    }
}
