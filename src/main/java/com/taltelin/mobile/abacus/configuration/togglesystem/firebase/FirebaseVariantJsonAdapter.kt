/*
 * Reads and writes FirebaseVariant as a JSON object with "name" and "value" keys, handing each
 * field to an adapter obtained from the supplied Moshi. fromJson accepts the keys in any order,
 * skips unknown ones, and builds the object through the synthetic default-argument constructor,
 * which is cached in constructorRef after the first lookup. toJson always writes both keys, in a
 * fixed order.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.Variant
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * This class can serialize instances of FirebaseVariant into JSON and deserialize JSON into
 * instances of FirebaseVariant.
 *
 * @param moshi is instance of [Moshi]
 *
 */
@Suppress(
    "ClassNaming",
    "DEPRECATION",
    "SpreadOperator"
)
internal class FirebaseVariantJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<FirebaseVariant>() {
    /**
     * selectName returns each key's position here: 0 for "name", 1 for "value", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    private val variantAdapter: com.squareup.moshi.JsonAdapter<Variant> = moshi.adapter<Variant>(
        Variant::class.java, emptySet(), "name")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "value")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; concurrent first
     * calls may each look it up, which just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FirebaseVariant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FirebaseVariant)"

    override fun fromJson(
        reader: JsonReader
    ): FirebaseVariant {
        var name: Variant? = null
        var value: String? = null
        // Each set bit tells the default-argument constructor to use that parameter's default;
        // starting from -1 sets every bit, so an absent "value" ends up null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name  = this.variantAdapter.fromJson(reader)
                    // A JSON null for "name" fails here, while a missing "name" key fails only at
                    // construction below.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    value = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the "value" parameter, so the parsed value, even an
                    // explicit null, is used instead of the default; -1 becomes -3.
                    mask0 = mask0 and (0xFFFFFFFD).toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic default-arguments constructor is looked up once and cached.
        val localConstructor: Constructor<FirebaseVariant> = this.constructorRef
            ?: FirebaseVariant::class.java.getDeclaredConstructor(
                Variant::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            value,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FirebaseVariant?) {
        // Nullable writes must go through a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.variantAdapter.toJson(writer, value.name)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
