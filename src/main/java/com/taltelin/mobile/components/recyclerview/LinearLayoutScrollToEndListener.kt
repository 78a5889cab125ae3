package com.taltelin.mobile.components.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [host] when a scroll towards the end brings the last visible row within [offset] rows of
 * the end of the list, so that it can load more.
 */
class LinearLayoutScrollToEndListener(
    private val layoutManager: LinearLayoutManager,
    private val host: Host,
    private val offset: Int = 0
) : RecyclerView.OnScrollListener() {

    /** Loads more rows when the list is scrolled to its end. */
    interface Host {
        fun onScrollEnd()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx <= 0 && dy <= 0) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val count = recyclerView.adapter?.itemCount ?: 0
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= count - 1 - offset) {
            host.onScrollEnd()
        }
    }
}
