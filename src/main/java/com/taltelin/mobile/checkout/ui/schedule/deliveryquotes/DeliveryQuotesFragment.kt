/*
 * Shows the quoted delivery days in a horizontal list and the picked day's windows in a vertical
 * list under it. The view model's quote state drives the progress and empty views and feeds the
 * date adapter. The date adapter reports the picked day to onDateSelected, which hands it to the
 * time adapter. A picked window goes back to the view model through onTimeSelected. The state
 * observer is registered before viewModel.start(), which sets Loading and begins listening for the
 * address to quote.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The delivery step of checkout when the promising service quotes delivery: below the address
 * and fee card, the quoted days and, under the day picked, its windows; the window picked is the
 * order's.
 */
class DeliveryQuotesFragment : AbstractFragment(),
    DeliveryQuoteDateAdapter.DeliveryQuoteDateAdapterHost,
    DeliveryQuoteTimeAdapter.DeliveryQuoteTimeAdapterHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate reads viewModelFactory when viewModel is first used, so the factory
     * must be injected before onViewCreated or the lateinit read throws.
     */
    private val viewModel: DeliveryQuotesViewModel by viewModels { viewModelFactory }

    /**
     * Both adapters are built on first use, with this fragment as the host of their callbacks.
     */
    private val dateAdapter by lazy { DeliveryQuoteDateAdapter(this) }
    private val timeAdapter by lazy { DeliveryQuoteTimeAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_delivery_quotes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.delivery_quotes_dates).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = dateAdapter
        }
        view.findViewById<RecyclerView>(R.id.delivery_quotes_times).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeAdapter
        }
        view.findViewById<View>(R.id.delivery_quotes_view_more_times).setOnClickListener { timeAdapter.expandTimeSlots() }
        viewModel.quotesStateLD.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.delivery_quotes_progress).visibility =
                if (state == DeliveryQuotesViewModel.QuotesState.Loading) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.delivery_quotes_empty).visibility =
                if (state == DeliveryQuotesViewModel.QuotesState.Empty) View.VISIBLE else View.GONE
            // Only a Quotes state fills the dates; Loading and Empty pass an empty list, which
            // clears the days.
            dateAdapter.setQuoteOptionsWindows((state as? DeliveryQuotesViewModel.QuotesState.Quotes)?.dates.orEmpty())
        }
        viewModel.start()
    }

    override fun onDateSelected(date: DeliveryQuotesViewModel.DateWrapper, selectedPosition: Int, autoSelected: Boolean) {
        timeAdapter.setDeliveryQuoteDate(date)
        // The button shows only for more than five windows not yet expanded: seven windows show
        // it, five hide it.
        requireView().findViewById<View>(R.id.delivery_quotes_view_more_times).visibility =
            if (date.times.size > 5 && !timeAdapter.isExpanded()) View.VISIBLE else View.GONE
    }

    override fun onTimeSelected(time: EnrichedDeliveryQuoteOption, fireAnalytics: Boolean) {
        viewModel.onTimeSelected(time)
    }

    override fun onDateExpanded() {
        requireView().findViewById<View>(R.id.delivery_quotes_view_more_times).visibility = View.GONE
    }

    /** Names the cart's items that the window's quote leaves out. */
    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        // unavailableItemTitles suspends to read the cart, so the dialog is built in a coroutine
        // tied to the fragment's lifecycle. Its title takes the plural form for the number of
        // titles.
        lifecycleScope.launch {
            val titles = viewModel.unavailableItemTitles(quoteItems)
            AlertDialog.Builder(requireContext())
                .setTitle(resources.getQuantityString(R.plurals.partial_items_available_for_time_slot, titles.size, titles.size))
                .setMessage(titles.joinToString("\n"))
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }
    }

    companion object {
        const val TAG = "DeliveryQuotesFragment"
    }
}
