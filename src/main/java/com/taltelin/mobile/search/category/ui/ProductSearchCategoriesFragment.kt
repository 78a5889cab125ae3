/*
 * Shows the primary product search categories in a horizontal list and turns a tap into
 * navigation. build packs the shopping context into the fragment arguments. onCreate reads that
 * context back into fields and creates the adapter, whose click callback reads those fields at tap
 * time. onViewCreated then asks the view model for the categories and attaches the adapter. A
 * category id of "-1" opens the full category list; any other id starts a category search in one
 * of two activities, chosen by the view model.
 */
package com.taltelin.mobile.search.category.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.databinding.HomeShopByDepartmentsBinding
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.search.category.ui.adapter.PrimaryCategoryAdapter
import com.taltelin.mobile.search.category.viewmodel.CategoryListViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * Fragment that shows first-tier product search categories in a horizontal list
 */
class ProductSearchCategoriesFragment : ViewBindingFragment<HomeShopByDepartmentsBinding>(HomeShopByDepartmentsBinding::inflate) {

    @Inject
    lateinit var taltelinContext: TaltelinContext

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, so the injected factory must already be
     * set before onViewCreated or a click first reads viewModel.
     */
    private val viewModel: CategoryListViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This is assigned in onCreate, which the fragment lifecycle runs before onViewCreated, so
     * onViewCreated can use it without a check.
     */
    private lateinit var primaryCategoryAdapter: PrimaryCategoryAdapter

    private var fulfillmentType: FulfillmentType? = null
    /**
     * The value stays NONE only when the fragment has no arguments at all; with arguments but no
     * source view entry, onCreate sets it to HOME.
     */
    private var sourceView: SourceView = SourceView.NONE
    private var divNumber: String? = null
    private var storeNumber: String? = null
    private var modalityType: ModalityType? = null
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Adapter for PrimaryCategory list. Callback is used to handle clicks on the category or to navigate to the
         * category list view.
         */
        primaryCategoryAdapter = PrimaryCategoryAdapter { categoryId, categoryName, index ->
            if (categoryId != "-1") {
                // Analytics for the selected index and name are sent before the search screen is
                // launched.
                viewModel.sendCategorySelectedAnalytics(
                    index,
                    categoryName,
                    true
                )
                // When the fragment is detached, context is null, so the tap only records
                // analytics and starts nothing.
                context?.let {
                    // The merged path passes isCategorySearch = true and leaves out modalityType,
                    // while the separate CategorySearchActivity path receives modalityType.
                    val intent = if (viewModel.shouldMergeCategoryAndBaseSearchActivities()) {
                        BaseSearchActivity.Args(
                            sourceView = sourceView,
                            orderId = orderId,
                            fulfillmentType = fulfillmentType,
                            divNumber = divNumber,
                            storeNumber = storeNumber,
                            categoryId = categoryId,
                            categoryName = categoryName,
                            isCategorySearch = true
                        ).intent(it)
                    } else {
                        CategorySearchActivity.Args(
                            sourceView = sourceView,
                            fulfillmentType = fulfillmentType,
                            divNumber = divNumber,
                            storeNumber = storeNumber,
                            modalityType = modalityType,
                            categoryId = categoryId,
                            categoryName = categoryName,
                            orderId = orderId
                        ).intent(it)
                    }
                    it.startActivity(intent)
                }
            } else {
                // The "-1" id marks the entry that leads to every category, so it logs a
                // navigation scenario rather than a category selection.
                viewModel.sendStartNavigateScenarioFromProductsSearch(index)
                navigateToViewAllCategories()
            }
        }

        // The adapter above is created before these reads, which works because its callback reads
        // the fields only when a tap happens. With null arguments every field keeps its default.
        arguments?.run {
            sourceView = getParcelable(EXTRA_SOURCE_VIEW) ?: SourceView.HOME
            // A safe cast yields null both when the entry is missing and when it holds another
            // type.
            fulfillmentType = getSerializable(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType
            divNumber = getString(EXTRA_DIV_NUMBER)
            storeNumber = getString(EXTRA_STORE_NUMBER)
            modalityType = getSerializable(EXTRA_MODALITY_TYPE) as? ModalityType
            orderId = getString(EXTRA_ORDER_NUMBER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The device size is passed to the view model, so small devices may receive a different
        // list of categories.
        val isSmallDevice = LayoutTypeSpecifications.isThisDeviceSmall(context)
        val listPrimaryCategories = viewModel.getPrimaryCategories(isSmallDevice)
        primaryCategoryAdapter.primaryCategories = listPrimaryCategories
        binding.apply {
            primaryCategoryLayout.categoryList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            primaryCategoryLayout.categoryList.adapter = primaryCategoryAdapter
            // When the list is empty, the whole category container is hidden instead of showing an
            // empty row.
            filterCategoriesContainer.isVisible = listPrimaryCategories.isNotEmpty()
        }
    }

    /**
     * Function to launch the Category list activity
     */
    private fun navigateToViewAllCategories() {
        // With no attached activity, nothing is launched.
        activity?.let {
            startActivity(
                CategoryListActivity.Args(
                    sourceView = sourceView,
                    fulfillmentType = fulfillmentType,
                    modalityType = modalityType,
                    orderId = orderId,
                    divNumber = divNumber,
                    storeNumber = storeNumber
                ).intent(it)
            )
        }
    }

    companion object {

        const val TAG = "CategoryFilterFragment"

        /**
         * These two keys are public, while the remaining keys are only read and written inside
         * this class.
         */
        const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"

        private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"

        private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"

        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"

        private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"

        /**
         * Null optional values are stored as null entries and read back as null in onCreate.
         * Because sourceView is never null here, the HOME fallback applies only to arguments built
         * some other way.
         */
        @JvmStatic
        fun build(
            sourceView: SourceView,
            fulfillmentType: FulfillmentType?,
            divNumber: String? = null,
            storeNumber: String? = null,
            modalityType: ModalityType? = null,
            orderId: String? = null
        ): ProductSearchCategoriesFragment {
            val fragment = ProductSearchCategoriesFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_SOURCE_VIEW, sourceView)
            args.putSerializable(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            args.putString(EXTRA_DIV_NUMBER, divNumber)
            args.putString(EXTRA_STORE_NUMBER, storeNumber)
            args.putSerializable(EXTRA_MODALITY_TYPE, modalityType)
            args.putString(EXTRA_ORDER_NUMBER, orderId)
            fragment.arguments = args
            return fragment
        }
    }
}
