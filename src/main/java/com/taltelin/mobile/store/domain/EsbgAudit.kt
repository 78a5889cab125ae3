package com.taltelin.mobile.store.domain

/**
 * The answer to an [EsbgAuditRequest].
 *
 * @property ovRequired whether an associate checks the bag (order verification) before the
 * shopper leaves
 */
data class EsbgAudit(
    val shoppingSessionId: String? = null,
    val ovRequired: Boolean = false
)
