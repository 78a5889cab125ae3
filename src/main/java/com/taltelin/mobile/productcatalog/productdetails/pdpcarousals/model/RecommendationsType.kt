package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

/** The kind of products a carousel recommends for a product. */
enum class RecommendationsType {
    /** Products like the one shown, which can stand in for it. */
    SIMILAR_ITEMS
}
