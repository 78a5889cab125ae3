package com.taltelin.mobile.ui.navigation.bottom.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Coordinator behaviours of the bottom bars.
 */
object BottomNavigationBehavior {

    /**
     * Moves the bottom bar out of sight as the app bar scrolls away, and back as it returns: the
     * bar slides down by the share of the app bar's scroll range that is scrolled off.
     */
    open class ScrollingBottomBarViewBehavior : CoordinatorLayout.Behavior<View> {
        constructor() : super()
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
            dependency is AppBarLayout

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            val appBar = dependency as? AppBarLayout ?: return false
            val range = appBar.totalScrollRange
            val translation = if (range == 0) 0f else -appBar.top.toFloat() / range * child.height
            if (translation == child.translationY) return false
            child.translationY = translation
            return true
        }
    }
}
