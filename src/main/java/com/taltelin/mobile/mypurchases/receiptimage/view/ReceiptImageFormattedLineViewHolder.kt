/*
 * Renders one formatted receipt line into a single TextView, and exposes that view through
 * PrintableViewCollection. Binding first builds a newline suffix from the last-line flag and the
 * feed count. It then applies a monospace font in bold or normal weight, center or start
 * alignment, a scaled text size and the default ink color.
 */
package com.taltelin.mobile.mypurchases.receiptimage.view

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.ReceiptImageItemViewBinding
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageFormattedLine
import com.taltelin.mobile.mypurchases.receiptimage.utility.PrintableViewCollection
import com.taltelin.mobile.ui.extensions.setText

class ReceiptImageFormattedLineViewHolder(
    private val binding: ReceiptImageItemViewBinding
) : RecyclerView.ViewHolder(binding.root), PrintableViewCollection {

    override fun getTextViews(): List<TextView> {
        return listOf(binding.receiptImageItemText)
    }

    fun bind(line: ReceiptImageFormattedLine, isLastLine: Boolean = false) {
        var suffix = if (isLastLine) "\n" else ""

        // One extra line break for every feed beyond the first
        line.feeds.let {
            // For example, feeds = 3 runs for i = 2 and 3, so a last line ends with three
            // newlines; feeds of 1 or less makes the range empty.
            for (i in 2..it) {
                suffix += "\n"
            }
        }

        with(binding.receiptImageItemText) {
            setText(R.string.common_string_space_string_template, line.textLine.text, suffix)
            setTypeface(
                Typeface.MONOSPACE,
                if (line.textLine.bold) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            )
            // Only the exact lowercase string center centers the text; any other value falls back
            // to start.
            gravity = if (line.align == "center") {
                Gravity.CENTER
            } else {
                Gravity.START
            }
            // Size in sp is the height scale times 12, so a scale of 2 gives 24sp; a null scale
            // uses 1, giving 12sp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (line.textLine.heightScale?.toFloat() ?: DEFAULT_LINE_SCALE) * FONT_SIZE
            )
            setTextColor(
                context.resolveColorAttribute(
                    R.attr.inkDefault
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_LINE_SCALE = 1F
        private const val FONT_SIZE = 12

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        fun createViewHolder(parent: ViewGroup): ReceiptImageFormattedLineViewHolder {
            return ReceiptImageFormattedLineViewHolder(
                ReceiptImageItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
