/*
 * Shows order-ahead search results as a department list and a product grid, and shows or hides the
 * info, no-result and result panels from view-model LiveData. Queries arrive through onSearch and
 * go to the view model. Observers registered in onViewCreated then redraw the views from what the
 * view model publishes. Tapping a department opens the product list fragment. Tapping a product
 * first records analytics through the view model and then opens the product detail activity. The
 * grid's column count comes from the list's measured width once layout is known.
 */
package com.taltelin.mobile.orderAhead.search

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhSearchBinding
import com.taltelin.mobile.orderAhead.model.Search
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment to hold Order ahead search result
 */
class OrderAheadSearchFragment : ViewBindingFragment<FragmentOhSearchBinding>(FragmentOhSearchBinding::inflate),
    SearchListener {

    /**
     * The adapter click lambdas read this only at tap time, so it must be injected before the user
     * can tap anything.
     */
    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created on first access with the injected factory, so it must not be
     * touched before injection.
     */
    private val viewModel by viewModels<OrderAheadSearchViewModel> { viewModelFactory }

    /**
     * This is lazy because requireContext only works once the fragment is attached. The grid
     * starts with DEFAULT_COLUMN columns until a width-based count replaces it.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), DEFAULT_COLUMN).apply {
            orientation = GridLayoutManager.VERTICAL
        }
    }

    private val departmentAdapter = SearchDepartmentAdapter {
        navigatorManager.navigateToProductListFragment(
            R.id.fl_container,
            requireActivity().supportFragmentManager,
            it.department,
            true
        )
    }

    /**
     * Analytics is sent before navigation, and the same rank goes to both the analytics call and
     * the detail screen.
     */
    private val productAdapter = OrderAheadProductListAdapter { product, rank ->
        viewModel.sendViewProductDetailsAnalytics(product, rank)

        navigatorManager.navigateToProductDetailActivity(
            requireActivity(),
            product,
            OrderAheadProductDetailActivity.NavigateFrom.SEARCH_LIST,
            rank
        )
    }

    private fun setProductRecyclerViewLayoutManager() {
        // The measured width is only valid once the view has been laid out and has no pending
        // layout request. Otherwise the count is computed on the next layout pass.
        if (ViewCompat.isLaidOut(binding.rvProducts) && !binding.rvProducts.isLayoutRequested) {
            // The measured width is divided by the item width and truncated. For example, 1080px /
            // 300px = 3.6, which gives 3 columns.
            val spanCount = (
                binding.rvProducts.measuredWidth / resources.getDimension(
                        R.dimen.order_ahead_product_list_item_width
                    )
                ).toInt()

            // Counts of 2 or less (including 0 or 1 on narrow views) leave the default two columns
            // in place.
            if (spanCount > DEFAULT_COLUMN) {
                layoutManager.spanCount = spanCount
            }
        } else {
            binding.rvProducts.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so the span count is computed once,
                        // not on every later relayout.
                        view.removeOnLayoutChangeListener(this)
                        val spanCount = (
                            binding.rvProducts.measuredWidth / resources.getDimension(
                                    R.dimen.order_ahead_product_list_item_width
                                )
                            ).toInt()

                        if (spanCount > DEFAULT_COLUMN) {
                            layoutManager.spanCount = spanCount
                        }
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvDepartments.adapter = departmentAdapter

        // The layout manager is attached before setProductRecyclerViewLayoutManager runs, so span
        // changes apply to the grid in use.
        binding.rvProducts.layoutManager = layoutManager
        binding.rvProducts.adapter = productAdapter

        setProductRecyclerViewLayoutManager()
        observeVieModel()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view and its
     * binding are destroyed.
     */
    private fun observeVieModel() {
        viewModel.isSearchInfo.observe(viewLifecycleOwner, ::showSearchInfo)
        viewModel.isNoSearchResult.observe(viewLifecycleOwner, ::showNoSearchResult)
        viewModel.searchResult.observe(viewLifecycleOwner, ::showSearchResult)
        viewModel.search.observe(viewLifecycleOwner, ::showSearch)
    }

    private fun showSearchInfo(isSearchInfo: Boolean) {
        if (isSearchInfo) {
            binding.tvInfo.isVisible = true
        } else {
            binding.tvInfo.isVisible = false
        }
    }

    private fun showNoSearchResult(isNoSearchResult: Boolean) {
        if (isNoSearchResult) {
            binding.grpNoResult.isVisible = true
        } else {
            binding.grpNoResult.isVisible = false
        }
    }

    private fun showSearchResult(isSearchResult: Boolean) {
        if (isSearchResult) {
            binding.nsvSearchResult.isVisible = true
        } else {
            binding.nsvSearchResult.isVisible = false
        }
    }

    /**
     * A null Search changes nothing. An empty list hides its header and list but keeps the
     * adapter's previous items, because items and counts are only updated when the list is
     * non-empty.
     */
    private fun showSearch(search: Search?) = search?.let {
        binding.tvDepartmentCount.isVisible = it.searchDepartments.isNotEmpty()
        binding.rvDepartments.isVisible = it.searchDepartments.isNotEmpty()

        binding.tvProductCount.isVisible = it.products.isNotEmpty()
        binding.rvProducts.isVisible = it.products.isNotEmpty()

        if (it.searchDepartments.isNotEmpty()) {
            departmentAdapter.items = it.searchDepartments

            // The size is passed twice: once to choose the plural form and once as the format
            // argument.
            binding.tvDepartmentCount.text = resources.getQuantityString(
                R.plurals.search_tv_department_count,
                it.searchDepartments.size,
                it.searchDepartments.size
            )
        }

        if (it.products.isNotEmpty()) {
            productAdapter.items = it.products

            binding.tvProductCount.text = resources.getQuantityString(
                R.plurals.search_tv_product_count,
                it.products.size,
                it.products.size
            )
        }
    }

    /**
     * This is the SearchListener entry point. Results come back through the observers, not as a
     * return value.
     */
    override fun onSearch(searchQuery: String) {
        viewModel.search(searchQuery)
    }

    companion object {
        const val TAG = "order_ahead_search_fragment"

        /**
         * This is the minimum column count, and also the threshold a width-based count must exceed
         * to be applied.
         */
        private const val DEFAULT_COLUMN = 2
    }
}
