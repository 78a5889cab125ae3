/*
 * Draws a progress bar with marker dots laid over it, each dot placed at a percentage of the bar's
 * width. Dot works out from the current progress whether it is drawn enabled, disabled or as a
 * checkmark, and picks a preset dot layout from the purchase type. setDots removes the previous
 * dot views and builds new ones from the bar's progress at the moment of the call. Progress should
 * therefore be set before setDots, since later progress changes do not restyle existing dots.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.graphics.drawable.DrawableCompat

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.SegmentedProgressBarBinding
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.util.toPx

class SegmentedProgressBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A dot displayed in the progress bar.
     *
     * @property percent percent through the progress bar where this dot should be displayed.
     */
    data class Dot(@IntRange(from = 0, to = MAX_PERCENT.toLong()) val percent: Int) {
        enum class State {
            ENABLED,
            DISABLED,
            CHECKMARK,
            ;

            /**
             * ENABLED and DISABLED share one drawable and differ only in the image state that
             * setDots applies.
             */
            @get:DrawableRes
            val imageResource: Int
                get() = when (this) {
                    ENABLED, DISABLED -> R.drawable.segmented_progress_bar_dot
                    CHECKMARK -> R.drawable.kds_icons_check_mark
                }

            @get:Dimension
            val imageSize: Int
                get() = when (this) {
                    // These sizes are converted to pixels with toPx in setDots before being used
                    // as layout params.
                    ENABLED, DISABLED -> 16
                    CHECKMARK -> 24
                }
        }

        /**
         * Checks run in order, so the 100% dot becomes a checkmark only when progress is exactly
         * 100. For example, at progress 50 the five-dot preset shows dots 0, 25 and 50 as ENABLED
         * and 75 and 100 as DISABLED. At progress 100, dots 0 to 75 are ENABLED and the 100 dot is
         * CHECKMARK.
         */
        internal fun getState(currentPercent: Int): State {
            return when {
                currentPercent == MAX_PERCENT && percent == MAX_PERCENT -> State.CHECKMARK
                percent <= currentPercent -> State.ENABLED
                else -> State.DISABLED
            }
        }

        companion object {
            private const val MAX_PERCENT = 100

            private val TWO_DOTS = listOf(Dot(0), Dot(100))
            private val FIVE_DOTS = listOf(Dot(0), Dot(25), Dot(50), Dot(75), Dot(100))
            private val SIX_DOTS = listOf(Dot(0), Dot(20), Dot(40), Dot(60), Dot(80), Dot(100))

            /**
             * Checks run top to bottom, so a type matching several checks gets the first match. A
             * type matching none gets an empty list, and setDots then just clears the bar.
             */
            fun dotsForPurchaseType(purchaseType: PurchaseType): List<Dot> = when {
                purchaseType.isDelivery() -> SIX_DOTS
                purchaseType.isShip() -> FIVE_DOTS
                purchaseType.isPickup() -> FIVE_DOTS
                purchaseType.isInStore() -> TWO_DOTS
                else -> emptyList()
            }
        }
    }

    private val binding = SegmentedProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val root = binding.root
    private val progressBar = binding.progress

    private val dotViews = mutableListOf<ImageView>()

    // Setting this only moves the bar. Dot states are fixed when setDots runs.
    var progress: Int
        get() = progressBar.progress
        set(value) {
            progressBar.progress = value
        }

    /**
     * Set the dots on displayed on the progress bar.
     *
     * @param dots a list of [Dot] objects which specify the position and state of the dots
     * displayed on this progress bar.
     */
    fun setDots(dots: List<Dot>) {
        // Delete any existing views
        for (view in dotViews) {
            // Removing only the tracked dot views leaves the bar itself in the layout.
            root.removeView(view)
        }
        dotViews.clear()

        // Add views for the new dots
        for (dot in dots) {
            val set = ConstraintSet()

            val view = ImageView(context).apply {
                // A generated id is needed because ConstraintSet keys every constraint by view id.
                id = generateViewId()
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            val state = dot.getState(progress)

            val size = state.imageSize.toPx(context)
            view.layoutParams = FrameLayout.LayoutParams(size, size)

            view.setImageResource(state.imageResource)
            when (state) {
                Dot.State.ENABLED -> {
                    // A negative attribute in a state set means that state is absent, so the same
                    // drawable renders in its inactive look for DISABLED.
                    view.setImageState(intArrayOf(android.R.attr.state_active), false)
                }

                Dot.State.DISABLED -> {
                    view.setImageState(intArrayOf(-android.R.attr.state_active), false)
                }

                Dot.State.CHECKMARK -> {
                    // The check icon is tinted and given 4 units of padding so it sits inside its
                    // background drawable.
                    DrawableCompat.setTint(view.drawable, context.getColor(R.color.kds_ink_color_white))
                    val padding = 4.toPx(context)
                    view.setPadding(padding, padding, padding, padding)
                    view.setBackgroundResource(R.drawable.segmented_progress_bar_check_background)
                }
            }

            // The view must be added before clone, so the cloned set includes it. Cloning the
            // current root on every pass keeps the constraints of dots added earlier.
            root.addView(view)
            set.apply {
                clone(root)
                // Horizontal bias is percent / 100. For example, a dot at 25 is centred a quarter
                // of the way between the parent's left and right edges, and a dot at 100 sits at
                // the right edge.
                centerHorizontally(view.id, PARENT_ID, LEFT, 0, PARENT_ID, RIGHT, 0, dot.percent.toFloat() / 100)
                // Constraining to both top and bottom centres the dot vertically on the bar.
                connect(view.id, TOP, PARENT_ID, TOP)
                connect(view.id, BOTTOM, PARENT_ID, BOTTOM)
                applyTo(root)
            }

            dotViews.add(view)
        }
    }
}
