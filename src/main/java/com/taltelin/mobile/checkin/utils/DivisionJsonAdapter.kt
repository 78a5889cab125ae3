/*
 * Converts a Division to and from a JSON object with the keys "id", "isActive" and "except" using
 * Moshi. When reading, each value found is stored in a local variable. The class is then built
 * through the Kotlin default-arguments constructor, which it looks up by reflection and keeps in a
 * cache. A bitmask tells that constructor which parameters were supplied. When writing, all three
 * keys are always emitted in a fixed order.
 */
package com.taltelin.mobile.checkin.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DivisionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Division>() {
    /**
     * The position of each name here is the index returned by selectName, so the order must match
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isActive", "except")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isActive")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "except")

    /**
     * The constructor is looked up once and cached. If two threads race, both just do the lookup,
     * and the volatile field makes the stored result visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Division>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Division").append(')')
    }

    override fun fromJson(reader: JsonReader): Division {
        var id: String? = null
        var isActive: Boolean? = null
        var except: List<String>? = null
        // Starts with every bit set, which means every defaultable parameter uses its default
        // until a bit is cleared.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                        "isActive", reader)
                2 -> {
                    except = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("except",
                            "except", reader)
                    // Clears bit 2, the third constructor parameter, so the constructor uses the
                    // parsed except instead of its default.
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the synthetic one: the three properties, then the int mask, then the
        // marker type.
        val localConstructor: Constructor<Division> = this.constructorRef ?:
                Division::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // A missing id or isActive throws. A missing except passes null, and because its mask bit
        // is still set, the default is used instead. The trailing null fills the marker slot.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                except,
                _mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Division?) {
        // Null is refused here; callers must wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("except")
        listOfStringAdapter.toJson(writer, value.except)
        writer.endObject()
    }
}
