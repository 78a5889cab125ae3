/*
 * Implements VisibilityPolicy by calling OrderAheadAvailabilityManager.isAvailable() on every read
 * of visible, so nothing is cached and the result follows the manager's current answer.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.orderAhead.OrderAheadAvailabilityManager
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

class OrderAheadVisibilityPolicy @Inject constructor(
    private val orderAheadAvailabilityManager: OrderAheadAvailabilityManager,
) : VisibilityPolicy {
    override val visible: Boolean
        get() = orderAheadAvailabilityManager.isAvailable()
}
