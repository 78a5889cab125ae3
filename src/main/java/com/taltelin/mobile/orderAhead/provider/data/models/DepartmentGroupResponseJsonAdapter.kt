/*
 * Converts DepartmentGroupResponse objects to and from JSON objects with PascalCase keys, handing
 * each property to a Moshi adapter fetched once when the adapter is built. fromJson matches each
 * key to an index in a fixed options table, reads the value with the matching adapter and clears a
 * bit in a mask for each optional property it finds. It then calls the Kotlin defaults
 * constructor, looked up by reflection once and cached, with the values and that mask. toJson
 * writes all eight keys in a fixed order. Unknown keys are skipped.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Generated Moshi json adapter for [DepartmentGroupResponse].
 */
class DepartmentGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentGroupResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches in
     * fromJson depend on it, so reordering one without the other sends values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DepartmentGroupId", "DepartmentGroupName", "ShortDesc",
        "LongDesc", "Active", "LeadDays", "SortOrder", "Departments"
    )
    /**
     * One adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    // Qualifier annotations are read back from this field by name.
    @field:EmptyStringToNull
    private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Types.getFieldJsonQualifierAnnotations(
            DepartmentGroupResponseJsonAdapter::class.java,
            "nullableStringAtEmptyStringToNullAdapter"
        ),
        "shortDesc"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "active"
    )
    /**
     * One adapter serves both leadDays and sortOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "leadDays"
    )
    private val listOfDepartmentResponseAdapter: JsonAdapter<List<DepartmentResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DepartmentResponse::class.java),
        emptySet(), "departmentList"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others. If two threads race,
     * both only look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DepartmentGroupResponse>? = null

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DepartmentGroupResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DepartmentGroupResponse {
        var id: String? = null
        var name: String? = null
        var shortDesc: String? = null
        var longDesc: String? = null
        // false and 0 are placeholders. The constructor ignores them while their mask bit is still
        // set.
        var active: Boolean = false
        var leadDays: Int = 0
        var sortOrder: Int = 0
        var departmentList: List<DepartmentResponse>? = null
        // A cleared bit marks a parameter read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id and name get no mask bit because they have no defaults. An explicit null
                // throws here, and an absent key throws after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "DepartmentGroupId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "DepartmentGroupName", reader)
                2 -> {
                    shortDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    // Each mask clears the bit at the parameter's constructor position: shortDesc
                    // is index 2, so 0xfffffffb is -1 without bit 2. For example, if only
                    // ShortDesc and Active arrive, mask0 ends as 0xffffffeb, and every other
                    // optional parameter takes its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    longDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    active = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("active", "Active", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    leadDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leadDays", "LeadDays", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sortOrder = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortOrder", "SortOrder", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    departmentList = listOfDepartmentResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("departmentList", "Departments", reader)
                    // Departments may be absent and fall back to its default, but an explicit null
                    // throws.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The trailing Int and marker parameters select the constructor Kotlin generates for
        // default arguments, which takes the mask to decide which arguments to replace.
        val localConstructor: Constructor<DepartmentGroupResponse> =
            this.constructorRef ?: DepartmentGroupResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required keys are only checked here, after the whole object has been read. The final
        // null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "DepartmentGroupId", reader),
            name ?: throw Util.missingProperty("name", "DepartmentGroupName", reader),
            shortDesc,
            longDesc,
            active,
            leadDays,
            sortOrder,
            departmentList,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DepartmentGroupResponse?) {
        // Null values are rejected, so callers that need them must use nullSafe().
        val it: DepartmentGroupResponse =
            Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!
        // Keys are written in the same order as options, whether or not the value is null.
        writer.beginObject()
        writer.name("DepartmentGroupId")
        stringAdapter.toJson(writer, it.id)
        writer.name("DepartmentGroupName")
        stringAdapter.toJson(writer, it.name)
        writer.name("ShortDesc")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, it.shortDesc)
        writer.name("LongDesc")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, it.longDesc)
        writer.name("Active")
        booleanAdapter.toJson(writer, it.active)
        writer.name("LeadDays")
        intAdapter.toJson(writer, it.leadDays)
        writer.name("SortOrder")
        intAdapter.toJson(writer, it.sortOrder)
        writer.name("Departments")
        listOfDepartmentResponseAdapter.toJson(writer, it.departmentList)
        writer.endObject()
    }
}
