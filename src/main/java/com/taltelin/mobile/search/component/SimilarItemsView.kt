/*
 * Shows a list of similar products through ProductCarouselAdapter and passes taps on its items
 * back to the caller. bindSimilarItemsView stores the caller's callback, builds the adapter with
 * this view as its action listener, and sets up spacing, visibility and animation. The adapter
 * then calls onItemAction, which forwards to the stored callback, so bindSimilarItemsView must run
 * before any item action.
 */
package com.taltelin.mobile.search.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration

class SimilarItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    /**
     * Set only by bindSimilarItemsView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemAction: (adapterPosition: Int, item: CartProduct, itemAction: ItemAction) -> Unit

    fun bindSimilarItemsView(
        similarItems: List<CartProduct>,
        modalityType: ModalityType,
        onItemAction: (adapterPosition: Int, item: CartProduct, itemAction: ItemAction) -> Unit
    ) {
        itemAction = onItemAction
        val carouselAdapterModel = ProductCarouselAdapterModel(
            similarItems,
            modalityType,
            itemActionScope = ProductCarouselViewHolder.ItemActionScope.WITH_LIST
        )
        val similarItemsCarouselAdapter = ProductCarouselAdapter(carouselAdapterModel, this)

        // View.findViewById matches this view itself when its own id is similar_items_view, before
        // it searches any children.
        findViewById<SimilarItemsView>(R.id.similar_items_view).let {
            it.adapter = similarItemsCarouselAdapter
            // Decorations stack, so this check keeps repeated binds from adding the spacing again.
            if (it.itemDecorationCount == 0) {
                val itemDecoration = ItemOffsetDecoration(context, R.dimen.kds_space_4)
                findViewById<SimilarItemsView>(R.id.similar_items_view).addItemDecoration(itemDecoration)
            }
        }
        findViewById<SimilarItemsView>(R.id.similar_items_view).visibility = VISIBLE
        findViewById<SimilarItemsView>(R.id.similar_items_view).itemAnimator =
            DefaultItemAnimator().apply {
                // Item change updates then redraw in place rather than cross-fading.
                supportsChangeAnimations = false
            }
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int
    ) {
        // The qty argument is dropped; the callback gets only the position, product and action.
        this.itemAction.invoke(position, product, itemAction)
    }
}
