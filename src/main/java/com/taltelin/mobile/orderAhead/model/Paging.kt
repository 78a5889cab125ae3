package com.taltelin.mobile.orderAhead.model

/**
 * A row of the paged store list: a store, or the loading row shown while the next page loads.
 */
interface Paging
