/*
 * Converts StoreDepartmentGroup to and from a JSON object with one "Departments" list, and passes
 * the list elements to Moshi's StoreDepartment list adapter. fromJson skips unknown keys and uses
 * a one-bit mask to record whether "Departments" appeared. It then builds the object through a
 * cached reflective constructor, which applies the empty-list default when the key was absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreDepartmentGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreDepartmentGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Departments")

    private val listOfStoreDepartmentAdapter = moshi.adapter<List<StoreDepartment>>(
        Types.newParameterizedType(List::class.java, StoreDepartment::class.java),
        emptySet(),
        "departments"
    )

    /**
     * Holds the constructor after the first fromJson call, so later calls skip the reflective
     * lookup.
     */
    @Volatile private var constructorRef: Constructor<StoreDepartmentGroup>? = null

    override fun toString(): String {
        // The capacity of 42 equals the length of the finished string.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("StoreDepartmentGroup")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): StoreDepartmentGroup {
        reader.beginObject()
        var departments: List<StoreDepartment>? = null
        // A cleared bit marks a parameter that was read; a set bit falls back to its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    departments = listOfStoreDepartmentAdapter.fromJson(reader)
                    // A JSON null throws; only a missing key gives the empty default.
                    if (departments == null) {
                        throw Util.unexpectedNull(
                            "departments",
                            "Departments",
                            reader
                        )
                    }
                    // If "Departments" never appears, mask0 stays -1, and the constructor uses the
                    // default list in place of the null passed for it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the constructor that takes the list, the int mask and the
        // marker, in that order; a mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor = this.constructorRef ?: StoreDepartmentGroup::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            departments,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDepartmentGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Departments")
        // Always writes "Departments", even when the list is empty.
        listOfStoreDepartmentAdapter.toJson(writer, value.departments)
        writer.endObject()
    }
}
