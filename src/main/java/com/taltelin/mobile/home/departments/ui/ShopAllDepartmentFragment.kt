/*
 * Shows the department carousel and turns taps into navigation. onViewCreated wires a horizontal
 * ShopAllDepartmentsAdapter that calls back into onCategoryClick, plus two view-all targets that
 * call viewAllDepartments. Both paths record analytics through the activity-scoped
 * HomeActivityViewModel before starting an activity. A flag from that view model decides which
 * search screen a category opens.
 */
package com.taltelin.mobile.home.departments.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.departments.adapters.ShopAllDepartmentsAdapter
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.search.category.ui.CategoryClickListener
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import javax.inject.Inject

/**
 * Fragment used to display a list of categories that navigate to search function when selected.
 */
public class ShopAllDepartmentFragment : AbstractFragment(), CategoryClickListener {

    @Inject
    @Suppress("UnusedPrivateMember")
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity's ViewModelStore, so it is the same instance the activity
     * gets from this factory. Reading .value creates or fetches it on first use, which needs the
     * fragment attached and viewModelFactory already injected.
     */
    private val homeViewModel: HomeActivityViewModel by lazy {
        createViewModelLazy(
            HomeActivityViewModel::class,
            { requireActivity().viewModelStore },
            { viewModelFactory }
        ).value
    }
    /**
     * Lazy because requireContext only works once the fragment is attached. Passing this makes the
     * fragment the adapter's click listener.
     */
    private val categoriesAdapter by lazy {
        ShopAllDepartmentsAdapter(requireContext(), this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_departments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        requireView().findViewById<RecyclerView>(R.id.shop_department_recycler_view)
            .layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.shop_department_recycler_view)
            .adapter = categoriesAdapter
        // Nested scrolling is turned off so the horizontal list does not take part in a parent's
        // nested scroll.
        ViewCompat.setNestedScrollingEnabled(
            requireView().findViewById<RecyclerView>(R.id.shop_department_recycler_view),
            false
        )

        // The title text and the arrow are two entry points to the same full department list.
        requireView().findViewById<TextView>(R.id.shop_all_departments).setOnClickListener {
            viewAllDepartments()
        }
        requireView().findViewById<ImageView>(R.id.cta_arrow).setOnClickListener {
            viewAllDepartments()
        }
    }

    private fun viewAllDepartments() {
        homeViewModel.sendAnalyticsForNavigateToViewAllDepartments(
            getString(R.string.shop_all_departments)
        )
        // Analytics are sent even when the fragment has no activity; only the navigation is
        // skipped in that case.
        activity?.let {
            startActivity(CategoryListActivity.Args(sourceView = SourceView.HOME).intent(it))
        }
    }

    /**
     * onCategoryClick determines which activity to navigate to.
     */
    public override fun onCategoryClick(
        categoryId: String,
        categoryName: String,
        index: Int
    ) {
        // Analytics are recorded before the activity check, so a tap while the fragment is
        // detached is still counted.
        homeViewModel.sendSelectCategoryAnalytics(index, categoryName)
        activity?.let {
            // When the flag is on, the category opens in BaseSearchActivity marked as a category
            // search. Otherwise it opens CategorySearchActivity with just the id and name.
            val intent: Intent = if (homeViewModel.shouldMergeCategoryAndBaseSearchActivities()) {
                BaseSearchActivity.Args(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    isCategorySearch = true
                ).intent(it)
            } else {
                CategorySearchActivity.Args(
                    categoryId = categoryId,
                    categoryName = categoryName
                ).intent(it)
            }
            startActivity(intent)
        }
    }

    public companion object {
        public fun newInstance(): ShopAllDepartmentFragment = ShopAllDepartmentFragment()

        public const val FRAGMENT_TAG: String = "SHOP_ALL_DEPARTMENT_FRAGMENT_TAG"
    }
}
