/*
 * Converts between a JSON object with OrderDate and Items keys and a TimeSlotRequest. fromJson
 * accepts the keys in any order, skips unknown ones and records in a bit mask which keys appeared.
 * It then builds the object through the Kotlin default-argument constructor, which is found by
 * reflection once and cached. toJson always writes both keys.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeSlotRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeSlotRequest>() {
    /**
     * This order fixes what selectName returns: 0 for OrderDate and 1 for Items, so reordering it
     * means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OrderDate", "Items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java,
        emptySet(), "orderDate")

    private val listOfCartProductRequestAdapter: JsonAdapter<List<CartProductRequest>> =
        moshi.adapter<List<CartProductRequest>>(Types.newParameterizedType(List::class.java,
        CartProductRequest::class.java), emptySet(), "items")

    /**
     * Volatile so a constructor found on one thread is seen by others; at worst two threads each
     * look it up and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<TimeSlotRequest>? = null

    override fun toString(): kotlin.String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TimeSlotRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeSlotRequest {
        var orderDate: String? = null
        var items: List<CartProductRequest>? = null
        // All 32 bits start set, and each set bit tells the constructor to use that parameter's
        // default; reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderDate = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces any default for orderDate.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    // Items may be absent, but an explicit null fails with an error naming both
                    // the property and the JSON key.
                    items = this.listOfCartProductRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "Items", reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TimeSlotRequest> = this.constructorRef ?:
            TimeSlotRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // For example, with only OrderDate present, mask0 is -1 and 0xfffffffe, which is -2; bit 1
        // stays set, so items takes its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            orderDate,
            items,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeSlotRequest?) {
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderDate")
        this.nullableStringAdapter.toJson(writer, value.orderDate)
        writer.name("Items")
        this.listOfCartProductRequestAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
