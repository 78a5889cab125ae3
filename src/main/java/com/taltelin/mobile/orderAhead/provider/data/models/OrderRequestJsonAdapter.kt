/*
 * Converts OrderRequest to and from JSON objects with Moshi, using one key per property. Reading
 * walks the object's names and hands each value to a per-type adapter built once in the
 * constructor. It also records in a bit mask which defaulted properties were seen. The values and
 * the mask then go to an OrderRequest constructor, found by reflection, that fills in defaults for
 * the properties that were not seen. Writing emits all ten keys in a fixed order through the same
 * adapters.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * The key order here fixes the index that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GUID",
            "UserName", "UserEmail", "UserPhone", "TaltelinPlusCard", "SendText", "SendEmail",
            "OrderSource", "Status", "DepartmentGroupWithOrderItems")

    /**
     * Shared by the five nullable String properties; a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSubscribeSMSNotification")

    /**
     * Used for source, where a JSON null makes fromJson throw instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "source")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    private val listOfDepartmentGroupRequestAdapter:
            JsonAdapter<List<DepartmentGroupRequest>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, DepartmentGroupRequest::class.java), emptySet(),
            "orderDepartmentGroupReq")

    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    /**
     * The capacity 34 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderRequest {
        var userId: String? = null
        var userName: String? = null
        var userEmail: String? = null
        var userPhone: String? = null
        var loyaltyCard: String? = null
        var isSubscribeSMSNotification: Boolean = false
        var isSubscribeEmailNotification: Boolean = false
        var source: String? = null
        // This stays 0 when Status is absent, but bit 8 of the mask is then still set, so the
        // constructor applies the default 1 instead.
        var status: Int = 0
        var orderDepartmentGroupReq: List<DepartmentGroupRequest>? = null
        // A set bit tells the defaults constructor to use the default value for that parameter
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    userPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    loyaltyCard = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    isSubscribeSMSNotification = booleanAdapter.fromJson(reader) ?: throw Util.
                            unexpectedNull("isSubscribeSMSNotification", "SendText", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isSubscribeEmailNotification = booleanAdapter.fromJson(reader) ?: throw Util.
                            unexpectedNull("isSubscribeEmailNotification", "SendEmail", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                            "OrderSource", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "Status", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                // No mask bit is cleared here, because this property has no default.
                9 -> {
                    orderDepartmentGroupReq = listOfDepartmentGroupRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderDepartmentGroupReq",
                            "DepartmentGroupWithOrderItems", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are skipped so that extra
                    // fields do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the OrderRequest constructor that takes every property plus an Int mask and a
        // marker. On concurrent first calls, more than one thread may do the lookup, and each
        // stores an equivalent result.
        val localConstructor: Constructor<OrderRequest> = this.constructorRef ?:
        		OrderRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        		String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        		Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        		MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                also { this.constructorRef = it }
        // The trailing null fills the marker parameter. A missing list throws here, only after the
        // whole object has been read.
        return localConstructor.newInstance(
                userId,
                userName,
                userEmail,
                userPhone,
                loyaltyCard,
                isSubscribeSMSNotification,
                isSubscribeEmailNotification,
                source,
                status,
                orderDepartmentGroupReq ?: throw Util.missingProperty("orderDepartmentGroupReq",
                        "DepartmentGroupWithOrderItems", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderRequest?) {
        // A null order is rejected outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GUID")
        // Null strings are passed to the writer as nulls; whether the key is kept depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("UserName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("UserEmail")
        nullableStringAdapter.toJson(writer, value.userEmail)
        writer.name("UserPhone")
        nullableStringAdapter.toJson(writer, value.userPhone)
        writer.name("TaltelinPlusCard")
        nullableStringAdapter.toJson(writer, value.loyaltyCard)
        writer.name("SendText")
        booleanAdapter.toJson(writer, value.isSubscribeSMSNotification)
        writer.name("SendEmail")
        booleanAdapter.toJson(writer, value.isSubscribeEmailNotification)
        writer.name("OrderSource")
        stringAdapter.toJson(writer, value.source)
        writer.name("Status")
        intAdapter.toJson(writer, value.status)
        writer.name("DepartmentGroupWithOrderItems")
        listOfDepartmentGroupRequestAdapter.toJson(writer, value.orderDepartmentGroupReq)
        writer.endObject()
    }
}
