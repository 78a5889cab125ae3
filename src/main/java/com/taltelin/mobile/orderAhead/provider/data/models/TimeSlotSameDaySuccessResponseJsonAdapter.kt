/*
 * Converts between TimeSlotSameDaySuccessResponse and a JSON object with Data and ASAP keys.
 * fromJson reads the keys in any order and skips unknown names. It requires Data and lets ASAP
 * fall back to its null default through a bit mask passed to the reflected default-argument
 * constructor. ASAP values go through whichever adapter Moshi has registered for the
 * EmptyStringToNull qualifier.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeSlotSameDaySuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeSlotSameDaySuccessResponse>() {
    /**
     * Index 0 is Data and index 1 is ASAP, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Data", "ASAP")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "timeSlots")

    /**
     * The qualifier annotations are read back from this field by its name string, so renaming the
     * field without changing that string drops the qualifier from the lookup.
     */
    @EmptyStringToNull
    private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(kotlin.String::class.java, Types.getFieldJsonQualifierAnnotations(
        TimeSlotSameDaySuccessResponseJsonAdapter::class.java,
        "nullableStringAtEmptyStringToNullAdapter"), "asapTimeSlot")

    /**
     * The constructor is cached after the first parse, and volatile makes it visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<TimeSlotSameDaySuccessResponse>? = null

    override fun toString(): kotlin.String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TimeSlotSameDaySuccessResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeSlotSameDaySuccessResponse {
        var timeSlots: List<String>? = null
        var asapTimeSlot: String? = null
        // Only bit 1 is ever cleared, because asapTimeSlot is the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for Data: timeSlots has no default, and an explicit null
                // fails here.
                0 -> timeSlots = this.listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("timeSlots", "Data", reader)
                1 -> {
                    asapTimeSlot = this.nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TimeSlotSameDaySuccessResponse> = this.constructorRef ?:
            TimeSlotSameDaySuccessResponse::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // If Data never appeared, timeSlots is still null and missingProperty fails the parse. For
        // input with only Data, mask0 stays -1, so asapTimeSlot gets its default of null.
        return localConstructor.newInstance(
            timeSlots ?:
                throw Util.missingProperty("timeSlots", "Data", reader),
            asapTimeSlot,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeSlotSameDaySuccessResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        this.listOfStringAdapter.toJson(writer, value.timeSlots)
        writer.name("ASAP")
        // The qualified adapter also handles writing, so the output for ASAP depends on how that
        // adapter writes.
        this.nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.asapTimeSlot)
        writer.endObject()
    }
}
