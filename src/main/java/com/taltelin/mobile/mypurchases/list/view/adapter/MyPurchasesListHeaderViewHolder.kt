package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListHeaderBinding

/**
 * Creates the headerview for [MyPurchasesListAdapter]
 */
class MyPurchasesListHeaderViewHolder constructor(
    val binding: MyPurchasesListHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets viewholder's header text view text
     */
    fun bind(@StringRes resource: Int) {
        // This must be a real string resource. The 0 that MyPurchasesListState uses for "no
        // header" is not a valid id.
        binding.myPurchasesListHeaderText.setText(resource)
    }

    companion object {
        /**
         * Create a viewholder instance to add to the adapter
         */
        fun create(parent: ViewGroup): MyPurchasesListHeaderViewHolder {
            // The inflater takes its context from the parent, so the header picks up the
            // RecyclerView's theme.
            val inflater = LayoutInflater.from(parent.context)
            // Passing false for attachToParent leaves adding the view to RecyclerView, while the
            // parent still supplies the layout params.
            return MyPurchasesListHeaderViewHolder(
                MyPurchasesListHeaderBinding.inflate(inflater, parent, false)
            )
        }
    }
}
