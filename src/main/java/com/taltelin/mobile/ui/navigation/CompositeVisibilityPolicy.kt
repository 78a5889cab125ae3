package com.taltelin.mobile.ui.navigation

/**
 * Significantly improves the flexibility of [VisibilityPolicy] by allowing them to be
 * dynamically nested in a composite.
 *
 * Example:
 * ```kotlin
 * fun compose(): VisibilityPolicy {
 *     val andPolicy = CompositeVisibilityPolicy(
 *         policies = listOf(
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             AlwaysVisible
 *         )
 *     )
 *
 *     val nestedOrPolicy = CompositeVisibilityPolicy(
 *         policies = listOf(
 *             NeverVisible,
 *             NeverVisible,
 *             NeverVisible,
 *             andPolicy,
 *         ),
 *         operation = Operation.OR
 *     )
 *
 *     return CompositeVisibilityPolicy(
 *         policies = listOf(
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             AlwaysVisible,
 *             nestedOrPolicy
 *         ),
 *         operation = Operation.AND
 *     )
 * }
 * ```
 *
 * @param [policies] the list of policies which will comprise the operation
 * @param [operation] how you would like the inputted policies to compose together
 * @see [Operation]
 */
class CompositeVisibilityPolicy(
    private val policies: List<VisibilityPolicy>,
    private val operation: Operation = Operation.AND
) : VisibilityPolicy {

    /**
     * The fold seeds with true for AND and false for OR, the identity of each, so an empty list
     * gives true under AND and false under OR. Nested policies are re-read on every access, never
     * cached.
     */
    override val visible: Boolean
        get() = policies.fold(operation == Operation.AND) { acc, policy -> operation(acc, policy.visible) }
}
