package com.taltelin.mobile.orderAhead.model

/**
 * A model object for loading indicator
 */
class PageLoading : Paging
