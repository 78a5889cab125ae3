/*
 * Shows a replaceable list of stores in a RecyclerView and reports taps on its rows. Each row's
 * holder gets this adapter as its listener and is bound with the store at its position and the tab
 * given at construction. When a holder reports a tap by position, onClicked looks that store up in
 * the current list and passes it with the position to StoreListAdapterListener.
 */
package com.taltelin.mobile.storefinder.view.storelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.databinding.StoreFinderListItemBinding
import com.taltelin.mobile.storefinder.view.StoreFinderActivity

class StoreListAdapter(
    private val listener: StoreListAdapterListener,
    private val tab: StoreFinderActivity.Tab?
) : RecyclerView.Adapter<StoreViewHolder>(), StoreViewHolder.StoreListHolderListener {

    /**
     * Starts empty, so no rows show until updateList is called.
     */
    private var storeList = listOf<TaltelinStore>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = StoreFinderListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreViewHolder(binding, this)
    }

    override fun getItemCount(): Int = storeList.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // tab may be null and is passed through unchanged.
        holder.bind(storeList[position], tab)
    }

    override fun onClicked(position: Int) {
        listener.onClicked(storeList[position], position)
    }

    fun updateList(storeList: List<TaltelinStore>) {
        // Copying into a new list means later changes to the caller's list do not alter the rows
        // until the next updateList.
        val updateList = arrayListOf<TaltelinStore>()
        updateList.addAll(storeList)
        this.storeList = updateList
        // Redraws every row rather than working out which rows changed.
        notifyDataSetChanged()
    }

    /**
     * A full refresh follows, so rows already shown are removed from the screen at once.
     */
    fun clearList() {
        storeList = arrayListOf()
        notifyDataSetChanged()
    }

    /**
     * As a fun interface, the listener can be given as a lambda.
     */
    fun interface StoreListAdapterListener {
        fun onClicked(store: TaltelinStore, index: Int)
    }
}
