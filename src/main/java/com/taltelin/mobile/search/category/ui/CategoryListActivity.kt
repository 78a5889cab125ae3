/*
 * Shows a vertical list of categories from the view model and, when one is tapped, opens one of
 * two search screens, passing this screen's launch values along. Args writes the source view,
 * fulfillment, modality, division, store and order values into Intent extras, and Args.from reads
 * them back. onCreate parses args before any tap can reach onCategoryClick, which reads the
 * lateinit args. When the source view is MODIFY_ORDER, the bottom sheet and bottom navigation are
 * hidden.
 */
package com.taltelin.mobile.search.category.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.databinding.MenuFragmentContainerBinding
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.search.category.ui.adapter.ViewAllCategoryAdapter
import com.taltelin.mobile.search.category.viewmodel.CategoryListViewModel
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

/**
 * Category List activity.
 *
 * This Activity displays a RecyclerView containing all categories.
 */
class CategoryListActivity :
    ViewBindingNavigationActivity<MenuFragmentContainerBinding>(
        MenuFragmentContainerBinding::inflate
    ) {

    /**
     * Must be set before viewModel is first read, because the viewModels delegate is lazy and
     * builds the view model with this factory on first access, which is the getCategories call in
     * onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<CategoryListViewModel> { viewModelFactory }

    /**
     * Assigned in onCreate and read by setBottomNav and onCategoryClick; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var args: Args

    /** @suppress */
    override fun getToolbar() = findViewById<Toolbar>(R.id.toolbar)

    /** @suppress */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionBar()

        // The list is built in code rather than inflated and is appended to contentContainer from
        // the binding.
        val recyclerView = RecyclerView(this)
        // Categories are fetched once, when the adapter is created; the adapter reports taps
        // through onCategoryClick with the category id, name and list position.
        recyclerView.adapter = ViewAllCategoryAdapter(
            viewModel.getCategories(),
            ::onCategoryClick
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        binding.contentContainer.addView(recyclerView)

        // Parsed here, after the adapter is attached but still within onCreate, so it is set
        // before setBottomNav runs and before any tap is delivered.
        args = Args.from(intent)
        setBottomNav(sourceView = args.sourceView)
    }

    private fun onCategoryClick(categoryId: String, categoryName: String, index: Int) {
        viewModel.sendCategorySelectedAnalytics(index, categoryName, false)
        // The flag picks the target: BaseSearchActivity gets isCategorySearch set to true but no
        // modalityType, while CategorySearchActivity gets modalityType and no such flag.
        val intent = if (viewModel.shouldMergeCategoryAndBaseSearchActivities()) {
            BaseSearchActivity.Args(
                sourceView = args.sourceView,
                fulfillmentType = args.fulfillmentType,
                divNumber = args.divNumber,
                storeNumber = args.storeNumber,
                orderId = args.orderId,
                categoryId = categoryId,
                categoryName = categoryName,
                isCategorySearch = true
            ).intent(this@CategoryListActivity)
        } else {
            CategorySearchActivity.Args(
                sourceView = args.sourceView,
                fulfillmentType = args.fulfillmentType,
                modalityType = args.modalityType,
                divNumber = args.divNumber,
                storeNumber = args.storeNumber,
                orderId = args.orderId,
                categoryId = categoryId,
                categoryName = categoryName
            ).intent(this@CategoryListActivity)
        }
        startActivity(intent)
    }

    private fun setBottomNav(sourceView: SourceView) {
        // Only MODIFY_ORDER changes anything; every other source view, including the NONE default,
        // leaves the bottom sheet and navigation as they are.
        if (sourceView == SourceView.MODIFY_ORDER) {
            binding.bottomSheetContainer.visibility = View.GONE
            hideBottomNavigation()
        }
    }

    /** @suppress */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item acts as back navigation
        super.onBackPressed()
        // Returning true marks the item as handled.
        return true
    }

    private fun setUpActionBar() {
        val actionBar = supportActionBar
        // supportActionBar is null when the activity has no action bar; the up button is then not
        // set up.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /** @suppress */
    override fun getNavigationMenuSelectionId(): String = "SHOP"

    /** @suppress */
    override fun getDrawerLayout(): DrawerLayout? = null

    /** @suppress */
    data class Args(
        val sourceView: SourceView,
        val fulfillmentType: FulfillmentType? = null,
        val modalityType: ModalityType? = null,
        val divNumber: String? = null,
        val storeNumber: String? = null,
        val orderId: String? = null
    ) : ActivityArgs {
        override fun intent(activity: Context): Intent {
            return Intent(activity, CategoryListActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, which matches the
                // getParcelableExtra read in from.
                putExtra(EXTRA_SOURCE_VIEW, sourceView as android.os.Parcelable)
                // Read back with getSerializableExtra and a safe cast, so a value stored as
                // another type comes back as null instead of throwing.
                putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
                putExtra(EXTRA_MODALITY_TYPE, modalityType)
                putExtra(EXTRA_DIV_NUMBER, divNumber)
                putExtra(EXTRA_STORE_NUMBER, storeNumber)
                // orderId is stored under EXTRA_ORDER_NUMBER, the same key that from reads.
                putExtra(EXTRA_ORDER_NUMBER, orderId)
            }
        }

        companion object {
            private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"
            private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
            private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"

            /**
             * Missing extras become null, and a missing source view becomes NONE. For example, an
             * Intent that carries only the store number "123" yields Args(NONE, null, null, null,
             * "123", null).
             */
            fun from(intent: Intent) =
                Args(
                    sourceView = intent.getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.NONE,
                    fulfillmentType = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as?
                        FulfillmentType,
                    modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as?
                        ModalityType,
                    divNumber = intent.getStringExtra(EXTRA_DIV_NUMBER),
                    storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER),
                    orderId = intent.getStringExtra(EXTRA_ORDER_NUMBER)
                )
        }
    }
}
