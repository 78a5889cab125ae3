/*
 * Shows the result of adding a batch of items to the cart: how many were added, how many were left
 * over, and which products were unavailable. A caller builds the launch intent with buildIntent
 * from an AddAllResultData. onCreate reads those extras back, hands them to the view model, then
 * sets up the toolbar and buttons. It then shows or hides each section from the view model's
 * flags.
 */
package com.taltelin.mobile.mypurchases.addallresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.databinding.AddAllResultActivityBinding
import com.taltelin.mobile.postorder.util.PostOrderNavHelper
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setQuantityText
import javax.inject.Inject

class AddAllResultActivity : ViewBindingActivity<AddAllResultActivityBinding>(AddAllResultActivityBinding::inflate) {

    @Inject internal lateinit var config: ConfigurationComponent
    @Inject internal lateinit var navHelper: PostOrderNavHelper
    @Inject internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModel is lazy and built by the injected factory, so it must not be read before
     * viewModelFactory has been injected.
     */
    private val viewModel: AddAllResultViewModel by viewModels { viewModelFactory }

    /**
     * These keys must equal the string literals used in buildIntent; if they drift apart, onCreate
     * quietly falls back to zero counts and an empty list.
     */
    private val EXTRA_ADDED_TO_CART_ITEM_COUNT = "addedToCartItemCount"
    private val EXTRA_LEFTOVER_COUNT = "itemsLeftoverCount"
    private val EXTRA_UNAVAILABLE_ITEMS = "unavailableProducts"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Missing extras become 0 counts and an empty list rather than nulls, so an intent
            // without extras still gives the view model a complete, empty result.
            setData(
                unavailableItems = intent.getParcelableArrayListExtra<ProductViewModel>(EXTRA_UNAVAILABLE_ITEMS)
                    ?: emptyList(),
                totalAdded = intent.getIntExtra(EXTRA_ADDED_TO_CART_ITEM_COUNT, 0),
                totalLeftover = intent.getIntExtra(EXTRA_LEFTOVER_COUNT, 0)
            )
        }

        // setData has already run here, before setupView reads the view model's flags, counts and
        // items.
        setUpActionBar()
        setUpOnClickListeners()
        setupView()
    }

    private fun setUpActionBar() {
        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpOnClickListeners() {
        with(binding) {
            viewCartButton.setOnClickListener {
                loadCart()
            }

            // Only this exit calls navigateOut; the cart button and the up arrow close the screen
            // without it.
            okayGotItButton.setOnClickListener {
                viewModel.navigateOut()
                finish()
            }
        }
    }

    private fun setupView() {
        binding.apply {
            // The success banner and the review text share one flag, as do the unavailable callout
            // and header further down.
            addAllResultSuccess.visibility =
                if (viewModel.showSuccessful) View.VISIBLE else View.GONE
            addAllResultReview.visibility =
                if (viewModel.showSuccessful) View.VISIBLE else View.GONE

            addAllResultItemsAdded.visibility =
                if (viewModel.showItemsAdded) View.VISIBLE else View.GONE
            // Text is set only for a shown section; a hidden one keeps whatever text its layout
            // gives it.
            if (viewModel.showItemsAdded) {
                addAllResultItemsAdded.setQuantityText(
                    com.taltelin.mobile.mypurchases.R.plurals.add_all_result_total_added,
                    viewModel.totalAdded,
                    viewModel.totalAdded,
                    viewModel.getCurrentModalityName()
                )
            }

            addAllResultLeftoverItems.visibility =
                if (viewModel.showLeftoverCallout) View.VISIBLE else View.GONE
            if (viewModel.showLeftoverCallout) {
                addAllResultLeftoverItems.setQuantityText(
                    com.taltelin.mobile.mypurchases.R.plurals.add_all_result_unavailable,
                    viewModel.totalLeftover,
                    viewModel.totalLeftover,
                    viewModel.getCurrentModalityName()
                )
            }

            addAllResultUnavailableCallout.visibility =
                if (viewModel.showUnavailableItems) View.VISIBLE else View.GONE
            addAllResultUnavailableHeader.visibility =
                if (viewModel.showUnavailableItems) View.VISIBLE else View.GONE

            // The list gets an adapter only when unavailable items are shown; otherwise it has no
            // adapter and draws no rows.
            if (viewModel.showUnavailableItems) {
                addAllResultUnavailableItems.adapter = AddAllResultUnavailableItemsAdapter(
                    config,
                    viewModel.unavailableItems,
                    lafSelectors.hideStoreBasedFeatures()
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button, so it leaves without opening the
        // cart or calling navigateOut.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun loadCart() {
        // Finishing after launching the cart removes this screen from the back stack, so pressing
        // back from the cart does not return here.
        navHelper.launchCart(this)
        finish()
    }

    companion object {

        fun buildIntent(context: Context, result: AddAllResultData): Intent {
            return Intent(context, AddAllResultActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type; these key strings must match the EXTRA_ constants the activity reads.
                putParcelableArrayListExtra(
                    "unavailableProducts",
                    ArrayList(result.unavailableItems)
                )

                putExtra(
                    "addedToCartItemCount",
                    result.totalAdded
                )

                putExtra(
                    "itemsLeftoverCount",
                    result.totalLeftover
                )
            }
        }
    }
}
