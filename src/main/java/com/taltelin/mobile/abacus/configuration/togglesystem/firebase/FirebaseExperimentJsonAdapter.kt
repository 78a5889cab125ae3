/*
 * Converts FirebaseExperiment objects to and from JSON objects with Moshi, using one delegate
 * adapter per field. fromJson accepts fields in any order and skips unknown keys. It records which
 * of the six known fields appeared in a bitmask, then builds the object through the Kotlin
 * default-arguments constructor, so absent fields take their declared defaults. That constructor
 * is looked up by reflection once and cached in constructorRef. toJson always writes all six
 * fields in a fixed order.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.ExperimentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FirebaseExperimentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirebaseExperiment>() {
    /**
     * Index i of this list is branch i of the when in fromJson, so reordering the names means
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "origin", "status",
            "banners", "winningVariant", "variants")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val experimentStatusAdapter: JsonAdapter<ExperimentStatus> =
            moshi.adapter(ExperimentStatus::class.java, emptySet(), "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "banners")

    private val nullableFirebaseVariantAdapter:
            JsonAdapter<FirebaseVariant?> =
            moshi.adapter(FirebaseVariant::class.java, emptySet(), "winningVariant")

    private val listOfFirebaseVariantAdapter:
            JsonAdapter<List<FirebaseVariant>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FirebaseVariant::class.java),
            emptySet(), "variants")

    /**
     * Cached after the first fromJson; if two threads race, both just repeat the same lookup and
     * store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<FirebaseExperiment>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FirebaseExperiment").append(')')
    }

    override fun fromJson(reader: JsonReader): FirebaseExperiment {
        var id: String? = null
        var origin: String? = null
        var status: ExperimentStatus? = null
        var banners: List<String>? = null
        var winningVariant: FirebaseVariant? = null
        var variants: List<FirebaseVariant>? = null
        // Bit i stands for option i; every bit starts set and is cleared when that field is read,
        // and set bits tell the constructor to use the default. Example: reading only id and
        // status gives -1 and 0xfffffffe and 0xfffffffb = 0xfffffffa, so origin, banners,
        // winningVariant and variants take defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key leaves its value unread, so both the name and the value must
                    // be skipped to stay aligned on the next field.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws here rather than falling
                    // back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                    "origin", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = experimentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    banners = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
                            "banners", reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // winningVariant is the only field that accepts null, and clearing its bit
                    // makes an explicit null override any default.
                    winningVariant = nullableFirebaseVariantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    variants = listOfFirebaseVariantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants",
                    "variants", reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The parameters are the six fields, then the presence mask, then the marker type.
        val localConstructor: Constructor<FirebaseExperiment> = this.constructorRef ?:
                FirebaseExperiment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, ExperimentStatus::class.java, List::class.java,
                FirebaseVariant::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(id, origin, status, banners, winningVariant, variants,
        mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FirebaseExperiment?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("status")
        experimentStatusAdapter.toJson(writer, value.status)
        writer.name("banners")
        listOfStringAdapter.toJson(writer, value.banners)
        writer.name("winningVariant")
        nullableFirebaseVariantAdapter.toJson(writer, value.winningVariant)
        writer.name("variants")
        listOfFirebaseVariantAdapter.toJson(writer, value.variants)
        writer.endObject()
    }
}
