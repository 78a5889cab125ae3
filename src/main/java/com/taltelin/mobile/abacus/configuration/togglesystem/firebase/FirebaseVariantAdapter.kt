package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context

import com.taltelin.mobile.abacus.ExperimentVariantParseException
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.abacus.toVariant
import com.squareup.moshi.FromJson

/**
 * Moshi adapter that handles constructing an instance of a [Variant]
 * from Firebase.
 */
class FirebaseVariantAdapter(private val context: Context) {

    /**
     * Marks this as a Json adapter method for use by Moshi.
     *
     * @param json The string representation of the [Variant].
     *
     * @return The constructed [Variant] instance.
     *
     * @throws ExperimentVariantParseException if [json] cannot be turned into a [Variant].
     */
    @FromJson
    @Throws(ExperimentVariantParseException::class)
    fun fromJson(
        json: String
    ): Variant = json.toVariant(context)
}
