package com.taltelin.mobile.orderAhead.provider.domain.interactor

/**
 * Abstract base class that represents any kind of class to search for a store off of.
 *
 * @param page The page to start on
 */
sealed class StoreBy(var page: Int)
