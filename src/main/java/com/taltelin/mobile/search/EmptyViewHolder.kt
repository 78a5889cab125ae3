/*
 * Shows the zero-results row of the search list. It sets a headline naming the search term or
 * department, an optional extra message with a clear-filters link, and three pairs of
 * button-plus-text shortcuts. Each shortcut logs an analytics event, then opens favorites, sale
 * items or purchases. Click listeners are wired once in init, so later binds only change text and
 * visibility. setAdditionalMessageString shows the shortcuts and setSearchStringDepartment hides
 * them, so whichever of the two runs last decides what is visible.
 */
package com.taltelin.mobile.search

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.DeepSearchEmptyRowBinding
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.home.search.view.addLink
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity

/**
 * Empty results holder view for the search result list.
 */
class EmptyViewHolder(
    private val binding: DeepSearchEmptyRowBinding,
    private val onClearFilters: () -> Unit,
    private val scenarioAnalytics: UserEngagementAnalytics,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callback that receives one of the companion constants naming the shortcut that was tapped.
     */
    interface UserEngagementAnalytics {
        fun sendZeroResultsAnalytics(usageContext: String)
    }

    init {
        // The button and the text view of each pair send the same event and open the same screen,
        // so tapping either one behaves the same.
        binding.btnStartMyCart.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(START_MY_CART)
            // The options bundle is null, so the activity starts with default transition options.
            ContextCompat.startActivity(
                itemView.context,
                FavoritesActivity.buildIntentForEmptySearchResultPage(itemView.context), null
            )
        }
        binding.txtStartMyCart.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(START_MY_CART)
            ContextCompat.startActivity(
                itemView.context,
                FavoritesActivity.buildIntentForEmptySearchResultPage(itemView.context), null
            )
        }

        binding.btnMySaleItem.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(MY_SALE_ITEMS)
            ContextCompat.startActivity(itemView.context, Intent(itemView.context, YellowTagItemsActivity::class.java), null)
        }
        binding.txtMySaleItems.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(MY_SALE_ITEMS)
            ContextCompat.startActivity(itemView.context, Intent(itemView.context, YellowTagItemsActivity::class.java), null)
        }

        binding.btnMyPurchases.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(MY_RECENT_PURCHASES)
            ContextCompat.startActivity(
                itemView.context,
                MyPurchasesActivity.buildIntent(itemView.context), null
            )
        }
        binding.txtMyPurchases.setOnClickListener {
            scenarioAnalytics.sendZeroResultsAnalytics(MY_RECENT_PURCHASES)
            ContextCompat.startActivity(
                itemView.context,
                MyPurchasesActivity.buildIntent(itemView.context), null
            )
        }
    }

    /**
     * A null search string leaves whatever headline text the view already holds.
     */
    fun setSearchString(searchString: String?) {
        if (searchString != null) {
            binding.empty.text =
                String.format(getString(R.string.home_no_deep_results), searchString)
        }
    }

    /**
     * Shows the extra message and all six shortcut views. The clear-filters link is visible only
     * when showClearingFiltersText is true, and tapping it calls onClearFilters.
     */
    fun setAdditionalMessageString(emptySpecialText: String?, showClearingFiltersText: Boolean = false) {
        toggleViewsVisibility(true, showClearingFiltersText)
        with(binding) {
            emptyAdditionalMessage.text = emptySpecialText
            emptyActionMessage.addLink(
                getString(R.string.clear_filters_link)
            ) { onClearFilters() }
        }
    }

    /**
     * An empty query uses the department-only format with departmentString as its single argument.
     * Otherwise the query and then the department fill the two placeholders in that order.
     */
    fun setSearchStringDepartment(query: String, departmentString: String?) {
        if (query.isEmpty()) {
            binding.empty.text = String.format(
                getString(R.string.department_search_no_deep_results),
                departmentString
            )
        } else {
            binding.empty.text = String.format(
                getString(R.string.department_search_no_deep_results_with_query),
                query,
                departmentString,
            )
        }

        // Hides the extra message, the clear-filters link and all shortcuts, so the department
        // result shows only the headline.
        toggleViewsVisibility(false)
    }

    /**
     * The first flag drives the extra message and the six shortcut views together. The
     * clear-filters link follows only the second flag, which defaults to hidden.
     */
    private fun toggleViewsVisibility(isVisible: Boolean, showClearingFilters: Boolean = false) {
        with(binding) {
            emptyAdditionalMessage.isVisible = isVisible
            emptyActionMessage.isVisible = showClearingFilters
            btnStartMyCart.isVisible = isVisible
            txtStartMyCart.isVisible = isVisible
            btnMySaleItem.isVisible = isVisible
            txtMySaleItems.isVisible = isVisible
            btnMyPurchases.isVisible = isVisible
            txtMyPurchases.isVisible = isVisible
        }
    }

    private fun getString(resId: Int): String {
        return itemView.context.getString(resId)
    }

    /**
     * These are the usageContext values passed to sendZeroResultsAnalytics when the matching
     * shortcut is tapped.
     */
    companion object {
        private const val START_MY_CART = "start my cart"
        private const val MY_SALE_ITEMS = "my sale items"
        private const val MY_RECENT_PURCHASES = "my recent purchases"
    }
}
