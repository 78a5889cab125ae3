/*
 * Shows a read-only list of the products in the bag shared through an activity-scoped view model,
 * or a no-items layout when the bag is empty. onViewCreated first subscribes to the view model and
 * then builds the adapter and RecyclerView. The observer writes the latest list into
 * sbgAddedProductList and passes it on to the adapter. Because LiveData delivers its value on the
 * main thread after this method returns, the adapter already exists when the first list arrives.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import com.taltelin.mobile.databinding.FragmentSbgBagCheckoutBinding
import com.taltelin.mobile.esbg.model.SbgCategorizedProduct
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.ui.adapter.SbgBagAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class SbgBagCheckoutFragment :
    ViewBindingFragment<FragmentSbgBagCheckoutBinding>(FragmentSbgBagCheckoutBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access in setUpViewModel, so viewModelFactory must be injected
     * before onViewCreated runs. Being scoped to the activity, it is the same instance that other
     * fragments in that activity see.
     */
    private val sbgCheckoutViewModel: SbgCheckoutViewModel by activityViewModels { viewModelFactory }
    private var bagAdapter: SbgBagAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Last non-null list from the view model, and the default argument of bindBagProducts.
     */
    private var sbgAddedProductList: List<SbgEnrichedProduct>? = null

    companion object {
        const val SBG_BAG_CHECKOUT = "SbgBagCheckout"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()

        bagAdapter = SbgBagAdapter(isEditable = false)
        binding.sbgCartCheckoutRecyclerView.let { recyclerView ->
            recyclerView.adapter = bagAdapter
            // Turning off change animations stops an updated row from cross-fading.
            recyclerView.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            recyclerView.setHasFixedSize(true)
            itemTouchHelper?.attachToRecyclerView(recyclerView)
        }
    }

    private fun setUpViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. A null value is
        // ignored.
        sbgCheckoutViewModel.sbgBagProducts.observe(viewLifecycleOwner, Observer() {
            it?.let {
                sbgAddedProductList = it
                binding.apply {
                    sbgBagContainer.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    sbgNoItemsFoundLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }
                // An empty list skips rebinding, so the adapter keeps its old rows, but their
                // container is hidden.
                if (it.isNotEmpty()) {
                    bindBagProducts(it)
                }
            }
        })
    }

    /**
     * Wraps a mutable copy of the list, so later changes made through the adapter do not touch the
     * view model's list.
     */
    private fun bindBagProducts(addedProducts: List<SbgEnrichedProduct>? = sbgAddedProductList) {
        addedProducts?.let {
            bagAdapter?.setBagProductList(SbgCategorizedProduct(it.toMutableList()))
        }
    }
}
