/*
 * Converts DepartmentGroupRequest to and from JSON with Moshi, mapping the keys OrderDate, ASAP,
 * TimeSlot and OrderItems onto its properties. Reading walks the object key by key and hands each
 * value to a per-type adapter built once in the constructor. It then builds the object through a
 * reflective constructor that takes a default-value bitmask, so an absent ASAP keeps the class's
 * own default. Writing emits all four keys in a fixed order, and the constructor lookup is cached
 * in a field shared across calls.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepartmentGroupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentGroupRequest>() {
    /**
     * selectName returns the position of a matched key in this list, so this order fixes the case
     * numbers 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("OrderDate", "ASAP", "TimeSlot", "OrderItems")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "date")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "asapTimeSlot")

    private val listOfCartProductRequestAdapter = moshi.adapter<List<CartProductRequest>>(Types.newParameterizedType(List::class.java, CartProductRequest::class.java), emptySet(), "cartProducts")

    /**
     * Filled on the first fromJson call; volatile so other threads see the cached constructor, and
     * two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DepartmentGroupRequest>? = null
    override fun toString() = "GeneratedJsonAdapter(${"DepartmentGroupRequest"})"

    override fun fromJson(reader: JsonReader): DepartmentGroupRequest {
        reader.beginObject()
        var date: String? = null
        var asapTimeSlot: String? = null
        var timeSlot: String? = null
        var cartProducts: List<CartProductRequest>? = null
        // Every bit starts set, meaning "use the default"; only the ASAP branch clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here at once, while a key that is
                    // absent fails later through missingProperty.
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "OrderDate", reader)
                }
                1 -> {
                    asapTimeSlot = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit so the constructor keeps the read value
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> {
                    timeSlot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlot", "TimeSlot", reader)
                }
                3 -> {
                    cartProducts = listOfCartProductRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartProducts", "OrderItems", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the four property types, then the Int mask and the marker type,
        // which matches Kotlin's constructor for defaulted parameters; the trailing null fills the
        // marker slot.
        val localConstructor: Constructor<DepartmentGroupRequest> = constructorRef
                ?: DepartmentGroupRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
                date ?: throw Util.missingProperty("date", "OrderDate", reader),
                asapTimeSlot,
                timeSlot ?: throw Util.missingProperty("timeSlot", "TimeSlot", reader),
                cartProducts ?: throw Util.missingProperty("cartProducts", "OrderItems", reader), mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: DepartmentGroupRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderDate")
        stringAdapter.toJson(writer, value.date)
        writer.name("ASAP")
        nullableStringAdapter.toJson(writer, value.asapTimeSlot)
        writer.name("TimeSlot")
        stringAdapter.toJson(writer, value.timeSlot)
        writer.name("OrderItems")
        listOfCartProductRequestAdapter.toJson(writer, value.cartProducts)
        writer.endObject()
    }
}
