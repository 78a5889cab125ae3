/*
 * Shows a list of strings in a RecyclerView, one text row per string. RecyclerView calls
 * onCreateViewHolder for each new row, and that row comes from the item layout. It then calls
 * onBindViewHolder, which hands the string at that position to the holder's bind to become the
 * row's text. The list comes only through the constructor.
 */
package com.taltelin.mobile.storefinder.view.storedetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.storefinder.databinding.StoreDetailsHourListItemBinding

class StoreHoursAdapter(val storeHours: List<String>) :
    RecyclerView.Adapter<StoreHoursAdapter.StoreHoursViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHoursViewHolder {
        // Passing false leaves adding the row to RecyclerView, while parent still supplies the
        // layout params.
        val binding = StoreDetailsHourListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreHoursViewHolder(binding)
    }

    override fun getItemCount(): Int = storeHours.size

    override fun onBindViewHolder(holder: StoreHoursViewHolder, position: Int) {
        // Positions run from 0 to getItemCount minus 1, so this index stays within storeHours.
        holder.bind(storeHours[position])
    }

    class StoreHoursViewHolder(private val binding: StoreDetailsHourListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.storeDetailsHour.text = text
        }
    }
}
