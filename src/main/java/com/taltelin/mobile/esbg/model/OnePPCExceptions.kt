package com.taltelin.mobile.esbg.model

/**
 * The exceptions of a line the store's register (its price code handling) needs told: whether a
 * quantity must be keyed for it ([quantityRequiredFlag]).
 */
data class OnePPCExceptions(val quantityRequiredFlag: Boolean = false)
