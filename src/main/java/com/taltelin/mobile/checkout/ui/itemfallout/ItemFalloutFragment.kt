/*
 * Shows the unavailable items from ItemFalloutViewModel in a list, and each row's buttons ask the
 * view model to find a replacement or remove that item. The view model's LiveData feeds the
 * adapter, which redraws the whole list on every new value. Items are loaded through initViewModel
 * when the view is created and again on each resume.
 */
package com.taltelin.mobile.checkout.ui.itemfallout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The checkout step that lists the items the order service could not fulfill, each with a button
 * that finds a replacement and one that takes it out of the cart.
 */
class ItemFalloutFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first read, so viewModelFactory must be injected before
     * onViewCreated touches viewModel.
     */
    private val viewModel: ItemFalloutViewModel by viewModels { viewModelFactory }

    private val adapter = UnavailableItemsAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_item_fallout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.item_fallout_message).text = viewModel.message
        view.findViewById<RecyclerView>(R.id.item_fallout_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ItemFalloutFragment.adapter
        }
        // The observer is tied to the view's lifecycle, so a destroyed view stops receiving lists.
        // It is attached before initViewModel starts the first load.
        viewModel.unavailableItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from item resolution, a replaced item is no longer in the cart.
        viewModel.loadItems()
    }

    private inner class UnavailableItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<CartItem> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows; there is no per-item diffing.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fallout_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.item_fallout_title).text = item.displayTitle
            holder.itemView.findViewById<View>(R.id.item_fallout_find_new_item).setOnClickListener {
                // adapterPosition is read when the button is pressed, not when the row was bound,
                // so it follows the row's current place in the list.
                viewModel.findReplacement(item, holder.adapterPosition)
            }
            holder.itemView.findViewById<View>(R.id.item_fallout_remove).setOnClickListener { viewModel.removeItem(item) }
        }
    }

    companion object {
        const val TAG = "ItemFalloutFragment"
    }
}
