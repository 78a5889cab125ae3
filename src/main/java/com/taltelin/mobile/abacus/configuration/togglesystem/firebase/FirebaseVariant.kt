package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.Variant
import com.squareup.moshi.JsonClass

/**
 * Data holder containing the values from firebase: [name] is a [Variant]
 * and [value] is the corresponding raw value as an optional string.
 */
@JsonClass(generateAdapter = true)
data class FirebaseVariant(val name: Variant, val value: String? = null)
