/*
 * Drag callback that always answers false, so AppBarLayout.Behavior won't let the app bar itself
 * be dragged.
 */
package com.taltelin.mobile.home.search

import com.google.android.material.appbar.AppBarLayout

internal class NonDraggableAppBarCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
