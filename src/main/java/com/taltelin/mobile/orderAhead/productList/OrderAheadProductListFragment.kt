/*
 * Shows a department's products as a grid under a row of category tabs, driven by a view model
 * through LiveData. Setup in onViewCreated runs in order: the recycler gets its layout manager and
 * adapter, the column count is fitted to the measured width, observers are attached, the
 * department from the arguments is passed to the view model, and the tab listener is added. A
 * selected tab's index goes to the view model, whose products LiveData then replaces the adapter's
 * list. Tapping a product opens the detail screen with its position.
 */
package com.taltelin.mobile.orderAhead.productList

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhProductListBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.ProductListView
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Displays the order ahead product list of a department, grouped by category tabs.
 */
class OrderAheadProductListFragment :
    ViewBindingFragment<FragmentOhProductListBinding>(FragmentOhProductListBinding::inflate) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access through the injected factory, so injection must be done before
     * onViewCreated reads it.
     */
    private val viewModel: OrderAheadProductListViewModel by viewModels { viewModelFactory }

    /**
     * Lazy because requireContext needs an attached fragment. It starts at DEFAULT_COLUMN spans
     * and may be widened later.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), DEFAULT_COLUMN).apply {
            orientation = GridLayoutManager.VERTICAL
        }
    }

    /**
     * navigatorManager is read only when a row is clicked, by which time injection has filled it.
     */
    private val adapter: OrderAheadProductListAdapter = OrderAheadProductListAdapter { product, position ->
        navigatorManager.navigateToProductDetailActivity(
            requireActivity(),
            product,
            OrderAheadProductDetailActivity.NavigateFrom.PRODUCT_LIST,
            position
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProductList.layoutManager = layoutManager
        binding.rvProductList.adapter = adapter
        // Runs after the layout manager is assigned, since it changes that manager's span count.
        setProductRecyclerViewLayoutManager()
        observeVieModel()
        viewModel.setTitle()
        arguments?.let {
            it.getBoolean(FROM_SEARCH)
            val department = it.getParcelable<Department>(EXTRA_DEPARTMENT)
            // The arguments must carry a Department under EXTRA_DEPARTMENT. A missing one throws
            // at this assertion.
            viewModel.setDepartment(department!!)
        }
        attachListener()
    }

    private fun setProductRecyclerViewLayoutManager() {
        // Widens the grid when more than the default number of columns fit
        fun setDefaultGridLayout() {
            val productItemWidth: Float =
                resources.getDimension(R.dimen.order_ahead_product_list_item_width)
            val currentWidth: Int = binding.rvProductList.measuredWidth
            // For example, a 1080 px wide list with 300 px items gives 3.6, truncated to 3. That
            // beats 2, so three columns are used. A 500 px list gives 1 and keeps the default, so
            // the grid never drops below DEFAULT_COLUMN.
            val columnCount = (currentWidth / productItemWidth).toInt()
            if (columnCount > DEFAULT_COLUMN)
                layoutManager.spanCount = columnCount
        }
        
        // Before layout the measured width is zero or stale, so the calculation waits for the next
        // layout pass.
        if (!ViewCompat.isLaidOut(binding.rvProductList) || binding.rvProductList.isLayoutRequested) {
            binding.rvProductList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener removes itself so the column count is fitted once, not on every
                    // later layout change.
                    view.removeOnLayoutChangeListener(this)
                    setDefaultGridLayout()
                }
            })
        } else {
            setDefaultGridLayout()
        }
    }

    private fun observeVieModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            Utils.showMessageAlert(requireContext(), message = it)
        })
        
        viewModel.loader.observe(viewLifecycleOwner, {
            val activity = requireActivity()
            // The loader is shown only when the host is an OrderAheadActivity. Any other host
            // ignores it.
            if (activity is OrderAheadActivity) {
                activity.showHideLoader(it)
            }
        })
        viewModel.title.observe(viewLifecycleOwner, {
            requireActivity().title = it
        })
        viewModel.products.observe(viewLifecycleOwner, {
            showProducts(it)
        })
        viewModel.productListViewLiveData.observe(viewLifecycleOwner, {
            showCategories(it)
        })

        viewModel.noProducts.observe(viewLifecycleOwner, {
            // This only ever makes the message visible. Nothing here hides it again.
            binding.tvNoItemFound.visibility = View.VISIBLE
        })
    }

    private fun attachListener() {
        binding.tlCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The raw tab index is passed on, so it matches a category only if the tabs keep
                // the order of the productListViews list.
                viewModel.categorySelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // NOOP
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //NOOP
            }
        })
    }

    private fun showProducts(products: List<Product>?) {
        // A null emission is ignored and the previous list stays shown.
        products?.let { adapter.items = products }
    }

    private fun showCategories(productListViews: List<ProductListView>?) {
        productListViews?.let {
            // Old tabs are cleared first so each new emission replaces the tabs instead of
            // appending to them.
            binding.tlCategory.removeAllTabs()
            productListViews.forEach {
                binding.tlCategory.newTab().apply {
                    contentDescription = getString(
                        R.string.order_ahead_product_category_tab_content_description,
                        it.category.name
                    )
                    text = it.category.name
                }.also { binding.tlCategory.addTab(it) }
            }
            binding.tlCategory.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the Fragment's View has been detached.
     */
    override fun onDestroyView() {
        // The fragment keeps the same GridLayoutManager across view recreations. It must be
        // detached here, because RecyclerView rejects a layout manager still attached to another
        // RecyclerView when the next view assigns it.
        binding.rvProductList.layoutManager = null
        super.onDestroyView()
    }

    companion object {
        const val FROM_SEARCH = "from_search"
        const val EXTRA_DEPARTMENT = "department"
        const val TAG = "order_ahead_product_list_fragment"
        /**
         * The minimum column count, used until a measured width allows more.
         */
        private const val DEFAULT_COLUMN = 2
    }
}
