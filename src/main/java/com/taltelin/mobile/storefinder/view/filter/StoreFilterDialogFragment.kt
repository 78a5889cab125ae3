package com.taltelin.mobile.storefinder.view.filter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreLocatorFilterDialogBinding
import com.taltelin.mobile.storefinder.model.StoreFilter
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Dialog fragment for the store locator filter dialog.
 */
class StoreFilterDialogFragment :
    ViewBindingDialogFragment<StoreLocatorFilterDialogBinding>(StoreLocatorFilterDialogBinding::inflate),
    StoreFilterAdapter.StoreFilterAdapterListener {
    /**
     * The original filter state, compared against updatedFilters when the user saves.
     */
    private lateinit var filters: List<StoreFilter>
    /**
     * The list the adapter shows and that checkbox toggles change.
     */
    private lateinit var updatedFilters: List<StoreFilter>

    @Inject
    internal lateinit var storeFilterData: StoreFilterData

    /**
     * A companion object for the class.
     */
    companion object {
        const val FRAGMENT_TAG = "StoreFilterDialogFragment"

        /**
         * Creates a new instance of a StoreFilterDialogFragment
         *
         * @return A new instance of a StoreFilterDialogFragment
         */
        fun create(): StoreFilterDialogFragment = StoreFilterDialogFragment()
    }

    /**
     * Called after the view has been created.
     *
     * @param view The view created for this fragment.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both lists must be assigned before setupFilterList, because it reads the lateinit
        // updatedFilters.
        super.onViewCreated(view, savedInstanceState)
        filters = storeFilterData.storeFilters
        updatedFilters = storeFilterData.storeFilters
        setupToolbar()
        initListeners()
        setupFilterList()
    }

    /**
     * Interface defining the callback functions for when the filters change.
     */
    interface FilterChangeListener {
        /**
         * Called when the filters change.
         */
        fun onFiltersChanged()
    }

    /**
     * This must be set through updateListener before the user taps add. Otherwise saveFilters
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterChangeListener: FilterChangeListener

    /**
     * Updates the filter change listener callback.
     *
     * @param listener A listener to respond to updates to the filter.
     */
    fun updateListener(listener: FilterChangeListener) {
        filterChangeListener = listener
    }

    /**
     * Sets up listeners for the fragment.
     */
    private fun initListeners() {
        binding.clearFilters.setSafeOnClickListener {
            // After clearing, both lists are reloaded from storeFilterData and a fresh adapter is
            // built, so the rows show the cleared state.
            storeFilterData.clearFilters()
            filters = storeFilterData.storeFilters
            updatedFilters = storeFilterData.storeFilters
            setupFilterList()
        }

        binding.addFilters.setSafeOnClickListener {
            // Saving runs before dismiss so the listener hears about changes while the dialog is
            // still attached.
            saveFilters()
            dismiss()
        }
    }

    /**
     * Sets up the filter list with updated filters.
     */
    private fun setupFilterList() {
        // A new adapter is created on each call, so rows always reflect the current
        // updatedFilters.
        val adapter = StoreFilterAdapter(listener = this, filterOptions = updatedFilters)
        binding.filterList.adapter = adapter
        binding.filterList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Sets up the toolbar for the fragment.
     */
    private fun setupToolbar() {
        setHasOptionsMenu(true)
        binding.storeFilterToolbar.apply {
            this.title = getString(R.string.store_filter_dialog_title)
            ContextCompat.getDrawable(
                this.context,
                R.drawable.kds_icons_left_arrow
            )?.let { drawable ->
                drawable.setTint(this.context.getColor(R.color.kds_ink_color_action_300))
                this.navigationIcon = drawable
            }
            this.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * If any filters changed, or no filter is enabled, update the StoreFilterData to use the updated filters.
     * Notify listener of filter change.
     */
    private fun saveFilters() {
        // If any original entry is missing from updatedFilters, the new list is stored and the
        // listener is notified.
        if (!updatedFilters.containsAll(filters)) {
            storeFilterData.storeFilters = updatedFilters
            filterChangeListener.onFiltersChanged()
        } else {
            // When every original entry is still present, the list is saved only if no filter is
            // enabled. If at least one filter is enabled, nothing is stored and no notification is
            // sent.
            var noFiltersSelected = true

            for (filter in updatedFilters) {
                if (filter.isEnabled) {
                    noFiltersSelected = false
                    break
                }
            }

            if (noFiltersSelected) {
                storeFilterData.storeFilters = updatedFilters
                filterChangeListener.onFiltersChanged()
            }
        }
    }

    /**
     * Updates the state of the store filter which was checked.
     *
     * @param checkedFilter The filter which was checked.
     */
    override fun onFilterChecked(checkedFilter: StoreFilter) {
        // Filters are matched by name. The new value is the inverse of checkedFilter.isEnabled as
        // it was passed in. If no name matches, nothing changes.
        updatedFilters.find { it.name == checkedFilter.name }?.isEnabled =
            !checkedFilter.isEnabled
    }
}
