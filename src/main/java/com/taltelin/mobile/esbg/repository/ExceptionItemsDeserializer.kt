/*
 * Converts a JSON array into an SbgExceptionsUPCList by parsing each element on its own as an
 * SbgExceptionsUPCJsonItem through JsonHelper, keeping the array's order.
 */
package com.taltelin.mobile.esbg.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.taltelin.mobile.esbg.model.SbgExceptionsUPCJsonItem
import com.taltelin.mobile.esbg.model.SbgExceptionsUPCList
import com.taltelin.mobile.util.json.JsonHelper
import java.lang.reflect.Type

class ExceptionItemsDeserializer : JsonDeserializer<SbgExceptionsUPCList> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SbgExceptionsUPCList {
        val itemList = mutableListOf<SbgExceptionsUPCJsonItem>()
        // Gson's asJsonArray throws if the root is not an array, and an empty array yields an
        // empty list.
        for (item in json.asJsonArray) {
            // Each element is turned back into a string and parsed separately, not through the
            // given context.
            val exceptionItem = JsonHelper.parse(item.toString(), SbgExceptionsUPCJsonItem::class.java)
            itemList.add(exceptionItem)
        }

        return SbgExceptionsUPCList(itemList.toList())
    }
}
