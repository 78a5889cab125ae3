package com.taltelin.mobile.espot.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel

/**
 * Tells [viewModel] when the top of the list, where the eSpot is, has scrolled into view.
 */
class ESpotToaRecyclerViewScrollListener(
    private val viewModel: ESpotToaViewModel,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (layoutManager.findFirstVisibleItemPosition() == 0) viewModel.onESpotToaVisible()
    }
}
