package com.taltelin.mobile.home.search.products.adapter

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.espot.viewmodel.EspotController
import com.taltelin.mobile.home.search.model.ViewHolderType

/**
 * Injects Espot item handling for [EspotController].
 *
 * This helper class helps search result adapter to manage Espots to be injection at specific
 * positions on the adapter, apart from product list.
 */
class SearchResultPositionMapper(
    private val espotController: EspotController
) {
    private var products: List<CartProduct> = listOf()

    var isWhatsNext: Boolean = false
        private set
    var whatsNextPosition: Int = 0
        private set
    private var isBroaderCategorySearchApplied = false
    private var isShoppingListErrorData = false

    /**
     * Updates results data to the adapter. It creates a copy on local reference.
     */
    fun updateData(products: List<CartProduct>, isBroaderCategorySearchApplied: Boolean, isShoppingListErrorData: Boolean = false) {
        // A copy is kept so later changes to the caller's list do not alter counts or lookups
        // here.
        this.products = products.toMutableList()
        this.isBroaderCategorySearchApplied = isBroaderCategorySearchApplied
        this.isShoppingListErrorData = isShoppingListErrorData
    }

    /**
     * Re-calculates and updates what's next position based on what's next suggestions and click status
     */
    fun updateWhatsNextSuggestions(
        isWhatsNext: Boolean = false,
        position: Int = 0,
        resetWhatsNext: Boolean = false
    ) {

        whatsNextPosition = isWhatsNext.let {
            // On reset, or when an existing carousel sits before the clicked position, the
            // carousel takes the clicked slot; otherwise it goes just after it, e.g. position 4
            // gives 5.
            if (resetWhatsNext || (this.isWhatsNext && whatsNextPosition < position)) {
                position
            } else {
                position + 1
            }
        }
        this.isWhatsNext = isWhatsNext
    }

    /**
     * Returns total count of products and espots.
     *
     * Check product count and injected Espots to send updated data.
     */
    private fun getProductsAndEspotCount(): Int {
        return products.count() + espotController.getEspotsCount()
    }

    /**
     * Returns total count of items.
     */
    fun getItemCount(): Int {
        // An empty result still needs one row for the view type 2 item.
        return if (getProductsAndEspotCount() == 0) {
            1
        } else {
            var itemsCount = getProductsAndEspotCount()
            if (isBroaderCategorySearchApplied) {
                itemsCount += BROADER_CATEGORY_SEARCH_HEADER_SIZE
            }
            if (isShoppingListErrorData) {
                itemsCount += 1
            }
            if (isWhatsNext) {
                itemsCount += 1
            }
            itemsCount
        }
    }

    /**
     * Calculate position for product
     */
    fun getItemPosition(position: Int): Int {
        val positionForBroaderCategory = getPositionForBroaderCategory(position)
        return espotController.translateToProductPosition(positionForBroaderCategory)
    }

    /**
     * Get data for position
     */
    fun getItem(position: Int): CartProduct? {
        val itemPosition = getItemPosition(position)
        // Returns null when the mapped index falls outside the products, such as for header,
        // carousel or espot rows.
        return products.getOrNull(itemPosition)
    }

    /**
     * Check item is header or product card to add View item type.
     */
    fun getItemViewType(position: Int): Int {
        // With no products and no espots the list shows a single item of view type 2, matching the
        // count of 1 from getItemCount.
        return if (getProductsAndEspotCount() == 0) {
            ViewHolderType.EMPTY
        } else {
            // The carousel check comes first so it wins over header and error rows at the same
            // position.
            if (isWhatsNext && position == whatsNextPosition) {
                ViewHolderType.WHATS_NEXT_CAROUSAL
            } else if (isBroaderCategorySearchApplied) {
                when (position) {
                    0 -> ViewHolderType.EMPTY
                    1 -> ViewHolderType.RELEVANT_RESULT_HEADER
                    else -> getItemViewTypeForProductsAndEspots(position)
                }
            } else if (isShoppingListErrorData) {
                // In error mode only position 1 is type 2; every other row is type 5.
                when (position) {
                    1 -> ViewHolderType.EMPTY
                    else -> ViewHolderType.FREE_FORM_ITEM
                }
            } else {
                getItemViewTypeForProductsAndEspots(position)
            }
        }
    }

    private fun getItemViewTypeForProductsAndEspots(adapterPosition: Int): Int {
        val newAdapterPosition = getPositionForBroaderCategory(adapterPosition)

        return when {
            espotController.isEspotPosition(newAdapterPosition) -> {
                ViewHolderType.ESPOT_BANNER
            }
            // Items without a UPC are rendered as suggestion text
            products.getOrNull(espotController.translateToProductPosition(newAdapterPosition))?.upc == null ->
                ViewHolderType.FREE_FORM_ITEM
            else -> ViewHolderType.PRODUCT
        }
    }

    /**
     * This method returns the position for broader search category serves and Whats next in search results
     * @param position Global position of search results
     */
    fun getPositionForBroaderCategory(position: Int): Int {
        return getPositionsForWhatsNextCarousal(position).let {
            if (isBroaderCategorySearchApplied) {
                // Then the two header rows are removed, e.g. adapter position 5 with carousel at 3
                // and headers applied maps to 2.
                it - BROADER_CATEGORY_SEARCH_HEADER_SIZE
            } else {
                it
            }
        }
    }

    /**
     * This method returns the position for WhatsNext
     */
    private fun getPositionsForWhatsNextCarousal(position: Int): Int {
        return if (isWhatsNext) {
            // Positions after the carousel shift back by one so products and espots keep their own
            // indices; the carousel position itself is left unchanged.
            if (position > whatsNextPosition) position - 1 else position
        } else {
            position
        }
    }

    /**
     * Returns whether the what's next position differs from the one following the given position.
     */
    fun shouldUpdateWhatsNext(position: Int): Boolean {
        // True unless the carousel already sits right after the given position.
        return whatsNextPosition != position + 1
    }

    companion object {
        const val BROADER_CATEGORY_SEARCH_HEADER_SIZE = 2
    }
}
