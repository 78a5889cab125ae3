/*
 * Shows several child RecyclerView adapters as one list, placing their items end to end in the
 * order they were added. A global position is mapped to a section by adding up the item counts of
 * the sections before it. Each section's own view types are renumbered from one shared counter, so
 * merged types from different sections never collide, and each section's map turns the merged type
 * back into its own. Changes in a child reach the outer list through the observer each section
 * registers, and are shifted to global positions before being notified again.
 */
package com.taltelin.mobile.search.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

class MergedRecyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var sectionAdapters: MutableList<SectionAdapter> = mutableListOf()
    /**
     * Holds the last merged view type handed out; it is incremented before use, so merged types
     * start at 1 and are never reused.
     */
    private var viewTypeIndex = 0

    override fun getItemCount(): Int {
        // The total is the sum of every section's count; for example, sections of 3 and 5 items
        // give 8.
        return sectionAdapters.fold(initial = 0) { total: Int, adapter: SectionAdapter ->
            total + adapter.recyclerAdapter.itemCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        val sectionAdapter = getAdapterOffsetForItem(position)
        val adapter2ViewType =
            sectionAdapter.recyclerAdapter.getItemViewType(getLocalPosition(position))
        // Searches by value for a merged key already assigned to this section's local type.
        val preExistingViewType = sectionAdapter.mViewTypesMap.entries.firstOrNull { entry ->
            return@firstOrNull (entry.value == adapter2ViewType)
        }

        return when {
            preExistingViewType != null -> {
                preExistingViewType.key
            }
            else -> {
                // This is the first time this section has shown this local type, so it takes the
                // next number and records it so that onCreateViewHolder can resolve it back.
                ++viewTypeIndex
                sectionAdapter.mViewTypesMap[viewTypeIndex] = adapter2ViewType
                viewTypeIndex
            }
        }
    }

    class FallbackViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (val sectionAdapter = sectionAdapters.firstOrNull { adapter -> viewType in adapter.mViewTypesMap }) {
            // A type that no section has registered gets the fallback layout.
            null -> {
                val view= LayoutInflater.from(parent.context).inflate(R.layout.search_fallback_layout, parent, false)
                FallbackViewHolder(view)
            }
            else -> sectionAdapter.run {
                recyclerAdapter.onCreateViewHolder(
                    parent,
                    mViewTypesMap.getValue(viewType)
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION)
            getAdapterOffsetForItem(position).recyclerAdapter.onBindViewHolder(holder, getLocalPosition(position))
    }

    fun addAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val sectionAdapter = SectionAdapter(adapter)
        // The callbacks point back into this adapter, so changes in the child are notified again
        // on the merged list.
        sectionAdapter.registerObserver(this::itemRangeChanged, this::itemChanged)
        sectionAdapters.add(sectionAdapter)
        notifyDataSetChanged()
    }

    /**
     * Walks the sections with a running offset; with counts 3 and 5, global position 4 is past the
     * first section (4 >= 3), so it maps to 4 - 3 = 1 in the second. Positions past the end give
     * 0.
     */
    fun getLocalPosition(globalPosition: Int): Int {
        var offset = 0
        sectionAdapters.forEach { adapter: SectionAdapter ->
            when {
                (globalPosition < offset + adapter.recyclerAdapter.itemCount) -> {
                    return globalPosition - offset
                }
            }
            offset += adapter.recyclerAdapter.itemCount
        }
        return 0
    }

    private fun itemChanged() {
        notifyDataSetChanged()
    }

    private fun getAdapterOffsetForItem(position: Int): SectionAdapter {
        var offset = 0
        // first() throws when the list is empty, so an adapter must be added before positions are
        // queried.
        val defaultAdapter = sectionAdapters.first()

        sectionAdapters.forEach { adapter: SectionAdapter ->
            when {
                (position < offset + adapter.recyclerAdapter.itemCount) -> {
                    return adapter
                }
            }
            offset += adapter.recyclerAdapter.itemCount
        }
        // Positions past the total fall back to the first section.
        return defaultAdapter
    }

    private fun itemRangeChanged(observerHashCode: Int, positionStart: Int, itemCount: Int, itemRangeChangeType: ItemRangeChangeType) {
        val globalPosition = getGlobalPosition(observerHashCode, positionStart)
        when (itemRangeChangeType) {
            ItemRangeChangeType.MODIFIED -> notifyItemRangeChanged(globalPosition, itemCount)
            ItemRangeChangeType.INSERTED -> notifyItemRangeInserted(globalPosition, itemCount)
            ItemRangeChangeType.REMOVED -> notifyItemRangeRemoved(globalPosition, itemCount)
        }
    }

    /**
     * Finds the section by the hash code its observer reported, then adds the item counts of all
     * sections before it.
     */
    private fun getGlobalPosition(observerHashCode: Int, localPosition: Int): Int {
        var offset = 0
        sectionAdapters.forEach { adapter: SectionAdapter ->
            when {
                (observerHashCode == adapter.observerHashCode) -> {
                    return offset + localPosition
                }
            }
            offset += adapter.recyclerAdapter.itemCount
        }
        return 0
    }

    override fun getItemId(position: Int): Long {
        // Each item id is its global position.
        return position.toLong()
    }
}
