package com.taltelin.mobile.analytics.events.util

/**
 * Category name formatter
 */
fun String.encodeCategoryName(): String {
    // Spaces become hyphens before lowercasing, so "Fresh Produce" becomes "fresh-produce".
    val replaced = this.replace(" ", "-")
    return replaced.toLowerCase()
}
