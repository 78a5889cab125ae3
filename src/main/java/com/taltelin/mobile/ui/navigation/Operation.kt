package com.taltelin.mobile.ui.navigation

/**
 * Defines the 2 types of logical operations used in the logical operations associated with
 * [VisibilityPolicy].
 *
 * @see [VisibilityPolicy]
 * @see [CompositeVisibilityPolicy]
 */
enum class Operation : (Boolean, Boolean) -> Boolean {
    /**
     * Logical AND operation.
     *
     * When both are true.
     */
    AND {
        // Short-circuits, but both sides are already evaluated by the fold.
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 && p2
    },
    /**
     * Logical OR operation.
     *
     * When either is true.
     */
    OR {
        // Short-circuits, but both sides are already evaluated by the fold.
        override fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 || p2
    }
}
