package com.taltelin.mobile.home.search.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.bottom.behavior.BottomNavigationBehavior

/**
 * Search results is a nestedScrollingChild inside a coordinated layout.
 * When the App bar is expanded to show absolute searchbar,
 * the padding from bottom is increased to expose the whole tiles
 * overlapping coordinated layout In other cases, keep default padding
 * to avoid several feet space at the bottom
 */
class SearchResultScrollingBehaviour : BottomNavigationBehavior.ScrollingBottomBarViewBehavior {
    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val dependencyChanged = super.onDependentViewChanged(parent, child, dependency)
        // The dependency is always treated as an AppBarLayout, so this behaviour must only be
        // attached where the dependency is one, or the cast throws.
        val appBar = dependency as AppBarLayout
        val paddingBottom = calculateBottomPadding(appBar)
        // Padding is reset and layout requested only when the value moves, so repeated callbacks
        // with the same offset cost nothing.
        val childChanged = paddingBottom != child.paddingBottom

        if (childChanged) {
            child.setPadding(
                child.paddingLeft,
                child.paddingTop,
                child.paddingRight,
                paddingBottom
            )
            child.requestLayout()
        }

        // Reports a change if either the parent behaviour or the padding moved, so the layout
        // reacts to both.
        return childChanged || dependencyChanged
    }

    private fun calculateBottomPadding(appBar: AppBarLayout): Int {
        val scrollRange = appBar.totalScrollRange
        val dependencyTop = appBar.top
        val peekOffsetPadding =
            appBar.context.resources.getDimension(R.dimen.modality_bottom_sheet_peek_padding)
        // Padding grows as the app bar scrolls down. For example, a 200 px range with top at 0 and
        // a 40 px peek padding gives 160 px, and the result can go negative when the bar is
        // scrolled up.
        return scrollRange + dependencyTop - peekOffsetPadding.toInt()
    }
}
