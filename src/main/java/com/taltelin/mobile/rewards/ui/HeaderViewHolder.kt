/*
 * Holds the month label view of a transaction-list header row, taken once from its inflated
 * binding.
 */
package com.taltelin.mobile.rewards.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.LoyaltyTransactionsMonthHeaderBinding

internal class HeaderViewHolder(binding: LoyaltyTransactionsMonthHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    val monthTextView: TextView = binding.monthText
}
