/*
 * Shows a list of strings in a RecyclerView, one text row per string, through the
 * storeDetailsService view. onCreateViewHolder inflates a row for each holder RecyclerView needs.
 * onBindViewHolder passes the string at that position to the holder's bind to become the row's
 * text. The list is fixed at construction.
 */
package com.taltelin.mobile.storefinder.view.storedetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.storefinder.databinding.StoreDetailsServiceListItemBinding

class StoreServicesAdapter(val storeHours: List<String>) :
    RecyclerView.Adapter<StoreServicesAdapter.StoreServicesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreServicesViewHolder {
        // Passing false leaves adding the row to RecyclerView, while parent still supplies the
        // layout params.
        val binding = StoreDetailsServiceListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreServicesViewHolder(binding)
    }

    /**
     * The count comes from the same list that onBindViewHolder indexes, so each bound position
     * falls within it.
     */
    override fun getItemCount(): Int = storeHours.size

    override fun onBindViewHolder(holder: StoreServicesViewHolder, position: Int) {
        holder.bind(storeHours[position])
    }

    class StoreServicesViewHolder(private val binding: StoreDetailsServiceListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.storeDetailsService.text = text
        }
    }
}
