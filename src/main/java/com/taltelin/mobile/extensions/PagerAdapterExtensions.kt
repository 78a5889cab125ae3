package com.taltelin.mobile.extensions

import androidx.viewpager.widget.PagerAdapter

/**
 * This extension function returns true if the specified page index is pointing to the
 * last item in a paged list.
 */
fun PagerAdapter.isLastItem(currentItem: Int): Boolean {
    // An empty adapter has count 0, so only index -1 matches and no real page is ever last.
    return currentItem == (this.count - 1)
}
