/*
 * Shows the store's pickup days in a horizontal list and the picked day's windows under it, with a
 * switch between the store's windows and the lockers' windows. loadQuotes fills the view model's
 * state. handleState then sets the progress, empty and locker views, hands every location to the
 * date adapter, sets the switch and calls showLocation to pick whose days are shown. The date
 * adapter reports the picked day to onDateSelected, which fills the time adapter, and a picked
 * window goes to the view model through onTimeSelected.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.ui.lockerpickup.learnmore.AboutLockerPickupActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The pickup step of checkout: the store's pickup days and, under the day picked, its windows;
 * the window picked is the order's. When the store offers locker windows, "Locker pickup" switches
 * to the lockers' days and windows and back, and a link tells about locker pickup.
 */
class PickupQuotesFragment : AbstractFragment(),
    PickupQuoteDateAdapter.PickupQuoteDateAdapterHost,
    PickupQuoteTimeAdapter.PickupQuoteTimeAdapterHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels reads viewModelFactory on first use of viewModel, so injection must happen before
     * onViewCreated.
     */
    private val viewModel: PickupQuotesViewModel by viewModels { viewModelFactory }

    private val dateAdapter by lazy { PickupQuoteDateAdapter(this) }
    private val timeAdapter by lazy { PickupQuoteTimeAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_pickup_quotes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.pickup_quotes_dates).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = dateAdapter
        }
        view.findViewById<RecyclerView>(R.id.pickup_quotes_times).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeAdapter
        }
        view.findViewById<View>(R.id.pickup_quotes_view_more_times).setOnClickListener { timeAdapter.expandTimeSlots() }
        view.findViewById<View>(R.id.pickup_quotes_locker_learn_more).setOnClickListener {
            startActivity(AboutLockerPickupActivity.buildIntent(requireContext()))
        }
        // Any change to the switch, whichever way, only reselects the shown location.
        view.findViewById<CompoundButton>(R.id.pickup_quotes_locker_switch).setOnCheckedChangeListener { _, _ -> showLocation() }
        viewModel.quotesStateLD.observe(viewLifecycleOwner) { handleState(it) }
        // loadQuotes also sets the pickup fee card to loading before its request.
        viewModel.loadQuotes()
    }

    private fun handleState(state: PickupQuotesViewModel.QuotesState) {
        val view = requireView()
        view.findViewById<ProgressBar>(R.id.pickup_quotes_progress).visibility =
            if (state == PickupQuotesViewModel.QuotesState.Loading) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.pickup_quotes_empty).visibility =
            if (state == PickupQuotesViewModel.QuotesState.Empty) View.VISIBLE else View.GONE
        val quotes = state as? PickupQuotesViewModel.QuotesState.Quotes
        // The switch and its link show only in a Quotes state that names a locker location;
        // Loading and Empty hide them.
        for (id in listOf(R.id.pickup_quotes_locker_switch, R.id.pickup_quotes_locker_learn_more)) {
            view.findViewById<View>(id).visibility = if (quotes?.lockerLocationId != null) View.VISIBLE else View.GONE
        }
        if (quotes != null) {
            // A held locker window comes back with "Locker pickup" on.
            val lockerHeld = quotes.locations.any { it.locationId == quotes.lockerLocationId && it.dates.any { date -> date.selected } }
            dateAdapter.setQuoteOptionsWindows(quotes.locations)
            // Setting isChecked fires the switch's listener only when the value changes, so
            // showLocation is also called directly below.
            view.findViewById<CompoundButton>(R.id.pickup_quotes_locker_switch).isChecked = lockerHeld
            showLocation()
        } else {
            // Loading and Empty clear the days.
            dateAdapter.clearQuoteOptions()
        }
    }

    /** Shows the lockers' windows while "Locker pickup" is on, the store's otherwise. */
    private fun showLocation() {
        // Outside a Quotes state the switch changes nothing.
        val quotes = viewModel.quotesStateLD.value as? PickupQuotesViewModel.QuotesState.Quotes ?: return
        val lockers = requireView().findViewById<CompoundButton>(R.id.pickup_quotes_locker_switch)
        if (lockers.isChecked && quotes.lockerLocationId != null) {
            dateAdapter.selectLocation(quotes.lockerLocationId)
        } else {
            // The view model lists store locations before the lockers' location and posts Empty
            // rather than an empty list, so first() always has an element here.
            dateAdapter.selectLocation(quotes.locations.first().locationId)
        }
    }

    override fun onDateSelected(date: PickupQuotesViewModel.DateWrapper, selectedPosition: Int, autoSelected: Boolean) {
        timeAdapter.setPickupQuoteDate(date)
        // For example, six windows on a day not yet expanded show the button; five or fewer hide
        // it.
        requireView().findViewById<View>(R.id.pickup_quotes_view_more_times).visibility =
            if (date.times.size > 5 && !timeAdapter.isExpanded()) View.VISIBLE else View.GONE
    }

    override fun onTimeSelected(time: EnrichedQuoteOption, fireAnalytics: Boolean) {
        viewModel.onTimeSelected(time)
    }

    override fun onDateExpanded() {
        requireView().findViewById<View>(R.id.pickup_quotes_view_more_times).visibility = View.GONE
    }

    /** Names the cart's items that the window's quote leaves out. */
    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        // The cart is read in a coroutine tied to the fragment's lifecycle. The dialog's title
        // takes the plural form for the count of titles, for example 3 items.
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
        const val TAG = "PickupQuotesFragment"
    }
}
