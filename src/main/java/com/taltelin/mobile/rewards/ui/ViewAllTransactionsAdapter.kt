/*
 * Flattens fuel points transactions into one list of rows, where each month header row is followed
 * by that month's transactions. setSummaries builds the rows. The view type, holder and binding
 * each branch on whether a row is a YearMonth, so all three must agree.
 */
package com.taltelin.mobile.rewards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.LoyaltyTransactionsMonthHeaderBinding
import com.taltelin.mobile.rewards.domain.FuelPointsSummary
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The transactions of the given fuel points summaries, newest first, under a header for each
 * month; a click on a transaction goes to [host].
 */
internal class ViewAllTransactionsAdapter(
    private val host: AdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterHost {
        fun onTransactionClicked(position: Int, transaction: RewardsProgramTransaction)
    }

    /** Month headers ([YearMonth]) and the transactions under them. */
    private var rows: List<Any> = emptyList()

    fun setSummaries(summaries: List<FuelPointsSummary>) {
        // Both programs merge into one timeline. Sorting before groupBy matters, because groupBy
        // keeps first-seen order. Days 2 and 1 of a month and day 15 of the month before give:
        // later month, day 2, day 1, earlier month, day 15.
        rows = summaries.flatMap { it.transactions }
            .sortedByDescending { it.date }
            .groupBy { YearMonth.from(it.date) }
            .flatMap { (month, transactions) -> listOf(month) + transactions }
        // Rows shift as a whole, so every item is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is YearMonth) TYPE_HEADER else TYPE_TRANSACTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) {
            HeaderViewHolder(LoyaltyTransactionsMonthHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            TransactionViewHolder(TextView(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is YearMonth -> (holder as HeaderViewHolder).monthTextView.text = row.format(MONTH_FORMAT)
            is RewardsProgramTransaction -> (holder as TransactionViewHolder).textView.apply {
                text = "${row.description} ${row.points}"
                // The position is read at click time, so it can be NO_POSITION if the row is gone.
                setOnClickListener { host.onTransactionClicked(holder.bindingAdapterPosition, row) }
            }
        }
    }

    private class TransactionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TRANSACTION = 1
        /**
         * The full month name and year, in the default locale.
         */
        val MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    }
}
