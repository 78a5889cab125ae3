/*
 * Pairs a child adapter with the map from merged view types to the child's own types. It also
 * records the hash code of the observer it registers, so the merged adapter can tell which section
 * a change came from.
 */
package com.taltelin.mobile.search.component

import androidx.recyclerview.widget.RecyclerView

data class SectionAdapter(
    val recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val mViewTypesMap: HashMap<Int, Int> = HashMap()
) {
    var observerHashCode: Int = 0

    fun registerObserver( itemRangeChangedCallback: (
        Int,
        positionStart: Int,
        itemCount: Int,
        itemRangeChangeType: ItemRangeChangeType
    ) -> Unit, itemChangedCallback: () -> Unit) {
        val dataObserver = SectionAdapterDataObserver(itemRangeChangedCallback, itemChangedCallback)
        observerHashCode = dataObserver.hashCode()
        recyclerAdapter.registerAdapterDataObserver(dataObserver)
    }
}
