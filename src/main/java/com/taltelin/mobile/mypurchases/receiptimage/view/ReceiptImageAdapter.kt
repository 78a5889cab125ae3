/*
 * Supplies a RecyclerView with a fixed list of formatted receipt lines, creating rows through the
 * view holder's factory and binding each line by its position.
 */
package com.taltelin.mobile.mypurchases.receiptimage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageFormattedLine

class ReceiptImageAdapter(
    val lines: List<ReceiptImageFormattedLine>
) : RecyclerView.Adapter<ReceiptImageFormattedLineViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReceiptImageFormattedLineViewHolder {
        return ReceiptImageFormattedLineViewHolder.createViewHolder(parent)
    }

    override fun getItemCount(): Int = lines.size

    override fun onBindViewHolder(holder: ReceiptImageFormattedLineViewHolder, position: Int) {
        // Only the final position is flagged, so only that row gets the extra trailing newline.
        holder.bind(lines[position], position == lines.lastIndex)
    }
}
