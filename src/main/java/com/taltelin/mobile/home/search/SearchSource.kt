/*
 * Names the places a search can come from, each paired with a fixed string in source.
 */
package com.taltelin.mobile.home.search

/**
 * Defines the different source.
 */
enum class SearchSource(val source: String) {
    MODIFY("modify"),
    HOME("home"),
    CART("cart"),
    SUBSTITUTION("substitution"),
    SHOPPING_LIST("shoppingList"),
    DEPARTMENT("department")
}
