/*
 * Lets the scroll view be pulled down past its top and then spring back. handleTouch watches for a
 * downward drag while the scroll position is zero and posts true into _inRefreshState. The
 * observer in each constructor then installs touchListener, which moves the view's y with the
 * finger. On release, spring animations bring the view home and post false, and that removes the
 * listener again. Scroll listeners are collected and all notified, instead of each one replacing
 * the last.
 */
package com.taltelin.mobile.home.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.MutableLiveData

class RefreshNestedScrollView : NestedScrollView {

    /**
     * Each constructor runs configure after the first layout with its defaults, so no listener is
     * passed and a release always springs back to the origin. Until configure runs, touchListener
     * is null, so the observer cannot reach the lateinit animations early.
     */
    constructor(context: Context) : super(context) {
        doOnLayout { configure() }
        _inRefreshState.observeForever { inRefresh ->
            setOnTouchListener(if (inRefresh) touchListener else null)
        }
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        doOnLayout { configure() }
        _inRefreshState.observeForever { inRefresh ->
            setOnTouchListener(if (inRefresh) touchListener else null)
        }
    }

    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(
            context,
            attributes,
            defStyle
    ) {
        doOnLayout { configure() }
        _inRefreshState.observeForever { inRefresh ->
            setOnTouchListener(if (inRefresh) touchListener else null)
        }
    }

    /**
     * Written only through postValue, so the observer and the check in handleTouch see a change
     * only after the main thread dispatches it.
     */
    private val _inRefreshState = MutableLiveData<Boolean>(false)


    private var touchListener: View.OnTouchListener? = null
    /**
     * Y of the last down event. handleTouch sets it, and touchListener reads it to measure how far
     * the finger has dragged.
     */
    private var fingerOrigin: Float = 0F
    private val listOfScrollListeners = mutableListOf<OnScrollChangeListener>()

    private lateinit var toOriginAnimation: SpringAnimation
    private lateinit var toRefreshAnimation: SpringAnimation

    /**
     * Adds rather than replaces. Null is ignored, and a listener added twice is notified twice.
     * The base class listener slot is never set; onScrollChanged notifies the whole list instead.
     */
    override fun setOnScrollChangeListener(l: OnScrollChangeListener?) {
        l?.let {
            listOfScrollListeners.add(l)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listOfScrollListeners.forEach { scrollListener ->
            scrollListener.onScrollChange(this@RefreshNestedScrollView, l, t, oldl, oldt)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return handleTouch(ev) || super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns true only for the move that starts a pull, which lets onInterceptTouchEvent take the
     * gesture away from child views.
     */
    private fun handleTouch(ev: MotionEvent?): Boolean {
        return when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fingerOrigin = ev.y
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // A downward drag while already at the top switches into the refresh state
                if (_inRefreshState.value == false &&
                    scrollY == 0 &&
                    ev.y - fingerOrigin > 0
                ) {
                    _inRefreshState.postValue(true)
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configure(
            refreshViewListener: RefreshViewListener? = null,
            refreshHoldDistance: Float = 250F
    ) {
        // Resting position, captured once when configure runs. The view springs back here and is
        // never dragged above it. With y at 0 and the default distance, the hold line onPullTopY
        // is 250.
        val startPositionY: Float = this.y
        val onPullTopY = startPositionY + refreshHoldDistance

        touchListener = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A new touch stops any running spring so the finger takes over mid-motion. A
                    // canceled spring neither chains to the next one nor clears the refresh flag.
                    toRefreshAnimation.cancel()
                    toOriginAnimation.cancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    val newY = y + event.y - fingerOrigin

                    y = when {
                        newY in startPositionY..onPullTopY -> newY
                        // Past the hold line the drag is damped. With a hold line of 250 and the
                        // finger 30 px below its down point, y becomes 250 + 30 / 1.5 = 270.
                        newY in onPullTopY..Float.MAX_VALUE -> onPullTopY + (event.y - fingerOrigin) / 1.5f
                        else -> {
                            // A drag upward past the resting position pins the view there.
                            _inRefreshState.postValue(true)
                            startPositionY
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only a release beyond the hold line, with a listener present, animates to
                    // the hold line. Its end listener then chains to the origin spring.
                    if (refreshViewListener != null && y > onPullTopY) {
                        toRefreshAnimation.start()
                    } else {
                        toOriginAnimation.start()
                    }

                }
            }
            // Consuming every event keeps onTouchEvent from scrolling the content while the view
            // is pulled.
            return@OnTouchListener true
        }

        toRefreshAnimation = SpringAnimation(this, DynamicAnimation.Y).setSpring(
            SpringForce(onPullTopY).apply {
                dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                stiffness = 200f
            }
        )

        toOriginAnimation = SpringAnimation(this, DynamicAnimation.Y).setSpring(
            SpringForce(startPositionY).apply {
                dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                stiffness = 200f
            }
        )

        toRefreshAnimation.addEndListener { _, canceled, _, _ ->
            if (!canceled) toOriginAnimation.start()
        }

        toOriginAnimation.addEndListener { _, canceled, _, _ ->
            if (!canceled) {
                // Clearing the flag makes the observer remove the touch listener, which ends the
                // pull.
                _inRefreshState.postValue(false)
            }
        }
    }

    /**
     * Has no members; configure only checks whether one was passed.
     */
    interface RefreshViewListener
}
