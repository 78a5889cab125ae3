package com.taltelin.mobile.abacus

import android.content.Context

/**
 * A variant of an A/B experiment; the control is [A].
 */
enum class Variant {
    A,
    B
}

/**
 * @return the variant named by this text (case ignored, surrounding blanks dropped)
 * @throws ExperimentVariantParseException when no variant has the name
 */
@Throws(ExperimentVariantParseException::class)
fun String.toVariant(@Suppress("UNUSED_PARAMETER") context: Context): Variant =
    Variant.values().firstOrNull { it.name.equals(trim(), ignoreCase = true) }
        ?: throw ExperimentVariantParseException("Unknown experiment variant: $this")
