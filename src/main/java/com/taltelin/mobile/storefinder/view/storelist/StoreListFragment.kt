/*
 * Shows the store results held by the activity-wide StoreFinderViewModel as a list, and switches
 * between that list and an empty view. Each result emitted by currentDataLiveData goes through
 * handleStoreListResult into the adapter, and the item count decides which views are visible. Each
 * tab emission replaces the adapter and swaps the header, empty-view text and filter-button state
 * between the store and fuel variants. The filter button opens StoreFilterDialogFragment, which
 * calls back onFiltersChanged to relabel the button and ask the view model for a location update.
 * Item clicks go from the adapter's listener to the optional listener given to the constructor.
 */
package com.taltelin.mobile.storefinder.view.storelist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderStoresListBinding
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * Fragment to show a list of TaltelinStore objects.
 *
 * [storeListFragmentListener] to delegate store click callbacks.
 */
class StoreListFragment(private val storeListFragmentListener: StoreListFragmentListener? = null) :
    ViewBindingFragment<StoreFinderStoresListBinding>(StoreFinderStoresListBinding::inflate),
    StoreFilterDialogFragment.FilterChangeListener {

    /**
     * Has to be set before viewModel is first read, because the lazy delegate below pulls the
     * factory at that moment, which is in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so this fragment and the filter dialog share one instance
     * and its tab and filter state.
     */
    private val viewModel: StoreFinderViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Created in onViewCreated and replaced again on every tab emission, so other code must always
     * read the current reference.
     */
    private lateinit var adapter: StoreListAdapter

    /**
     * Callbacks for store list events.
     */
    interface StoreListFragmentListener {
        /**
         * Called when a store is selected from the list.
         */
        fun onStoreItemClicked(store: TaltelinStore, index: Int)
    }

    /**
     * When the fragment was built without a listener, the safe call drops the click.
     */
    private val listener = object : StoreListAdapter.StoreListAdapterListener {
        override fun onClicked(store: TaltelinStore, index: Int) {
            storeListFragmentListener?.onStoreItemClicked(store, index)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The tab can still be null here, but the tab observer rebuilds the adapter as soon as
        // currentTab has a value.
        adapter = StoreListAdapter(listener, viewModel.currentTab.value)
        binding.recyclerView.adapter = adapter

        // Observers go after the adapter is set, because LiveData with a value delivers it at once
        // and both handlers use adapter.
        initObservers()
        initListeners()
    }

    override fun onFiltersChanged() {
        updateFilterButtonText()
        // Asks for a new location update with the current location-enabled state, so the list is
        // fetched again after the filters change.
        viewModel.updateLocation(hasPermissions = PermissionUtil.isLocationEnabled(context))
    }

    /**
     * Sets the text on the filter button to state the number of filters being used.
     */
    private fun updateFilterButtonText() {
        // With three enabled filters, for example, the button shows the multiple-filters text
        // formatted with 3, while zero shows the plain filter label.
        val activeFilters = viewModel.storeFilters.filter { it.isEnabled }.size
        when (activeFilters) {
            0 -> binding.filterButton.text = resources.getString(R.string.store_locator_filter)
            else -> binding.filterButton.text = String.format(
                resources.getString(R.string.store_locator_multiple_filters),
                activeFilters
            )
        }
    }

    private fun initObservers() {
        viewModel.currentDataLiveData.observe(viewLifecycleOwner) { result ->
            handleStoreListResult(result)
        }
        viewModel.currentTab.observe(viewLifecycleOwner) { tab ->
            adapter.clearList()
            adapter = StoreListAdapter(listener, tab)
            binding.recyclerView.adapter = adapter

            when (tab) {
                StoreFinderActivity.Tab.STORE -> {
                    updateFilterButtonText()
                    binding.filterButton.visible()
                    setTextToStores()
                }
                else -> {
                    // Invisible rather than gone, so the button keeps its place in the layout on
                    // the fuel tab.
                    binding.filterButton.invisible()
                    setTextToFuel()
                }
            }
        }
    }

    private fun setTextToStores() {
        binding.topBarStoresNearYou.text = getString(R.string.store_finder_stores_near_you)
        binding.emptyView.text = getString(R.string.find_a_store_near_you)
    }

    private fun setTextToFuel() {
        binding.topBarStoresNearYou.text = getString(R.string.store_finder_fuel_near_you)
        binding.emptyView.text = getString(R.string.find_a_fuel_near_you)
    }

    private fun initListeners() {
        binding.filterButton.setSafeOnClickListener {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {
        val filterDialogFragment = StoreFilterDialogFragment.create()
        filterDialogFragment.updateListener(this)
        filterDialogFragment.showIn(requireActivity(), "StoreFilterDialogFragment")
    }

    private fun handleStoreListResult(storeListResult: StoreListResult) {
        // A success replaces the rows, and an information-retrieval error keeps the rows already
        // shown. Any other result clears the list.
        if (storeListResult is StoreListResult.Success) {
            adapter.updateList(storeListResult.storeList)
        } else if (storeListResult !is StoreListResult.ErrorRetrievingInformation) {
            adapter.clearList()
        }

        // Loading ends for every result type, errors included.
        viewModel.cancelLoading()

        // Checks the adapter after the update, so a list kept after an error still stays visible.
        if (adapter.itemCount == 0) {
            binding.emptyView.visible()
            binding.emptyViewIcon.visible()
            binding.recyclerView.gone()
            binding.topBarListCount.text = ""
        } else {
            binding.emptyView.gone()
            binding.emptyViewIcon.gone()
            binding.recyclerView.visible()
            binding.topBarListCount.text = getString(
                R.string.store_finder_stores_near_you_count,
                adapter.itemCount.toString()
            )
        }
    }

    companion object {
        const val DETAILS_FRAGMENT_TAG = "details"

        /**
         * Creates the fragment with the given listener attached.
         */
        fun newInstance(listener: StoreListFragmentListener): StoreListFragment {
            return StoreListFragment(listener)
        }
    }
}
