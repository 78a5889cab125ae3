package com.taltelin.mobile.search.category.ui

/**
 * Told when the shopper picks a category from a list of categories.
 */
interface CategoryClickListener {
    /**
     * @param categoryId the picked category's id.
     * @param categoryName the picked category's name.
     * @param index the zero-based position of the category in its list.
     */
    fun onCategoryClick(categoryId: String, categoryName: String, index: Int)
}
