/*
 * Forwards a child adapter's change events to the merged adapter through two callbacks. A full
 * change goes to the no-argument callback, while each range change, insert or removal is passed on
 * with this observer's own hash code and a type tag. That hash code is the one SectionAdapter
 * stored at registration, which lets the receiver find the section the range belongs to.
 */
package com.taltelin.mobile.search.component

import androidx.recyclerview.widget.RecyclerView

class SectionAdapterDataObserver(
    val itemRangeChangedCallback: (
        observerHashCode: Int,
        positionStart: Int,
        itemCount: Int,
        itemRangeChangeType: ItemRangeChangeType
    ) -> Unit,
    val itemChangedCallback: () -> Unit
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        itemChangedCallback.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        itemRangeChangedCallback.invoke(
            hashCode(),
            positionStart,
            itemCount,
            ItemRangeChangeType.MODIFIED
        )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        itemRangeChangedCallback.invoke(
            hashCode(),
            positionStart,
            itemCount,
            ItemRangeChangeType.INSERTED
        )
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        itemRangeChangedCallback.invoke(
            hashCode(),
            positionStart,
            itemCount,
            ItemRangeChangeType.REMOVED
        )
    }
}
