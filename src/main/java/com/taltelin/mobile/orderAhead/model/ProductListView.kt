package com.taltelin.mobile.orderAhead.model

/**
 * A model for a product list view
 *
 * @property category category
 * @property products product list
 */
data class ProductListView(
    val category: Category,
    val products: List<Product>
)
