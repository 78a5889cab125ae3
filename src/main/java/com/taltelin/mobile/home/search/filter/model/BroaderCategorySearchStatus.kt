/*
 * Pairs each of two statuses with a matching uppercase searchQuery string.
 */
package com.taltelin.mobile.home.search.filter.model

enum class BroaderCategorySearchStatus(val searchQuery: String) {
    CONTINUE("CONTINUE"), START("START")
}
