/*
 * Shows a collapsible section that, when opened, asks the view model for suggested products and
 * shows one of four views: a spinner, an empty-state text, an error message with a retry link, or
 * a horizontal product carousel. Whether the section is open is read from which of those views are
 * visible, so the header and chevron toggle by checking visibility, not a stored flag. The
 * expandRequested flag filters the LiveData results, so a result that arrives after collapsing
 * does not reopen the section. The Modality comes from the fragment arguments written by build(),
 * and is used for fetching, adding to cart and configuring the adapter.
 */
package com.taltelin.mobile.newcart.ui.didyouforget

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.productrecommendations.util.DidYouForgetItem
import com.taltelin.mobile.productrecommendations.util.DidYouForgetWrapper
import javax.inject.Inject

/**
 * Passes itself to the carousel adapter as its action listener, so quantity and add actions on
 * carousel items arrive in onItemAction.
 */
class DidYouForgetFragment() : AbstractFragment(),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: DidYouForgetViewModel by viewModels { viewModelFactory }
    private val productsList = mutableListOf<CartProduct>()
    // True from an expand until the next collapse; results arriving while collapsed are ignored
    private var expandRequested = false
    /**
     * Throws if the arguments are null or hold no readable Modality, so instances must come from
     * build() and not from the bare constructor.
     */
    private val modality: Modality by lazy {
        arguments?.let { Modality.readFromBundle(it) }
            ?: throw IllegalStateException("Modality Can't be null")
    }
    /**
     * First touched in onViewCreated, which is also where modality is first read.
     */
    private val adapter by lazy {
        ProductCarouselAdapter<CartProduct>(
            ProductCarouselAdapterModel(
                modality = modality.modalityType,
                showRelevanceScore = false,
                showIncreaseDecreaseQtyControls = true,
            ),
            this,
        )
    }

    // The section counts as expanded while any of its content views is shown
    private val isExpanded: Boolean
        get() = requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible ||
            requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view)
                .isVisible ||
            requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible ||
            requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible

    /**
     * When view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // handleItems drops any value received while collapsed.
        viewModel.didYouForgetLD.observe(viewLifecycleOwner, { handleItems(it) })
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).adapter =
            adapter
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view)
            .addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    R.dimen.kds_space_4,
                ),
            )
        // Retry makes the same request as expanding. The error view is only shown while expanded,
        // so expandRequested is still true and the new result gets through.
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error)
            .setOnMessageLink1ClickListener {
                viewModel.getDidYouForgetItems(modality)
            }
        requireView().findViewById<ImageButton>(R.id.forget_expand_button).setOnClickListener {
            switchState()
        }
        requireView().findViewById<TextView>(R.id.forget_header).setOnClickListener {
            switchState()
        }
        // Starts collapsed: all four content views hidden, chevron pointing down, and nothing
        // fetched until the user expands.
        collapseView()
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
    ) {
        viewModel.addToCart(position, product, itemAction, qty, modality)
        // Builds a new list without the first element equal to product. For example, [A, B, C]
        // with B at position 1 becomes [A, C], and the adapter is told that row 1 was removed.
        val updatedList = productsList - product
        adapter.notifyItemRemoved(position)
        setProductList(updatedList)
    }

    private fun switchState() {
        // A spinner or error counts as expanded, so tapping during loading collapses the section
        // instead of requesting again.
        if (isExpanded) {
            collapseView()
        } else {
            expandView()
        }
    }

    private fun collapseView() {
        // Cleared before hiding the views, so a request still running cannot show its result once
        // collapsed.
        expandRequested = false
        setupZeroState()
        requireView().findViewById<ImageButton>(R.id.forget_expand_button)
            .setImageResource(R.drawable.kds_icons_chevron_down)
    }

    private fun expandView() {
        // Set before the request, so whatever the request emits passes the check in handleItems.
        expandRequested = true
        viewModel.getDidYouForgetItems(modality)
        requireView().findViewById<ImageButton>(R.id.forget_expand_button)
            .setImageResource(R.drawable.kds_icons_chevron_up)
    }

    override fun onPause() {
        // Collapsing on pause means that on return the section is closed, and expanding fetches
        // fresh items.
        collapseView()
        super.onPause()
    }

    private fun handleItems(it: DidYouForgetWrapper?) {
        // A null value or a type not handled below matches no branch and leaves the views as they
        // are.
        if (!expandRequested) return
        if (it == DidYouForgetWrapper.Loading) {
            setLoadingState()
        } else if (it == DidYouForgetWrapper.Empty) {
            setEmptyState()
        } else if (it is DidYouForgetWrapper.Error) {
            setErrorState()
        } else if (it is DidYouForgetWrapper.Items) {
            setSuccessState(it.didYouForgetItemList)
        }
    }

    private fun setupZeroState() {
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible = false
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible = false
        requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible = false
    }

    private fun setLoadingState() {
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible = false
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).isVisible = false
        requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible = true
    }

    private fun setErrorState() {
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).isVisible = false
        requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible = false
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible = true
    }

    private fun setEmptyState() {
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible = false
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible = false
        requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible = true
    }

    private fun setSuccessState(didYouForgetItemList: List<DidYouForgetItem>) {
        requireView().findViewById<KdsMessage>(R.id.did_you_forget_error).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.did_you_forget_progress_bar).isVisible = false
        requireView().findViewById<TextView>(R.id.did_you_forget_empty_view).isVisible = false
        // Items are ordered by ascending position before their products are taken out. Positions
        // 3, 1, 2 show their products in the order 1, 2, 3. The recycler is made visible only
        // after the list is set.
        setProductList(
            didYouForgetItemList
                .sortedBy { it.position }
                .map { it.product },
        )
        requireView().findViewById<RecyclerView>(R.id.did_you_forget_recycler_view).isVisible = true
    }

    /**
     * The list is cleared before updatedList is copied in, so the argument must be a different
     * list from productsList, or it would come out empty. Both callers pass a newly built list.
     */
    private fun setProductList(updatedList: List<CartProduct>) {
        productsList.clear()
        productsList.addAll(updatedList)
        adapter.items = productsList
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_did_you_forget
    }

    /**
     * Build Did You Forget fragment
     */
    companion object {
        const val TAG = "DidYouForgetFragment"
        /**
         * Writes the modality into the arguments Bundle, where the lazy modality property reads it
         * back, including after the fragment is recreated.
         */
        fun build(modality: Modality): DidYouForgetFragment {
            return DidYouForgetFragment().apply {
                arguments = Bundle().apply {
                    modality.persistIntoBundle(this)
                }
            }
        }
    }
}
